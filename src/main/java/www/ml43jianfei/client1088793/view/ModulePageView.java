package www.ml43jianfei.client1088793.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ModulePageChoiceListener;
import unnamed.ModulePageContentUpdater;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageFirstCallback;
import unnamed.ModulePageLoadTask2;
import unnamed.ModulePageSecondCallback;
import unnamed.ModulePageWebViewClient;
import unnamed.PageContent;
import unnamed.StatusInfo;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.component.ModulePageLayout;

/**
 * Module (custom) page, ActionItem.modulePageId > 0: the page's own HTML in a web view when it has
 * one, else its module blocks (ModulePageLayout) on the page's background colour and picture. A
 * refresh asked for by a page opened from here loads it again (ModulePageLoadTask2); a failed
 * status offers its actions and a refresh.
 */
public class ModulePageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private PageContent moduleData;
	private WebView webView;
	private View contentLayout;
	private ModulePageLayout moduleLayout;
	private ProgressDialog progressDialog;
	private Handler handler = new Handler();
	private Runnable loadRunnable = new ModulePageLoadTask2(this);
	private boolean loading = false;

	public ModulePageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.module_page_view, this);
		webView = (WebView) findViewById(R.id.modulepage_webview);
		contentLayout = findViewById(R.id.modulepage_content);
		moduleLayout = (ModulePageLayout) findViewById(R.id.modulepage_modules);
	}

	/**
	 * Shows page, the module page of actionItem (loads it when there is none), and takes the
	 * activity's resume and refresh.
	 */
	public final void init(BaseActivity activity, ActionItem actionItem, PageContent page) {
		this.activity = activity;
		this.actionItem = actionItem;
		this.moduleData = page;
		// ModulePageWebViewClient syncs the cookies after each page.
		CookieSyncManager.createInstance(activity);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new ModulePageWebViewClient(this));
		webView.setDownloadListener(new ModulePageDownloadListener(this));
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);

		activity.setLoadListener(new ModulePageFirstCallback(this));
		ModulePageSecondCallback refresher = new ModulePageSecondCallback(this);
		activity.setRefreshListener(refresher);
		activity.menuBar.setRefresher(refresher);

		if (page != null) {
			new ModulePageContentUpdater(this).run();
		} else {
			refreshModule(this);
		}
	}

	/**
	 * A failed load: a dialog titled with the message offers the status actions and, unless
	 * refreshDisabled, a refresh.
	 */
	public final void showActionMenu(Context context, StatusInfo status) {
		loading = false;
		progressDialog.dismiss();
		ArrayList<CharSequence> choices = new ArrayList<CharSequence>();
		for (ActionItem item : status.actions) {
			choices.add(item.title);
		}
		if (!status.refreshDisabled) {
			choices.add(context.getString(R.string.refresh));
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt);
		if (choices.isEmpty()) {
			builder.setMessage(status.message).setNegativeButton(R.string.close, null);
		} else {
			CharSequence[] items = choices.toArray(new CharSequence[choices.size()]);
			builder.setTitle(status.message).setItems(items, new ModulePageChoiceListener(this, status, context, items));
		}
		builder.show();
	}

	/**
	 * Loads the page again on a new thread.
	 */
	public static void refreshModule(ModulePageView view) {
		view.progressDialog.show();
		new Thread(view.loadRunnable).start();
	}

	/**
	 * Called on the loading thread: shows the page just loaded on the UI thread.
	 */
	public static void onModuleLoaded(ModulePageView view) {
		view.handler.post(new ModulePageContentUpdater(view));
	}

	/**
	 * The page is shown, or back in front: the activity shows its title (a module page has no
	 * menu items).
	 */
	public static void onLoadFinished(ModulePageView view) {
		view.activity.setTitleAndList(view.actionItem.title, null);
	}

	public static BaseActivity getActivity(ModulePageView view) {
		return view.activity;
	}

	public static int getModuleKey(ModulePageView view) {
		return view.actionItem.modulePageId;
	}

	public static String getModuleArgs(ModulePageView view) {
		return view.actionItem.actionParam;
	}

	public static PageContent getModuleData(ModulePageView view) {
		return view.moduleData;
	}

	public static void setModuleData(ModulePageView view, PageContent moduleData) {
		view.moduleData = moduleData;
	}

	public static ModulePageLayout getModuleAdapter(ModulePageView view) {
		return view.moduleLayout;
	}

	public static View getContentLayout(ModulePageView view) {
		return view.contentLayout;
	}

	public static WebView getWebView(ModulePageView view) {
		return view.webView;
	}

	public static Handler getHandler(ModulePageView view) {
		return view.handler;
	}

	public static ProgressDialog getProgressDialog(ModulePageView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadRunnable(ModulePageView view) {
		return view.loadRunnable;
	}

	public static boolean isLoading(ModulePageView view) {
		return view.loading;
	}

	public static void setLoading(ModulePageView view, boolean loading) {
		view.loading = loading;
	}
}
