package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import java.net.URLEncoder;

/**
 * Run after a web page has finished loading: tells the server which page was shown (page
 * statistics, /utility/PageView). The reply is not used and a failure is only logged.
 */
public final class LoadPageTask extends AsyncTask {
	private final Activity activity;
	private final String url;
	private final int type;

	/** type: what shows the page; 0 for the app's web views. */
	public LoadPageTask(Activity activity, String url, int type) {
		this.activity = activity;
		this.url = url;
		this.type = type;
	}

	protected final Object doInBackground(Object[] params) {
		try {
			NetClient.loadJson(activity, AppConfig.getServerUrl(activity, "") + "/utility/PageView." + AppConfig.pageExtension
					+ "?URL=" + URLEncoder.encode(url) + "&Type=" + type + AppConfig.getCommonParams(activity), 0, false, true);
		} catch (Exception e) {
			AddressApi.log("LoadPageTask", url + ": " + e.getMessage());
		}
		return null;
	}
}
