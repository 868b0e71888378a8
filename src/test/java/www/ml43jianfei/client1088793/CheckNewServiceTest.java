package www.ml43jianfei.client1088793;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The http new-content check: the alarm by the interval setting, the check, its notification, the
 * quiet hours, and the alert that opens main with the notice.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckNewServiceTest {
	private HttpServer server;
	private final List<String> requests = new ArrayList<String>();

	private SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("www.ml43jianfei.client1088793_preferences",
				Context.MODE_PRIVATE);
	}

	/** A server whose /content/NewCheck reports two new items. */
	private void startServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/content/NewCheck.aspx", new HttpHandler() {
			public void handle(HttpExchange exchange) throws java.io.IOException {
				requests.add(exchange.getRequestURI().getQuery());
				byte[] body = ("{\"StatusInfo\":{\"Status\":\"1\"},\"NewLastID\":\"12\",\"NewCount\":2,"
						+ "\"NewContent\":\"Two new recipes\",\"ZhuiType\":1,\"ZhuiID\":5}").getBytes("UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		server.start();
		System.setProperty("server_url", "http://127.0.0.1:" + server.getAddress().getPort());
	}

	@After
	public void stopServer() {
		if (server != null) {
			server.stop(0);
		}
		System.clearProperty("server_url");
	}

	@Test
	public void runningServiceFiresTheCheckEveryIntervalMinutes() {
		prefs().edit().putString("interval", "15").commit();
		ServiceController<CheckNewService> service = Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(15 * 60 * 1000L, alarm.getIntervalMs());
		assertEquals(CheckAlarmReceiver.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		service.destroy();
		assertNull(alarms.peekNextScheduledAlarm());
	}

	@Test
	public void aCheckWithNewContentNotifies() throws Exception {
		startServer();
		Application app = RuntimeEnvironment.getApplication();
		new CheckAlarmReceiver().onReceive(app, new Intent());
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		List<Notification> shown = shadowOf(manager).getAllNotifications();
		for (int i = 0; i < 200 && shown.isEmpty(); i++) {
			Thread.sleep(50);
			shown = shadowOf(manager).getAllNotifications();
		}
		assertEquals(1, shown.size());
		assertEquals("Two new recipes", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		Intent opens = shadowOf(shown.get(0).contentIntent).getSavedIntent();
		assertEquals(AlarmAlert.class.getName(), opens.getComponent().getClassName());
		assertEquals(5, opens.getIntExtra("ZhuiID", 0));
		assertTrue(requests.get(0).contains("LastID=0"));
		assertEquals("12", prefs().getString("lastID", ""));
	}

	@Test
	public void noCheckInTheQuietHours() throws Exception {
		startServer();
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		prefs().edit().putString("starttime", String.valueOf(hour)).putString("endtime", String.valueOf((hour + 1) % 24)).commit();
		CheckAlarmReceiver receiver = new CheckAlarmReceiver();
		receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent());
		Thread.sleep(300);
		assertNull(receiver.notificationManager);
		assertTrue(requests.isEmpty());
	}

	@Test
	public void theAlertOpensMainWithTheNotice() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlarmAlert.class).putExtra("NewContent", "Two new recipes")
				.putExtra("NewLastID", 12L).putExtra("ZhuiType", 1).putExtra("ZhuiID", 5);
		AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, intent).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Two new recipes", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent opened = shadowOf(alert).getNextStartedActivity();
		assertEquals(main.class.getName(), opened.getComponent().getClassName());
		assertEquals(5, opened.getIntExtra("ZhuiID", 0));
		assertEquals(12L, opened.getLongExtra("NewLastID", 0));
		assertTrue(alert.isFinishing());
	}
}
