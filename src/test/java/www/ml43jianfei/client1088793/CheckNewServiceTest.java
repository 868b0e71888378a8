/*
 * Tests the periodic new-content check. One test starts CheckNewService with a 15-minute interval
 * and checks that it schedules a repeating alarm aimed at CheckAlarmReceiver, then removes it on
 * destroy. The other test sets quiet hours that cover the current hour and checks that the
 * receiver sends no request. A local HttpServer answers NewCheck.aspx, and its address is passed
 * through the system property server_url; stopServer stops the server and clears that property
 * after each test.
 */
package www.ml43jianfei.client1088793;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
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

/**
 * The http new-content check: the alarm by the interval setting and the quiet hours (the check, its
 * notification and the alert that opens main: WebModeJobsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class CheckNewServiceTest {
	private HttpServer server;
	/**
	 * Holds the query string of each NewCheck request, so an empty list shows that no check
	 * reached the server.
	 */
	private final List<String> requests = new ArrayList<String>();

	private SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("www.ml43jianfei.client1088793_preferences",
				Context.MODE_PRIVATE);
	}

	/** A server whose /content/NewCheck reports two new items. */
	private void startServer() throws Exception {
		// Port 0 lets the system choose a free port, which is read back when server_url is set.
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
		// The server stays null in tests that never call startServer, such as the alarm test.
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
		// The interval setting of "15" is in minutes: 15 * 60 * 1000 gives 900000 ms.
		assertEquals(15 * 60 * 1000L, alarm.getIntervalMs());
		assertEquals(CheckAlarmReceiver.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		service.destroy();
		// Destroying the service cancels the alarm, so none remains scheduled.
		assertNull(alarms.peekNextScheduledAlarm());
	}

	@Test
	public void noCheckInTheQuietHours() throws Exception {
		startServer();
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// The % 24 wraps the end hour past midnight: at hour 23 the quiet hours run from 23 to 0.
		prefs().edit().putString("starttime", String.valueOf(hour)).putString("endtime", String.valueOf((hour + 1) % 24)).commit();
		CheckAlarmReceiver receiver = new CheckAlarmReceiver();
		receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent());
		// Waits so that a request made off the test thread would have been recorded before the
		// asserts.
		Thread.sleep(300);
		assertNull(receiver.notificationManager);
		assertTrue(requests.isEmpty());
	}
}
