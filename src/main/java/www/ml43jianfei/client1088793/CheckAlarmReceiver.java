package www.ml43jianfei.client1088793;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Calendar;

import unnamed.NewContentCheckThread;

/**
 * Fired by CheckNewService's alarm: runs one new-content check (NewContentCheckThread), except in
 * the quiet hours, from the "starttime" hour up to the "endtime" hour (settings "0".."23"; none when
 * unset or equal).
 */
public class CheckAlarmReceiver extends BroadcastReceiver {
	/** New items announced since the app started. */
	public static int newMessageCount;

	public NotificationManager notificationManager;

	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences prefs = context.getSharedPreferences("www.ml43jianfei.client1088793_preferences",
				Context.MODE_PRIVATE);
		int start = Integer.parseInt(prefs.getString("starttime", "0"));
		int end = Integer.parseInt(prefs.getString("endtime", "0"));
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		if (start <= end ? hour >= start && hour < end : hour >= start || hour < end) {
			return;
		}
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		new NewContentCheckThread(this, context.getApplicationContext()).start();
	}
}
