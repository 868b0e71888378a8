package unnamed;

import android.content.Context;
import android.provider.Settings;

import java.net.URLEncoder;
import java.util.ArrayList;

import www.ml43jianfei.client1088793.R;

/**
 * Where the app's server is and what every request to it carries. A request is built as
 * getServerUrl(context, "") + "/content/ZIDList." + pageExtension + "?ZID=..." + getCommonParams(context).
 */
public final class AppConfig {

	/** Extension of the server's pages, as in "/content/ZIDList.aspx". */
	public static String pageExtension = "aspx";

	/**
	 * Login token of the user, kept in prefs "login" under "loginstr". Set at start-up, by log-in and
	 * registration; "" after log-out; null until either happened, then it is read from the prefs.
	 */
	public static String token;

	/** "latitude,longitude" of the last location fix; "" before the first one. */
	public static String locationString = "";

	/** Menu groups of the home configuration last loaded. */
	public static ArrayList<ActionGroup> menuGroups;

	/**
	 * The server base without a trailing "/". A non-empty base (an item's own base URL) wins; else the
	 * system property "server_url" if set (runs and tests on this machine), else R.string.server_url.
	 */
	public static String getServerUrl(Context context, String base) {
		String url = base;
		if (url == null || url.equals("")) {
			url = System.getProperty("server_url", context.getString(R.string.server_url));
		}
		while (url.endsWith("/")) {
			url = url.substring(0, url.length() - 1);
		}
		return url;
	}

	/**
	 * What most requests end with: the device parameters, the login token and, once known, the
	 * location. Starts with "&".
	 */
	public static String getCommonParams(Context context) {
		String params = getDeviceQuery(context) + getLoginParams(context);
		if (locationString != null && !locationString.equals("")) {
			params += "&Location=" + locationString;
		}
		return params;
	}

	/** The login token alone, "&LoginStr=<token>". */
	public static String getLoginParams(Context context) {
		if (token == null) {
			token = context.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
		}
		return "&LoginStr=" + URLEncoder.encode(token);
	}

	/** Which app and device ask: "&SCID=<R.string.SCID>&DevID=<Android id>". */
	public static String getDeviceQuery(Context context) {
		String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return "&SCID=" + URLEncoder.encode(context.getString(R.string.SCID)) + "&DevID="
				+ URLEncoder.encode(deviceId == null ? "" : deviceId);
	}
}
