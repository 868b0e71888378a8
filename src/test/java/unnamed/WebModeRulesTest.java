package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import www.ml43jianfei.client1088793.AlarmAlert;
import www.ml43jianfei.client1088793.CheckAlarmReceiver;
import www.ml43jianfei.client1088793.CheckNewService;
import www.ml43jianfei.client1088793.HtmlModeActivity;
import www.ml43jianfei.client1088793.R;

/**
 * The rules the web modes and the background notices rest on: the HTML app's floating buttons,
 * downloads, load errors and screen settings; the new-content check's failures; which service
 * the push setting starts.
 */
@RunWith(RobolectricTestRunner.class)
public class WebModeRulesTest extends JobTest {

	/** The HTML app as the start configuration hands it over, with these screen settings. */
	private static HtmlModeActivity htmlApp(String startPage, boolean fullScreen) throws Exception {
		WebModeInfo info = new WebModeInfo(null);
		info.mode = 1;
		info.startPage = startPage;
		info.fullScreen = fullScreen;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HtmlModeActivity.class).putExtra("WebModeInfo", info);
		return Robolectric.buildActivity(HtmlModeActivity.class, intent).setup().get();
	}

	/** A finger down on the view, moved by dy, and up. */
	private static void touch(View view, int dy) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 100, 0));
		if (dy != 0) {
			view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 1, 100 + dy, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, 1, 100 + dy, 0));
		idle();
	}

	@Test
	public void floatingBackGoesBackAsksOnTheFirstPageAndDraggingIsNoTap() throws Exception {
		HtmlModeActivity web = htmlApp("content/about.html", false);
		ShadowWebView shadow = shadowOf(web.webView);
		View back = web.findViewById(R.id.html_floatback);

		touch(back, 0);
		AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(web.getString(R.string.warnstring5), shadowOf(question).getMessage().toString());
		question.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertFalse(web.isFinishing());

		ShadowAlertDialog.reset();
		touch(back, 80);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		shadow.pushEntryToHistory(server.base + "/content/about.html");
		shadow.pushEntryToHistory(server.base + "/content/protect.html");
		touch(back, 0);
		assertEquals(1, shadow.getGoBackInvocations());

		// the tool bar, once open, folds back when the page is touched
		touch(web.findViewById(R.id.html_floatmenu), 0);
		assertEquals(View.VISIBLE, web.findViewById(R.id.html_menupanel).getVisibility());
		touch(web.webView, 0);
		assertEquals(View.GONE, web.findViewById(R.id.html_menupanel).getVisibility());
		assertEquals(View.VISIBLE, back.getVisibility());
	}

	@Test
	public void pageTitleStatisticsErrorsAndDownloads() throws Exception {
		// a start page without a scheme is one of the server; the finished page names the window and is counted
		HtmlModeActivity web = htmlApp("content/about.html", false);
		WebView page = web.webView;
		String start = server.base + "/content/about.html";
		assertEquals(start, shadowOf(page).getLastLoadedUrl());
		shadowOf(page).getWebViewClient().onPageFinished(page, start);
		assertEquals(page.getTitle(), web.getTitle().toString());
		waitUntil(() -> server.events().contains("pageview " + start + " 0"));
		assertTrue(server.events().contains("pageview " + start + " 0"));

		shadowOf(page).getWebViewClient().onReceivedError(page, -2, "host lookup", start);
		idle();
		assertEquals(web.getString(R.string.wrong) + ": host lookup", ShadowToast.getTextOfLatestToast());

		// a download asks first, then hands the file to the system
		shadowOf(page).getDownloadListener().onDownloadStart(server.base + "/files/menu.pdf", "", "", "application/pdf", 10);
		AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(web.getString(R.string.warnstring3), shadowOf(question).getMessage().toString());
		question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		Intent view = shadowOf(web).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(server.base + "/files/menu.pdf", view.getDataString());

		// full screen: no title bar, so the page does not rename the window
		HtmlModeActivity full = htmlApp(start, true);
		CharSequence title = full.getTitle();
		shadowOf(full.webView).getWebViewClient().onPageFinished(full.webView, start);
		assertEquals(title, full.getTitle());
	}

	@Test
	public void aFailedCheckNotifiesNothingAndKeepsTheLastId() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		server.stop();
		new CheckAlarmReceiver().onReceive(app, new Intent());
		Thread.sleep(500);
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
		assertEquals("0", app.getSharedPreferences("www.ml43jianfei.client1088793_preferences", 0).getString("lastID", "0"));
		server = new StubServer();

		// an alert closed opens nothing
		AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class,
				new Intent(app, AlarmAlert.class).putExtra("NewContent", "New").putExtra("ZhuiType", 1).putExtra("ZhuiID", 9001))
				.setup().get();
		waitForDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertNull(shadowOf(alert).getNextStartedActivity());
		assertTrue(alert.isFinishing());
	}

	@Test
	public void withHttpPushTheStarterBindsNoTokenAndStartsTheCheck() throws Exception {
		// as main.onRegistered runs it after the start when BackgroundNotification is "1"
		signIn("Tdemo");
		new ServiceStarter(startHome()).run();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(CheckNewService.class.getName(), started.getComponent().getClassName());
		assertFalse(server.events().toString(), server.events().stream().anyMatch(e -> e.startsWith("bind")));
	}
}
