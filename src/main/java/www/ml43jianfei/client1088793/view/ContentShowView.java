package www.ml43jianfei.client1088793.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Stack;

import unnamed.ActionItem;
import unnamed.ActionSet;
import unnamed.ActivityResultHandler;
import unnamed.BackClickListener2;
import unnamed.BarDragTouchListener;
import unnamed.CloseMenuListener;
import unnamed.ContentClickListener;
import unnamed.ContentDragTouchListener;
import unnamed.ContentLoadCallback;
import unnamed.ContentReloadCallback;
import unnamed.ContentTouchListener;
import unnamed.ContentWebChromeClient;
import unnamed.ContentWebViewClient;
import unnamed.DialogShowRunnable;
import unnamed.DownloadStartListener2;
import unnamed.HistoryEntry;
import unnamed.HtmlDataLoadTask;
import unnamed.HtmlPageLoadTask2;
import unnamed.ItemClickListener5;
import unnamed.MenuPreparer;
import unnamed.NavClickListener;
import unnamed.NightModeMenuListener;
import unnamed.OpenUrlMenuListener;
import unnamed.OptimizeModeMenuListener;
import unnamed.ShareClickListener3;
import unnamed.ShowImageMenuListener;
import unnamed.StatusInfo;
import unnamed.TextSizeMenuListener;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;

/**
 * Content page (type 2, template 0 and any other): the server's HTML in a web view, with a title
 * bar that a touch swaps for the browser bars (back, forward, share) and floating back and action
 * handles. Links run through ContentWebViewClient: a page of the server reloads here in place, an
 * action link opens the page's action, a web link loads in the web view. The options menu holds
 * the reading settings of prefs "htmlshow" (text size, night mode, optimize mode, pictures), which
 * style the page, and opening the shown link in the browser.
 */
public class ContentShowView extends LinearLayout {
	private static final int NIGHT_BACKGROUND = 0xff1c1c1c;

	private BaseActivity activity;
	/** The page's own action; its displayType 1 keeps the bars as they are. */
	private ActionItem actionItem;
	/** What the page loads: a copy of the page's action whose sourceId an in-place link replaces. */
	private ActionItem action;
	private ActionSet result;
	private SharedPreferences preferences;
	private Handler mainHandler = new Handler();
	private ProgressDialog progressDialog;
	/** Loads the page again (HtmlPageLoadTask2) on the thread it is given to. */
	public Runnable loadTask = new HtmlPageLoadTask2(this);
	private boolean loading = false;
	/** Page to load: 1 replaces the HTML shown, a later page is appended to it. */
	private int loadMode = 1;
	private String startParam = "";
	private String flag = "";
	private int screenWidth;
	private StringBuilder htmlBuilder = new StringBuilder();
	private boolean nightMode = false;
	/** Pages gone through, the one shown last; server pages are marked reload. */
	private Stack<HistoryEntry> historyStack = new Stack<HistoryEntry>();
	/** Pages gone back from, the next one last. */
	private ArrayList<HistoryEntry> forwardList = new ArrayList<HistoryEntry>();
	/** Set when the last link tapped loads in the web view itself, whose pages then go into the history. */
	private boolean loadInPlace = false;
	private ValueCallback uploadCallback;
	private AlertDialog textSizeDialog;
	private MenuItem linkItem;

	private WebView webView;
	private View titleBar;
	private View browserBar;
	private View browserBottomBar;
	private TextView titleText;
	private TextView browserTitleText;
	private ImageView forwardButton;
	private View backHandle;
	private View actionHandle;
	private View expandHandle;

	private int lastTouchY;
	private boolean touching = false;
	private boolean moved = false;
	private float touchStartX;
	private float touchMoveX;

	public ContentShowView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.content_show_view, this);
		webView = (WebView) findViewById(R.id.content_webview);
		titleBar = findViewById(R.id.content_titlebar);
		browserBar = findViewById(R.id.content_browserbar);
		browserBottomBar = findViewById(R.id.content_browserbottombar);
		titleText = (TextView) findViewById(R.id.content_title);
		browserTitleText = (TextView) findViewById(R.id.content_browsertitle);
		forwardButton = (ImageView) findViewById(R.id.content_forward);
		backHandle = findViewById(R.id.content_backhandle);
		actionHandle = findViewById(R.id.content_actionhandle);
		expandHandle = findViewById(R.id.content_expandhandle);
	}

	/**
	 * Shows data, the page of actionItem that came with the intent, or loads it when there is none,
	 * and hands the activity the page's refresh, options menu and file results.
	 */
	public final void init(BaseActivity activity, ActionItem actionItem, ActionSet data) {
		this.activity = activity;
		this.actionItem = actionItem;
		this.action = actionItem.copy();
		preferences = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		nightMode = preferences.getBoolean("NightMode", false);
		// The same width as the first load's (HtmlPageLoadTask): the screen less a 40-pixel margin.
		screenWidth = activity.screenWidth - 40;
		if (activity.screenWidth == 0) {
			screenWidth = 280;
		}
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new ContentWebChromeClient(this, null));
		webView.setDownloadListener(new DownloadStartListener2(this));
		webView.setOnTouchListener(new ContentTouchListener(this, actionItem));
		titleText.setOnClickListener(new ContentClickListener(this));
		browserTitleText.setOnClickListener(new ContentClickListener(this));
		findViewById(R.id.content_back).setOnClickListener(new BackClickListener2(this));
		forwardButton.setOnClickListener(new NavClickListener(this));
		backHandle.setOnTouchListener(new ContentDragTouchListener(this));
		actionHandle.setOnTouchListener(new BarDragTouchListener(this, actionItem));
		expandHandle.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				backHandle.setVisibility(VISIBLE);
				actionHandle.setVisibility(VISIBLE);
				expandHandle.setVisibility(GONE);
			}
		});

		activity.menuBar.setRefresher(new ContentReloadCallback(this));
		activity.setOptionsMenuListener(new MenuPreparer(this));
		// The page's file chooser (ContentWebChromeClient) asks with request code 1.
		activity.setActivityResultListener(new ActivityResultHandler() {
			public void onResult(int requestCode, int resultCode, Intent intent) {
				if (requestCode == 1 && uploadCallback != null) {
					uploadCallback.onReceiveValue(intent != null && resultCode == Activity.RESULT_OK ? intent.getData() : null);
					uploadCallback = null;
				}
			}
		});

		if (data != null) {
			result = data;
			onContentLoaded(this);
		} else {
			progressDialog.show();
			new Thread(loadTask).start();
		}
	}

	/**
	 * Shows the page just loaded (result): records it in the history unless it is already the one
	 * shown last, adds its HTML, points links at its actions and gives the activity its title and
	 * menu.
	 */
	public static void onContentLoaded(ContentShowView view) {
		ActionSet page = view.result;
		if (view.loadMode == 1 && (view.historyStack.isEmpty() || !view.historyStack.peek().url.equals(view.action.sourceId))) {
			view.historyStack.push(new HistoryEntry(view.action.sourceId, true, true));
		}
		view.htmlBuilder.append(page.html);
		view.webView.setWebViewClient(new ContentWebViewClient(view, page));
		ShareClickListener3 share = new ShareClickListener3(view, view.actionItem, page);
		view.findViewById(R.id.content_share).setOnClickListener(share);
		view.findViewById(R.id.content_bottomshare).setOnClickListener(share);
		view.titleText.setText(Html.fromHtml(page.title));
		view.browserTitleText.setText(Html.fromHtml(page.title));
		new ContentLoadCallback(view).onRefresh();
		view.webView.setBackgroundColor(view.nightMode ? NIGHT_BACKGROUND : Color.WHITE);
		new HtmlDataLoadTask(view).run();
	}

	/**
	 * A failed load (called on the loading thread): a dialog titled with the message offers the
	 * status actions and, unless refreshDisabled, a reload.
	 */
	public final void showError(Activity activity, StatusInfo status) {
		loading = false;
		ArrayList<CharSequence> choices = new ArrayList<CharSequence>();
		for (ActionItem item : status.actions) {
			choices.add(item.title);
		}
		if (!status.refreshDisabled) {
			choices.add(activity.getString(R.string.refresh));
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt);
		if (choices.isEmpty()) {
			builder.setMessage(status.message).setNegativeButton(R.string.close, null);
		} else {
			CharSequence[] items = choices.toArray(new CharSequence[choices.size()]);
			builder.setTitle(status.message).setItems(items, new ItemClickListener5(this, status, activity, items));
		}
		mainHandler.post(new DialogShowRunnable(this, builder));
	}

	/**
	 * Goes back to the page before the one shown; the one left can be gone forward to again.
	 */
	public final void goBack() {
		if (historyStack.size() > 1) {
			forwardList.add(historyStack.pop());
			showEntry(historyStack.peek(), true);
		}
	}

	/**
	 * Goes forward to the page last gone back from, else to the web view's next page.
	 */
	public final void goForward() {
		if (forwardList.size() > 0) {
			HistoryEntry entry = forwardList.remove(forwardList.size() - 1);
			historyStack.push(entry);
			showEntry(entry, false);
		} else if (webView.canGoForward()) {
			webView.goForward();
		}
	}

	/**
	 * A server page is loaded again; a web page is shown by the web view.
	 */
	private void showEntry(HistoryEntry entry, boolean back) {
		loadInPlace = false;
		if (entry.reload) {
			action.sourceId = entry.url;
			loadMode = 1;
			progressDialog.show();
			new Thread(loadTask).start();
		} else if (back && webView.canGoBack()) {
			webView.goBack();
		} else {
			webView.loadUrl(entry.url);
		}
	}

	/**
	 * Swaps the title bar for the browser bars and back (not for display type 1).
	 */
	public final void toggleBars() {
		if (actionItem.displayType == 1) {
			return;
		}
		boolean show = browserBar.getVisibility() != VISIBLE;
		browserBar.setVisibility(show ? VISIBLE : GONE);
		browserBottomBar.setVisibility(show ? VISIBLE : GONE);
		titleBar.setVisibility(show ? GONE : VISIBLE);
	}

	/**
	 * A text size was picked: closes the text size dialog.
	 */
	public final void refresh() {
		if (textSizeDialog != null && textSizeDialog.isShowing()) {
			textSizeDialog.dismiss();
		}
	}

	/**
	 * Fills the options menu with the reading settings, each titled with what it turns to.
	 */
	public static void setMenu(ContentShowView view, Menu menu) {
		menu.add(R.string.seltextsize).setOnMenuItemClickListener(new TextSizeMenuListener(view));
		menu.add(view.preferences.getBoolean("NightMode", false) ? R.string.daymode : R.string.nightmode)
				.setOnMenuItemClickListener(new NightModeMenuListener(view));
		menu.add(view.preferences.getInt("NoOptimize", 0) == 0 ? R.string.optimizationmode_off : R.string.optimizationmode_on)
				.setOnMenuItemClickListener(new OptimizeModeMenuListener(view));
		menu.add(view.preferences.getInt("ShowImg", 1) == 0 ? R.string.showpic_on : R.string.showpic_off)
				.setOnMenuItemClickListener(new ShowImageMenuListener(view));
		view.linkItem = menu.add(R.string.openinbrowser);
		view.linkItem.setOnMenuItemClickListener(new OpenUrlMenuListener(view));
		menu.add(R.string.close).setOnMenuItemClickListener(new CloseMenuListener(view));
	}

	/**
	 * Enables or disables the menu item that opens the shown link in the browser.
	 */
	public final void setMenuItemEnabled(boolean enabled) {
		if (linkItem != null) {
			linkItem.setEnabled(enabled);
		}
	}

	/**
	 * The web address the web view shows, or null while it shows a page of the server.
	 */
	public static String getLinkUrl(ContentShowView view) {
		String url = view.webView.getUrl();
		return url != null && (url.startsWith("http://") || url.startsWith("https://")) ? url : null;
	}

	/**
	 * The page as the web view shows it: the loaded HTML styled with the stored text size, night
	 * mode and pictures setting.
	 */
	public static String getHtml(ContentShowView view) {
		int textSize = view.preferences.getInt("txtSize", android.R.style.TextAppearance_Small);
		int fontSize = textSize == android.R.style.TextAppearance_Small ? 14 : textSize == android.R.style.TextAppearance_Medium ? 18 : 22;
		StringBuilder style = new StringBuilder("body{font-size:" + fontSize + "px;");
		if (view.nightMode) {
			style.append("background-color:#1c1c1c;color:#999999;}a{color:#6c8fb0;");
		}
		style.append("}");
		if (view.preferences.getInt("ShowImg", 1) == 0) {
			style.append("img{display:none;}");
		}
		return "<html><head><meta name=\"viewport\" content=\"width=device-width\"/><style>" + style + "</style></head><body>"
				+ view.htmlBuilder + "</body></html>";
	}

	public static BaseActivity getActivity(ContentShowView view) {
		return view.activity;
	}

	public static ActionItem getAction(ContentShowView view) {
		return view.action;
	}

	public static void setUrl(ContentShowView view, String url) {
		view.action.sourceId = url;
	}

	public static void setTitle(ContentShowView view, String title) {
		view.action.title = title;
		view.titleText.setText(Html.fromHtml(title));
		view.browserTitleText.setText(Html.fromHtml(title));
	}

	public static ActionSet getResult(ContentShowView view) {
		return view.result;
	}

	public static void setResult(ContentShowView view, ActionSet result) {
		view.result = result;
	}

	public static String getExtra(ContentShowView view) {
		return view.action.actionParam;
	}

	public static String getStartParam(ContentShowView view) {
		return view.startParam;
	}

	public static String getFlag(ContentShowView view) {
		return view.flag;
	}

	public static void setFlag(ContentShowView view, String flag) {
		view.flag = flag;
	}

	public static int getLoadMode(ContentShowView view) {
		return view.loadMode;
	}

	public static void setLoadMode(ContentShowView view, int loadMode) {
		view.loadMode = loadMode;
	}

	public static boolean isLoading(ContentShowView view) {
		return view.loading;
	}

	public static void setLoading(ContentShowView view, boolean loading) {
		view.loading = loading;
	}

	public static int getScreenWidth(ContentShowView view) {
		return view.screenWidth;
	}

	public static SharedPreferences getPreferences(ContentShowView view) {
		return view.preferences;
	}

	public static void setNightMode(ContentShowView view, boolean nightMode) {
		view.nightMode = nightMode;
	}

	public static void setHtmlBuilder(ContentShowView view, StringBuilder htmlBuilder) {
		view.htmlBuilder = htmlBuilder;
	}

	public static ProgressDialog getProgressDialog(ContentShowView view) {
		return view.progressDialog;
	}

	public static Handler getMainHandler(ContentShowView view) {
		return view.mainHandler;
	}

	public static WebView getWebView(ContentShowView view) {
		return view.webView;
	}

	public static Stack<HistoryEntry> getHistoryStack(ContentShowView view) {
		return view.historyStack;
	}

	public static ArrayList<HistoryEntry> getForwardList(ContentShowView view) {
		return view.forwardList;
	}

	public static boolean isLoadInPlace(ContentShowView view) {
		return view.loadInPlace;
	}

	/**
	 * Set for each link tapped; a link the web view loads itself can be opened in the browser.
	 */
	public static void setLoadInPlace(ContentShowView view, boolean loadInPlace) {
		view.loadInPlace = loadInPlace;
		if (loadInPlace) {
			view.setMenuItemEnabled(true);
		}
	}

	public static ImageView getForwardButton(ContentShowView view) {
		return view.forwardButton;
	}

	public static ValueCallback getUploadCallback(ContentShowView view) {
		return view.uploadCallback;
	}

	public static void setUploadCallback(ContentShowView view, ValueCallback uploadCallback) {
		view.uploadCallback = uploadCallback;
	}

	public static void setTextSizeDialog(ContentShowView view, AlertDialog dialog) {
		view.textSizeDialog = dialog;
	}

	public static View getTitleBar(ContentShowView view) {
		return view.titleBar;
	}

	public static View getBrowserBar(ContentShowView view) {
		return view.browserBar;
	}

	public static View getBrowserBottomBar(ContentShowView view) {
		return view.browserBottomBar;
	}

	public static View getBackHandle(ContentShowView view) {
		return view.backHandle;
	}

	public static View getActionHandle(ContentShowView view) {
		return view.actionHandle;
	}

	public static View getExpandHandle(ContentShowView view) {
		return view.expandHandle;
	}

	/**
	 * How low a dragged handle may go: the page's bottom.
	 */
	public static int getMaxBottom(ContentShowView view) {
		return view.getHeight();
	}

	public static int getLastTouchY(ContentShowView view) {
		return view.lastTouchY;
	}

	public static void setLastTouchY(ContentShowView view, int y) {
		view.lastTouchY = y;
	}

	public static boolean isTouching(ContentShowView view) {
		return view.touching;
	}

	public static void setTouching(ContentShowView view, boolean touching) {
		view.touching = touching;
	}

	public static boolean hasMoved(ContentShowView view) {
		return view.moved;
	}

	public static void setMoved(ContentShowView view, boolean moved) {
		view.moved = moved;
	}

	public static float getTouchStartX(ContentShowView view) {
		return view.touchStartX;
	}

	public static void setTouchStartX(ContentShowView view, float x) {
		view.touchStartX = x;
	}

	public static float getTouchMoveX(ContentShowView view) {
		return view.touchMoveX;
	}

	public static void setTouchMoveX(ContentShowView view, float x) {
		view.touchMoveX = x;
	}
}
