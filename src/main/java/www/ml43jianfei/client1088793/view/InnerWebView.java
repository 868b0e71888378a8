package www.ml43jianfei.client1088793.view;

import android.os.Handler;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.Stack;

import unnamed.ActionItem;
import unnamed.InnerWebChromeClient;
import unnamed.InnerWebDownloadListener;
import unnamed.InnerWebViewBackClickListener;
import unnamed.InnerWebViewClient;
import unnamed.InnerWebViewDragTouchListener;
import unnamed.InnerWebViewForwardClickListener;
import unnamed.InnerWebViewReloadClickListener;
import unnamed.InnerWebViewToggleTouchListener;
import unnamed.TextOption;
import unnamed.WebViewCallback;
import unnamed.WebViewResultListener;
import unnamed.WebViewSwipeTouchListener;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;

/**
 * Inner browser (type 10): the web page of the action's sourceId. It opens with the floating back
 * and toggle buttons over the page; a touch of the page (or the expand button) shows the title and
 * tool bars (back, forward, reload), except for display type 1. Links run through
 * InnerWebViewClient, downloads are confirmed and handed on, and file uploads come back through the
 * activity's result.
 */
public class InnerWebView extends LinearLayout {
	private BaseActivity activity;
	private Handler uiHandler = new Handler();
	private WebView webView;
	private TextView titleBar;
	private View toolBar;
	private ImageView forwardButton;
	private Button backButton;
	private ToggleButton toggleButton;
	private Button expandButton;
	/** Title of the page shown last; the activity's title follows it. */
	private String pageTitle;
	/** Addresses the web view went to, the last one on top. */
	private Stack<TextOption> visitedUrls = new Stack<TextOption>();
	/** The page's file chooser waiting for its file (request code 1). */
	private ValueCallback fileUploadCallback;
	private int lastTouchY;
	private boolean touching = false;
	private boolean moved = false;
	/** Where a touch of the page went down and where it moved to (WebViewSwipeTouchListener). */
	public float downX;
	public float currentX;

	public InnerWebView(BaseActivity activity) {
		super(activity);
		setOrientation(VERTICAL);
		inflate(activity, R.layout.inner_web_view, this);
		webView = (WebView) findViewById(R.id.inner_webview);
		titleBar = (TextView) findViewById(R.id.inner_titlebar);
		toolBar = findViewById(R.id.inner_toolbar);
		forwardButton = (ImageView) findViewById(R.id.inner_forward);
		backButton = (Button) findViewById(R.id.inner_backbutton);
		toggleButton = (ToggleButton) findViewById(R.id.inner_togglebutton);
		expandButton = (Button) findViewById(R.id.inner_expandbutton);
	}

	/**
	 * Loads actionItem's address and takes the activity's title and file results.
	 */
	public final void init(BaseActivity activity, ActionItem actionItem) {
		this.activity = activity;
		// InnerWebViewClient syncs the cookies after each page.
		CookieSyncManager.createInstance(activity);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setWebViewClient(new InnerWebViewClient(this));
		webView.setWebChromeClient(new InnerWebChromeClient(this, null));
		webView.setDownloadListener(new InnerWebDownloadListener(this));
		webView.setOnTouchListener(new WebViewSwipeTouchListener(this, actionItem));
		findViewById(R.id.inner_back).setOnClickListener(new InnerWebViewBackClickListener(this));
		forwardButton.setOnClickListener(new InnerWebViewForwardClickListener(this));
		InnerWebViewReloadClickListener reload = new InnerWebViewReloadClickListener(this);
		findViewById(R.id.inner_reload).setOnClickListener(reload);
		backButton.setOnTouchListener(new InnerWebViewDragTouchListener(this));
		toggleButton.setOnTouchListener(new InnerWebViewToggleTouchListener(this, actionItem));
		if (actionItem.displayType == 1) {
			expandButton.setVisibility(GONE);
		} else {
			expandButton.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					expandButton.setVisibility(GONE);
					titleBar.setVisibility(VISIBLE);
					toolBar.setVisibility(VISIBLE);
				}
			});
		}
		activity.setActivityResultListener(new WebViewResultListener(this));
		activity.menuBar.setRefresher(reload);

		pageTitle = actionItem.title;
		new WebViewCallback(this).onRefresh();
		webView.loadUrl(actionItem.sourceId);
	}

	public static BaseActivity getActivity(InnerWebView view) {
		return view.activity;
	}

	public static WebView getWebView(InnerWebView view) {
		return view.webView;
	}

	public static Handler getUiHandler(InnerWebView view) {
		return view.uiHandler;
	}

	public static String getPageTitle(InnerWebView view) {
		return view.pageTitle;
	}

	/**
	 * The title bar shows the page's title too.
	 */
	public static void setPageTitle(InnerWebView view, String title) {
		view.pageTitle = title;
		view.titleBar.setText(title);
	}

	public static Stack<TextOption> getVisitedUrls(InnerWebView view) {
		return view.visitedUrls;
	}

	public static ValueCallback getFileUploadCallback(InnerWebView view) {
		return view.fileUploadCallback;
	}

	public static void setFileUploadCallback(InnerWebView view, ValueCallback callback) {
		view.fileUploadCallback = callback;
	}

	public static ImageView getForwardButton(InnerWebView view) {
		return view.forwardButton;
	}

	public static View getTitleBar(InnerWebView view) {
		return view.titleBar;
	}

	public static View getToolBar(InnerWebView view) {
		return view.toolBar;
	}

	public static Button getBackButton(InnerWebView view) {
		return view.backButton;
	}

	public static ToggleButton getToggleButton(InnerWebView view) {
		return view.toggleButton;
	}

	public static Button getExpandButton(InnerWebView view) {
		return view.expandButton;
	}

	/**
	 * How low a dragged floating button may go: the page's bottom.
	 */
	public static int getMaxBottom(InnerWebView view) {
		return view.getHeight();
	}

	public static int getLastTouchY(InnerWebView view) {
		return view.lastTouchY;
	}

	public static void setLastTouchY(InnerWebView view, int y) {
		view.lastTouchY = y;
	}

	public static boolean isTouching(InnerWebView view) {
		return view.touching;
	}

	public static void setTouching(InnerWebView view, boolean touching) {
		view.touching = touching;
	}

	public static boolean hasMoved(InnerWebView view) {
		return view.moved;
	}

	public static void setMoved(InnerWebView view, boolean moved) {
		view.moved = moved;
	}
}
