package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import cn.zhui.push.TuisongService;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import www.ml43jianfei.client1088793.AlarmAlert;
import www.ml43jianfei.client1088793.CheckNewService;
import www.ml43jianfei.client1088793.HtmlModeActivity;
import www.ml43jianfei.client1088793.LocalSettingsActivity;
import www.ml43jianfei.client1088793.OptionListActivity;
import www.ml43jianfei.client1088793.PhoneGap;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.main;

/**
 * The web modes (the start configuration's WebModeInfo: 1 the HTML app, 2 PhoneGap), the background
 * new-content notices (http check and socket push) and the analytics sessions, each from `main`
 * against stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
public class WebModeJobsTest extends JobTest {

	/** Restarts stubs/server with more options (a home of its data, a push port). */
	private void serve(String... options) throws Exception {
		server.stop();
		server = new StubServer(options);
	}

	/** Starts main with the seeded buyer logged in and follows it to the activity it hands the home to. */
	private static <T extends Activity> T startWebHome() {
		signIn("Tdemo");
		final main home = Robolectric.buildActivity(main.class).setup().get();
		waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
		return follow(home);
	}

	/** A tap: the finger down and up on the view. */
	private static void tap(View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	/** A finger put on the view, moved down by dy pixels, then lifted. */
	private static void drag(View view, int dy) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 1, 1 + dy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 1, 1 + dy, 0));
	}

	/** What a page's file input asks for: one picture. */
	private static final class Chooser extends WebChromeClient.FileChooserParams {
		public int getMode() {
			return MODE_OPEN;
		}

		public String[] getAcceptTypes() {
			return new String[] { "image/*" };
		}

		public boolean isCaptureEnabled() {
			return false;
		}

		public CharSequence getTitle() {
			return null;
		}

		public String getFilenameHint() {
			return null;
		}

		public Intent createIntent() {
			return null;
		}
	}

	/** Answers the activity the given one started for a result under requestCode, as the picker would. */
	private static void answer(Activity from, int requestCode, int resultCode, Intent data) {
		ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
		assertEquals(requestCode, asked.requestCode);
		shadowOf(from).receiveResult(asked.intent, resultCode, data);
	}

	@Test
	public void htmlModeShowsTheServersStartPageWithItsToolBarLinksAndUpload() throws Exception {
		serve("--home", "webmode");
		HtmlModeActivity web = startWebHome();
		WebView page = web.webView;
		ShadowWebView shadow = shadowOf(page);
		String start = server.base + "/content/about.html";
		assertEquals(start, shadow.getLastLoadedUrl());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, web.getRequestedOrientation());
		// back on the start page asks whether to leave; "cancel" stays
		back(web);
		waitForDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertEquals(web.getString(R.string.warnstring5), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(web.isFinishing());

		// the page's link to another page of the server loads in place; the tool bar goes back and forth
		String next = server.base + "/content/protect.html";
		assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(page, next));
		shadow.pushEntryToHistory(start);
		shadow.pushEntryToHistory(next);
		drag(web.findViewById(R.id.html_floatmenu), 40); // moving the tool button opens nothing
		assertEquals(View.GONE, web.findViewById(R.id.html_menupanel).getVisibility());
		tap(web.findViewById(R.id.html_floatmenu));
		assertEquals(View.VISIBLE, web.findViewById(R.id.html_menupanel).getVisibility());
		web.findViewById(R.id.html_back).performClick();
		assertEquals(1, shadow.getGoBackInvocations());
		web.findViewById(R.id.html_forward).performClick();
		assertEquals(1, shadow.getGoForwardInvocations());
		web.findViewById(R.id.html_reload).performClick();
		assertEquals(1, shadow.getReloadInvocations());

		// a link to a group of actions opens its first action with the group
		assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(page, "actiongroup:1"));
		waitUntil(() -> shadowOf(web).peekNextStartedActivity() != null);
		Intent opened = shadowOf(web).getNextStartedActivity();
		assertEquals("News", ((ActionItem) opened.getSerializableExtra("ActionItem")).title);

		// the page's upload field: the picked file goes to the page; a cancelled choice gives none
		final Uri[][] given = new Uri[1][];
		WebChromeClient chrome = shadow.getWebChromeClient();
		chrome.onShowFileChooser(page, value -> given[0] = value, new Chooser());
		answer(web, 1, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
		assertEquals(Uri.parse("content://media/1"), given[0][0]);
		chrome.onShowFileChooser(page, value -> given[0] = value, new Chooser());
		answer(web, 1, Activity.RESULT_CANCELED, null);
		assertNull(given[0]);
	}

	@Test
	public void phoneGapModeShowsTheBundledStartPageFullScreenAndItsLinksOpenActions() throws Exception {
		serve("--home", "phonegap");
		PhoneGap gap = startWebHome();
		ShadowWebView shadow = shadowOf(gap.appView);
		assertEquals("file:///android_asset/www/index.html", shadow.getLastLoadedUrl());
		assertTrue((gap.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, gap.getRequestedOrientation());

		// the page's links, as a tap offers them to the plugin: a group and an item of the server
		String page = new Scanner(gap.getAssets().open("www/index.html"), "UTF-8").useDelimiter("\\A").next();
		assertTrue(page.contains("href=\"actiongroup:1\"") && page.contains("href=\"actionitem:9002\""));
		assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(gap.appView, "actiongroup:1"));
		waitUntil(() -> shadowOf(gap).peekNextStartedActivity() != null);
		assertEquals("News", ((ActionItem) shadowOf(gap).getNextStartedActivity().getSerializableExtra("ActionItem")).title);
		assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(gap.appView, "actionitem:9002"));
		waitUntil(() -> shadowOf(gap).peekNextStartedActivity() != null);
		assertEquals("Brewing green tea", ((ActionItem) shadowOf(gap).getNextStartedActivity().getSerializableExtra("ActionItem")).title);

		// back on the start page asks whether to leave; "cancel" stays
		back(gap);
		AlertDialog question = waitForDialog();
		assertEquals(gap.getString(R.string.warnstring5), shadowOf(question).getMessage().toString());
		question.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertFalse(gap.isFinishing());
		// after a second page back goes back to the first
		shadow.pushEntryToHistory("file:///android_asset/www/index.html");
		shadow.pushEntryToHistory("file:///android_asset/www/more.html");
		back(gap);
		assertEquals(1, shadow.getGoBackInvocations());
	}

	/** The back key pressed. */
	private static void back(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
	}

	/** The row or cell at position of a list or grid, as shown (its click listener set by the adapter). */
	private static View row(AdapterView<?> list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/** A tap on the settings row at position. */
	private static void tapSetting(LocalSettingsActivity settings, int position) {
		ListView list = settings.getListView();
		list.performItemClick(row(list, position), position, position);
		idle();
	}

	/** Fires the next alarm, as the alarm clock does. */
	private static void fireAlarm() throws Exception {
		AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
		shadowOf(alarms).peekNextScheduledAlarm().operation.send();
		idle();
	}

	/** The notifications shown, once count of them are. */
	private static List<Notification> waitForNotifications(int count) {
		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(
				Context.NOTIFICATION_SERVICE);
		waitUntil(() -> shadowOf(manager).getAllNotifications().size() >= count);
		return shadowOf(manager).getAllNotifications();
	}

	/** The text of the notification shown, once one is. */
	private static String noticeText() {
		return waitForNotifications(1).get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
	}

	/** Taps a notification, answers its alert with "ensure" and returns the main it opens, once main has opened the notice. */
	private static main openNotice(Notification notification) throws Exception {
		notification.contentIntent.send();
		Intent alertIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, alertIntent).setup().get();
		waitForDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		main home = follow(alert);
		waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
		return home;
	}

	@Test
	public void theHttpCheckTurnedOnInTheSettingsNotifiesNewItemsAndOpensTheLastOne() throws Exception {
		signIn("Tdemo");
		main home = startHome();
		GridView categories = main.getCategoryGrid(home);
		row(categories, categories.getAdapter().getCount() - 1).performClick();
		OptionListActivity options = follow(home);
		row(options.optionList, 1).performClick();
		LocalSettingsActivity settings = follow(options);

		// quiet hours from this hour to this hour, a slip: none; vibrate on; then the notices on
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		for (int position = 2; position <= 3; position++) {
			tapSetting(settings, position);
			ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, hour, hour);
			idle();
		}
		tapSetting(settings, 4);
		tapSetting(settings, 0);
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(CheckNewService.class.getName(), started.getComponent().getClassName());
		Robolectric.buildService(CheckNewService.class, started).create().startCommand(0, 1);

		// the server has the first news item, then both
		JSONObject data = seedData();
		data.getJSONArray("news").remove(1);
		serve(data);
		fireAlarm();
		assertEquals("New arrivals in the shop", noticeText());
		server.stop();
		server = new StubServer();
		fireAlarm();
		waitUntil(() -> noticeText().equals("This week's picks"));
		List<Notification> shown = waitForNotifications(1);
		assertEquals(1, shown.size());
		Notification notice = shown.get(0);
		assertEquals("This week's picks", notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertTrue((notice.defaults & Notification.DEFAULT_VIBRATE) != 0);
		// the next check finds nothing newer
		fireAlarm();
		Thread.sleep(300);
		assertEquals(1, waitForNotifications(1).size());

		// the notice opens its group: the first of its actions, with the group
		main opened = openNotice(notice);
		Intent item = shadowOf(opened).getNextStartedActivity();
		assertEquals("News", ((ActionItem) item.getSerializableExtra("ActionItem")).title);
	}

	@Test
	public void socketPushShowsEachNewItemOnceAndOpensIt() throws Exception {
		int port;
		try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			port = free.getLocalPort();
		}
		serve("--push-port", String.valueOf(port));
		System.setProperty("push_port", String.valueOf(port));
		// what BgNotificationChangeListener and ServiceStarter start when PushType is "socket"
		ServiceController<TuisongService> push = Robolectric.buildService(TuisongService.class).create().startCommand(0, 1);
		try {
			List<Notification> shown = waitForNotifications(2);
			Thread.sleep(300);
			assertEquals(2, shown.size());
			Notification first = shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("New") ? shown.get(0) : shown.get(1);
			assertEquals("New arrivals in the shop", first.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
			signIn("Tdemo");
			main opened = openNotice(first);
			Intent item = shadowOf(opened).getNextStartedActivity();
			assertEquals("Longjing tea", ((ActionItem) item.getSerializableExtra("ActionItem")).title);
		} finally {
			push.destroy();
			System.clearProperty("push_port");
		}
	}

	@Test
	public void analyticsSessionsFollowThePagesOnlyWhenAnalyticsIsOn() throws Exception {
		// AnalyticsType "0" as shipped: a page opened and left reports nothing
		signIn("Tdemo");
		main home = startHome();
		GridView categories = main.getCategoryGrid(home);
		row(categories, categories.getAdapter().getCount() - 1).performClick();
		ActivityController<OptionListActivity> page = Robolectric.buildActivity(OptionListActivity.class,
				shadowOf(home).getNextStartedActivity()).setup();
		page.pause().stop().destroy();
		Thread.sleep(300);
		assertTrue(server.events().toString(), server.events().stream().noneMatch(e -> e.startsWith("stat")));

		// AnalyticsType "2": the server calls a page makes (create, resume, pause) each report a session event
		OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class, page.getIntent()).get();
		AddressApi.initAnalytics(options);
		AddressApi.resumeAnalytics(options);
		AddressApi.pauseAnalytics(options);
		waitUntil(() -> server.events().size() >= 3);
		List<String> events = server.events();
		Collections.sort(events);
		assertEquals(Arrays.asList("stat create OptionListActivity", "stat end OptionListActivity", "stat start OptionListActivity"), events);
	}
}
