package www.ml43jianfei.client1088793;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import cn.zhui.push.TuisongService;

import com.nd.analytics.NdAnalytics;

import unnamed.ActionItem;
import unnamed.AddressApi;
import unnamed.CancelClickListener;
import unnamed.ContentList;
import unnamed.DensityUtil;
import unnamed.DownloadListener2;
import unnamed.ExitDialogListener;
import unnamed.FadeOutRunnable;
import unnamed.FileChooserChromeClient;
import unnamed.FocusOnTouchListener;
import unnamed.HideOnTouchListener;
import unnamed.ImageLoader;
import unnamed.LocationUpdater;
import unnamed.MainWebViewClient;
import unnamed.PrefStore;
import unnamed.ServiceStarter;
import unnamed.StartupLoader;
import www.ml43jianfei.client1088793.component.ModulePageLayout;

/**
 * The launcher. Behind a splash, StartupLoader loads the start configuration on a worker thread
 * (log-in or registration, push service, daily notice, then /content/ZIDList) and posts the
 * home: the menu groups as a grid or a list, or a web page, or a module page, with the category
 * bar below (its last cell opens the options), and the launch advert over it. A failed load
 * offers retry and close. Pages opened from here report back under request 60234; result 2
 * (refresh) or 8 reloads the home, as does a new intent with RELOAD or pushed content.
 * The static accessors let those helper classes reach this activity's state.
 */
public class main extends Activity {
	/** True once this run has a logged-in account (saved token or new registration). */
	public static boolean loggedIn;
	/** This device's push token (socket push), bound to the account by ServiceStarter. */
	public static String pushToken = "";
	/** The settings file "login" (token, notice and advert dates, push binding); StartupLoader sets it. */
	private static PrefStore prefStore;
	/** True once the home has been shown. */
	private static boolean ready;

	public ImageLoader resourceManager;
	private Handler handler = new Handler();
	private ContentList contentList;
	/** The bottom bar's actions (the start configuration's actionItems); the last cell is the options. */
	private ArrayList<ActionItem> categories;
	/** Rows of the menu grid or list: "ItemImage", "ItemText", "ItemComment". */
	private final ArrayList<Map<String, Object>> gridData = new ArrayList<Map<String, Object>>();
	private GridView gridView;
	private ListView listView;
	private WebView webView;
	private View contentView;
	private ModulePageLayout moduleLayout;
	private GridView categoryGrid;
	private View overlayView;
	private Runnable hideOverlayRunnable;
	private Runnable loadRunnable;
	/** Released when the launch advert is loaded or not due; StartupLoader waits for it. */
	private CountDownLatch loadLatch = new CountDownLatch(1);
	private boolean advShown;
	private volatile boolean contentLoading;
	private LocationManager locationManager;
	private LocationUpdater locationUpdater;
	private Location location;
	private ValueCallback uploadCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.activityManager.addActivity(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (getString(R.string.AnalyticsType).equals("2")) {
			AddressApi.initAnalytics(this);
		}
		setContentView(R.layout.main);
		CookieSyncManager.createInstance(this);
		resourceManager = new ImageLoader(this);

		gridView = (GridView) findViewById(R.id.maingrid);
		listView = (ListView) findViewById(R.id.mainlist);
		contentView = findViewById(R.id.modulescroll);
		moduleLayout = (ModulePageLayout) findViewById(R.id.modulelayout);
		categoryGrid = (GridView) findViewById(R.id.categorygrid);
		overlayView = findViewById(R.id.advlayout);
		webView = (WebView) findViewById(R.id.mainweb);
		// Pictures load once the page has finished (MainWebViewClient).
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBlockNetworkImage(true);
		webView.setWebViewClient(new MainWebViewClient(this));
		webView.setWebChromeClient(new FileChooserChromeClient(this, null));
		webView.setDownloadListener(new DownloadListener2(this));
		webView.setOnTouchListener(new FocusOnTouchListener(this));

		hideOverlayRunnable = new FadeOutRunnable(this);
		overlayView.setOnTouchListener(new HideOnTouchListener(this));
		loadRunnable = new StartupLoader(this);
		if (getString(R.string.PushType).equals("socket")) {
			pushToken = TuisongService.getPushToken(this);
		}

		// Location goes into every request; a fix also restarts a start-up that failed.
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		locationUpdater = new LocationUpdater(this);
		try {
			if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
				locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 100, locationUpdater);
			}
		} catch (RuntimeException e) {
			AddressApi.log("main", "no location: " + e);
		}
		load();
	}

	/** Starts StartupLoader on a new thread unless a load is running. */
	private void load() {
		if (!contentLoading) {
			setLocked(this, true);
			new Thread(loadRunnable).start();
		}
	}

	/** Analytics sessions as in the other activities: AnalyticsType "1" or "2" picks the backend. */
	@Override
	protected void onResume() {
		super.onResume();
		if (getString(R.string.AnalyticsType).equals("1")) {
			NdAnalytics.onStartSession(this);
		} else if (getString(R.string.AnalyticsType).equals("2")) {
			AddressApi.resumeAnalytics(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (getString(R.string.AnalyticsType).equals("1")) {
			NdAnalytics.onStopSession(this);
		} else if (getString(R.string.AnalyticsType).equals("2")) {
			AddressApi.pauseAnalytics(this);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		if (intent.getBooleanExtra("RELOAD", false) || intent.getIntExtra("ZhuiType", 0) != 0) {
			load();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 3) {
			// The web page's file chooser (FileChooserChromeClient).
			if (uploadCallback != null) {
				uploadCallback.onReceiveValue(resultCode == RESULT_OK && data != null ? data.getData() : null);
				uploadCallback = null;
			}
		} else if (requestCode == 1 || (requestCode == 60234 && (resultCode == 2 || resultCode == 8))) {
			// Back from log-in or registration (first run), or a page asked for a refresh.
			load();
		}
	}

	/**
	 * Back goes back in the home web page; else, once the home is ready, it asks whether to quit
	 * (ExitDialogListener ends the app). Before that it leaves at once.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		if (webView.getVisibility() == View.VISIBLE && webView.canGoBack()) {
			webView.goBack();
		} else if (ready) {
			new AlertDialog.Builder(this).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
					.setMessage(R.string.warnstring5).setPositiveButton(R.string.ensure, new ExitDialogListener(this))
					.setNegativeButton(R.string.cancel, new CancelClickListener(this)).show();
		} else {
			finish();
		}
		return true;
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(hideOverlayRunnable);
		locationManager.removeUpdates(locationUpdater);
		super.onDestroy();
	}

	/** After log-in with the saved token (StartupLoader): binds the push token as a registration does. */
	public static void autoLogin(main activity) {
		onRegistered(activity);
	}

	/**
	 * After registration or log-in: with BackgroundNotification "1", binds the push token and starts
	 * the push service (ServiceStarter) on a new thread.
	 */
	public static void onRegistered(Context context) {
		if (context.getString(R.string.BackgroundNotification).equals("1")) {
			new Thread(new ServiceStarter(context)).start();
		}
	}

	/** The ZIDList request's "softsign": the MD5 of the app's SCID and the login token. */
	public static String buildSoftSign(main activity, String token) {
		return DensityUtil.md5(activity.getString(R.string.SCID) + (token == null ? "" : token));
	}

	/** Whether a service of this class name runs. */
	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(200);
		for (int i = 0; services != null && i < services.size(); i++) {
			if (services.get(i).service.getClassName().equals(className)) {
				return true;
			}
		}
		return false;
	}

	public void setActionItems(ArrayList<ActionItem> items) {
		categories = items;
	}

	public static ArrayList<ActionItem> getCategories(main activity) {
		return activity.categories;
	}

	public static void setContentList(main activity, ContentList list) {
		activity.contentList = list;
	}

	/** The start configuration last loaded; null before the first load succeeded. */
	public static ContentList getLoadData(main activity) {
		return activity.contentList;
	}

	public static Handler getHandler(main activity) {
		return activity.handler;
	}

	public static void setPrefStore(main activity, PrefStore store) {
		prefStore = store;
	}

	public static PrefStore getPreferences(main activity) {
		return prefStore;
	}

	/** The same store, for callers without the activity. */
	public static PrefStore getPrefs() {
		return prefStore;
	}

	/**
	 * Marks a start-up load as running (true) or over. A new load gets a new advert latch and no
	 * advert shown yet.
	 */
	public static void setLocked(main activity, boolean locked) {
		if (locked) {
			activity.loadLatch = new CountDownLatch(1);
			activity.advShown = false;
		}
		activity.contentLoading = locked;
	}

	public static boolean isContentLoading(main activity) {
		return activity.contentLoading;
	}

	public static void setReady(boolean isReady) {
		ready = isReady;
	}

	public static Runnable getLoadRunnable(main activity) {
		return activity.loadRunnable;
	}

	public static CountDownLatch getLoadLatch(main activity) {
		return activity.loadLatch;
	}

	public static boolean isAdvShown(main activity) {
		return activity.advShown;
	}

	public static void setAdvShown(main activity, boolean shown) {
		activity.advShown = shown;
	}

	/** The launch advert's layer (advImg on its background). */
	public static View getOverlayView(main activity) {
		return activity.overlayView;
	}

	public static Runnable getHideOverlayRunnable(main activity) {
		return activity.hideOverlayRunnable;
	}

	public static List<Map<String, Object>> getGridData(main activity) {
		return activity.gridData;
	}

	public static GridView getGridView(main activity) {
		return activity.gridView;
	}

	public static ListView getListView(main activity) {
		return activity.listView;
	}

	public static WebView getWebView(main activity) {
		return activity.webView;
	}

	/** The module page's scroll view, shown with the module page home. */
	public static View getContentView(main activity) {
		return activity.contentView;
	}

	/** The layout that shows the module page home. */
	public static ModulePageLayout getResourceManager(main activity) {
		return activity.moduleLayout;
	}

	public static GridView getCategoryGrid(main activity) {
		return activity.categoryGrid;
	}

	public static LocationManager getLocationManager(main activity) {
		return activity.locationManager;
	}

	public static Location getLocation(main activity) {
		return activity.location;
	}

	public static void setLocation(main activity, Location newLocation) {
		activity.location = newLocation;
	}

	public static ValueCallback getUploadCallback(main activity) {
		return activity.uploadCallback;
	}

	public static void setUploadCallback(main activity, ValueCallback callback) {
		activity.uploadCallback = callback;
	}
}
