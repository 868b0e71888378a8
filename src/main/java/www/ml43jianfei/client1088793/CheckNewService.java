package www.ml43jianfei.client1088793;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import unnamed.CheckNewServiceBinder;

/**
 * Background new-content check over http (PushType "http"): while running, an alarm fires
 * CheckAlarmReceiver at once and then every "interval" minutes (the setting, 30 by default).
 * Stopping the service cancels the alarm; the settings restart it when the interval changes.
 */
public class CheckNewService extends Service {

	private PendingIntent checkIntent() {
		return PendingIntent.getBroadcast(this, 0, new Intent(this, CheckAlarmReceiver.class), 0);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		long interval = Long.parseLong(getSharedPreferences("www.ml43jianfei.client1088793_preferences",
				Context.MODE_PRIVATE).getString("interval", "30")) * 60 * 1000;
		((AlarmManager) getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC_WAKEUP,
				System.currentTimeMillis(), interval, checkIntent());
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		((AlarmManager) getSystemService(Context.ALARM_SERVICE)).cancel(checkIntent());
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return new CheckNewServiceBinder(this);
	}
}
