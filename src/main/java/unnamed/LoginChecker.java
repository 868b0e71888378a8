package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import www.ml43jianfei.client1088793.LoginActivity;

/**
 * Checks before an Alipay payment that the user is logged in (a login token is saved in prefs
 * "login" under "loginstr"); if not, opens the log-in page.
 */
public final class LoginChecker {
	private Activity activity;

	public LoginChecker(Activity activity) {
		this.activity = activity;
	}

	public boolean check() {
		if (!activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "").equals("")) {
			return true;
		}
		Intent intent = new Intent(activity, LoginActivity.class);
		intent.putExtra("isExtends", true);
		activity.startActivity(intent);
		return false;
	}
}
