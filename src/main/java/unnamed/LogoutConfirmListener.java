/*
 * Confirm handler that logs the user out: it clears the in-memory token and the stored login
 * string, username and password, resets TSID and haveSend in the app's default-named preferences,
 * then finishes the activity with result 1.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    private LogoutClickListener logoutClickListener;

    LogoutConfirmListener(LogoutClickListener logoutClickListener) {
        this.logoutClickListener = logoutClickListener;
    }

    public final void onClick(DialogInterface dialog, int which) {
        AppConfig.token = "";
        SharedPreferences.Editor editor = logoutClickListener.view.activity.getSharedPreferences("login", Context.MODE_PRIVATE)
                .edit();
        editor.putString("loginstr", "");
        editor.putString("username", "");
        editor.putString("password", "");
        // commit writes synchronously, so the cleared values are on disk before the activity
        // closes.
        editor.commit();
        // Set before finish so the caller receives result 1.
        logoutClickListener.view.activity.setResult(1);
        SharedPreferences prefs = logoutClickListener.view.activity.getBaseContext().getSharedPreferences("www.ml43jianfei.client1088793_preferences", Context.MODE_PRIVATE);
        PrefStore tmpPrefs = new PrefStore(prefs);
        tmpPrefs.putString("TSID", "");
        tmpPrefs.putBoolean("haveSend",false);
        logoutClickListener.view.activity.finish();
    }

}
