package www.ml43jianfei.client1088793;

import android.app.Application;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.ActivityStack;

/**
 * The application: app-wide state that the activities and tasks share.
 */
public class MyApplication extends Application {
	public static MyApplication instance;
	/** Every activity registers here in onCreate; cleanUp finishes them. */
	public static ActivityStack activityManager = new ActivityStack();
	/** The WeChat API, registered with R.string.WXAppID at start. */
	public static IWXAPI wxApi;
	/** Whether the shop knows the user (set by the shop log-in and its check). */
	public static boolean isWeshopUser;
	/** Targets of the shop log-in page's Weibo and QQ buttons, from the log-in check. */
	public static String snsLoginWeibo = "";
	public static String snsLoginQqt = "";
	/** Set when the start configuration hands the app to a web page (web modes 1 and 2). */
	public static boolean webMode;
	/** False once the map SDK reported the map key invalid. */
	public boolean mapKeyValid = true;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.WXAppID), true);
		wxApi.registerApp(getString(R.string.WXAppID));
	}

	/**
	 * Leaving the app: finishes all its activities (the callers then end the process).
	 */
	public void cleanUp() {
		activityManager.finishAll();
	}
}
