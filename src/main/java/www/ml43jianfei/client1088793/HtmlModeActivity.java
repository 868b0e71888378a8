package www.ml43jianfei.client1088793;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Stack;

import unnamed.AppConfig;
import unnamed.BackButtonListener;
import unnamed.BackClickListener;
import unnamed.DownloadStartListener;
import unnamed.DragTouchListener;
import unnamed.ForwardClickListener;
import unnamed.HtmlWebViewClient;
import unnamed.ReloadClickListener;
import unnamed.SlideTouchListener;
import unnamed.TextOption;
import unnamed.TouchFocusListener;
import unnamed.UploadChromeClient;
import unnamed.WebModeInfo;

/**
 * The app as a web app (web mode 1): the start page of the "WebModeInfo" extra in a web view over
 * the whole window, with the screen settings it asks for. Two floating buttons, both dragged up
 * and down: back on the left (DragTouchListener) and, on the right, the one that opens the tool
 * bar (SlideTouchListener). Touching the page folds the tool bar back (TouchFocusListener). Back
 * on the first page asks whether to leave the app.
 */
public class HtmlModeActivity extends Activity {

	/**
	 * Whether touching the page folds the tool bar back into the floating buttons.
	 */
	public static final class DragState {
		public boolean enabled = true;
	}

	/**
	 * Whether the window title stays as it is instead of following the page's title.
	 */
	public static final class PageState {
		public boolean titleLocked;
	}

	public WebView webView;
	public Handler handler = new Handler();
	/**
	 * The addresses visited, newest on top.
	 */
	public Stack<TextOption> history = new Stack<TextOption>();
	public String pageTitle;
	public DragState dragState = new DragState();
	public PageState pageState = new PageState();

	private WebModeInfo webModeInfo;
	/** The tool bar (back, forward, reload). */
	private View menuPanel;
	/** The floating button that opens the tool bar. */
	private View toolPanel;
	/** The floating back button. */
	private View secondaryView;
	private ValueCallback uploadCallback;
	private int dragStartY;
	private boolean dragging;
	/** Whether the floating button now touched has been dragged, so its release is no tap. */
	private boolean moved;

	public static View getMenuPanel(HtmlModeActivity activity) {
		return activity.menuPanel;
	}

	public static View getToolPanel(HtmlModeActivity activity) {
		return activity.toolPanel;
	}

	public static View getSecondaryView(HtmlModeActivity activity) {
		return activity.secondaryView;
	}

	public static ValueCallback getUploadCallback(HtmlModeActivity activity) {
		return activity.uploadCallback;
	}

	public static void setUploadCallback(HtmlModeActivity activity, ValueCallback uploadCallback) {
		activity.uploadCallback = uploadCallback;
	}

	public static int getDragStartY(HtmlModeActivity activity) {
		return activity.dragStartY;
	}

	public static void setDragStartY(HtmlModeActivity activity, int dragStartY) {
		activity.dragStartY = dragStartY;
	}

	public static boolean isDragging(HtmlModeActivity activity) {
		return activity.dragging;
	}

	public static void setDragging(HtmlModeActivity activity, boolean dragging) {
		activity.dragging = dragging;
	}

	public static boolean isMoved(HtmlModeActivity activity) {
		return activity.moved;
	}

	public static void setMoved(HtmlModeActivity activity, boolean moved) {
		activity.moved = moved;
	}

	/**
	 * The lowest a floating button may be dragged: the bottom of the page.
	 */
	public static int getBottomLimit(HtmlModeActivity activity) {
		return activity.webView.getHeight();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.activityManager.addActivity(this);
		webModeInfo = (WebModeInfo) getIntent().getSerializableExtra("WebModeInfo");
		if (webModeInfo.fullScreen) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			// no title bar to show the page's title in
			pageState.titleLocked = true;
		} else {
			setTitle(R.string.ready2load);
		}
		if (webModeInfo.landscape) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else if (webModeInfo.portrait) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		setContentView(R.layout.html_mode);
		CookieSyncManager.createInstance(this);

		webView = (WebView) findViewById(R.id.html_webview);
		menuPanel = findViewById(R.id.html_menupanel);
		toolPanel = findViewById(R.id.html_floatmenu);
		secondaryView = findViewById(R.id.html_floatback);

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		// pictures load once the page is in (HtmlWebViewClient.onPageFinished)
		settings.setBlockNetworkImage(true);
		webView.setWebViewClient(new HtmlWebViewClient(this));
		webView.setWebChromeClient(new UploadChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new DownloadStartListener(this));
		webView.setOnTouchListener(new TouchFocusListener(this));
		secondaryView.setOnTouchListener(new DragTouchListener(this));
		toolPanel.setOnTouchListener(new SlideTouchListener(this));
		findViewById(R.id.html_back).setOnClickListener(new BackClickListener(this));
		findViewById(R.id.html_forward).setOnClickListener(new ForwardClickListener(this));
		findViewById(R.id.html_reload).setOnClickListener(new ReloadClickListener(this));

		// a start page without a scheme is a page of the app's server
		String url = webModeInfo.startPage;
		if (url.indexOf("://") < 0) {
			url = AppConfig.getServerUrl(this, "") + (url.startsWith("/") ? "" : "/") + url;
		}
		webView.loadUrl(url);
	}

	/**
	 * The file picked for the page's upload field (request 1 of UploadChromeClient), or none.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && uploadCallback != null) {
			Uri uri = (data == null || resultCode != RESULT_OK) ? null : data.getData();
			uploadCallback.onReceiveValue(uri);
			uploadCallback = null;
		}
	}

	/**
	 * Back goes back in the page history, or on the first page asks whether to leave the app.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			new BackButtonListener(this).onClick(webView);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
