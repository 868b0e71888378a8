package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.After;
import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.LoginActivity;
import www.ml43jianfei.client1088793.OptionListActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.main;
import www.ml43jianfei.client1088793.view.CListFullView;
import www.ml43jianfei.client1088793.view.CListGalleryView;
import www.ml43jianfei.client1088793.view.CListGridImgTxtView;
import www.ml43jianfei.client1088793.view.CListGridView;
import www.ml43jianfei.client1088793.view.CListMapView;
import www.ml43jianfei.client1088793.view.CListView;
import www.ml43jianfei.client1088793.view.CShakeView;
import www.ml43jianfei.client1088793.view.ContentShowView;

/**
 * The start and the home screen, first run, notices, the
 * launch advert, pushed content, opening home entries, a failed start, sub-tabs, the side drawer
 * and the page menu bar, each from the launcher against stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest extends JobTest {

    private static SharedPreferences login() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
    }

    /** Marks today's notice check as done, so the daily notice stays out of the way. */
    private static void noticeCheckedOn(String day) {
        login().edit().putString("NotifyLastCheckDate", day).commit();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** The shown dialog whose message is the given text; null if none. */
    private static AlertDialog dialogSaying(String message) {
        for (Dialog dialog : ShadowAlertDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()
                    && message.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    private static AlertDialog waitForDialogSaying(String message) {
        waitUntil(() -> dialogSaying(message) != null);
        AlertDialog dialog = dialogSaying(message);
        assertNotNull("no dialog saying " + message, dialog);
        return dialog;
    }

    private static void tap(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    /** Lets the main looper's clock run on by ms milliseconds. */
    private static void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * The item of the page the activity opened last, once it has. (The goods page itself is not
     * built here: its picture player thread outlives the test.)
     */
    private static ActionItem openedItem(Activity from) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), intent.getComponent().getClassName());
        return (ActionItem) intent.getSerializableExtra("ActionItem");
    }

    /** The menu groups as a grid of icons and titles, with the category bar and its option cell below. */
    @Test
    public void startShowsTheMenuGroupsAndTheCategoryBar() {
        main home = startHome();

        GridView grid = main.getGridView(home);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(4, grid.getAdapter().getCount());
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals("News", text(first, R.id.ItemText));
        assertNotNull(((ImageView) first.findViewById(R.id.ItemImage)).getDrawable());
        assertEquals("Every list style", main.getGridData(home).get(0).get("ItemComment"));
        assertTrue(home.getFileStreamPath("ZHUI_ICONCACHE_m1_" + DensityUtil.md5(server.base
                + "/utility/ImageShow.ashx?U=menu1_64x64") + ".png").exists());

        GridView categories = main.getCategoryGrid(home);
        assertEquals(4, categories.getAdapter().getCount());
        assertEquals(4, categories.getNumColumns());
        assertEquals("Cart", text(categories.getAdapter().getView(1, null, categories), R.id.ItemText));
        assertEquals(home.getString(R.string.option), text(categories.getAdapter().getView(3, null, categories), R.id.ItemText));
        assertFalse(main.isContentLoading(home));
    }

    /** With layout mode 1 the groups are a list of icons, titles and subtitles; a row opens its group. */
    @Test
    public void startShowsTheMenuGroupsAsAList() throws Exception {
        server.stop();
        server = new StubServer("--home", "list");
        signIn("Tdemo");
        noticeCheckedOn(today());
        main home = startHome();
        ListView list = main.getListView(home);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, main.getGridView(home).getVisibility());
        assertEquals(4, list.getAdapter().getCount());
        View row = list.getChildAt(2);
        assertEquals("Shop", text(row, R.id.title));
        assertEquals("Goods, cart and orders", text(row, R.id.summary));
        assertNotNull(((ImageView) row.findViewById(R.id.listicon)).getDrawable());

        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("Brewing green tea", followWhenStarted(home).titleView.getText().toString());
    }

    /** A start configuration with a module page shows that page as the home. */
    @Test
    public void startShowsAModulePageHome() throws Exception {
        server.stop();
        server = new StubServer("--home", "module");
        signIn("Tdemo");
        noticeCheckedOn(today());
        main home = startHome();
        assertEquals(View.VISIBLE, main.getContentView(home).getVisibility());
        assertEquals(View.GONE, main.getGridView(home).getVisibility());
        assertTrue(main.getResourceManager(home).getChildCount() > 0);
        assertEquals(View.VISIBLE, main.getCategoryGrid(home).getVisibility());
    }

    /** No account and AutoReg empty: the choice; "register automatically" makes an account and keeps it. */
    @Test
    public void firstRunRegistersAnAccountAutomatically() {
        noticeCheckedOn(today());
        main home = startHome();
        AlertDialog choice = waitForDialogSaying(home.getString(R.string.FirstStr));
        assertEquals(home.getString(R.string.autoreg), choice.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

        tap(choice, AlertDialog.BUTTON_NEGATIVE);
        waitUntil(() -> main.loggedIn);

        assertTrue(main.loggedIn);
        String token = login().getString("loginstr", "");
        assertTrue(token, token.startsWith("T"));
        assertEquals(token, AppConfig.token);
        String user = login().getString("username", "");
        String password = login().getString("password", "");
        assertTrue(user, user.startsWith("user"));
        AlertDialog account = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Account created", shadowOf(account).getTitle().toString());
        String message = shadowOf(account).getMessage().toString();
        assertTrue(message, message.contains(user + "\n" + home.getString(R.string.password)) && message.contains(password));
    }

    /** "sign in" opens the log-in page for a result; coming back from it loads the home again. */
    @Test
    public void firstRunSignInOpensTheLogInPageAndReloadsAfterIt() {
        noticeCheckedOn(today());
        main home = startHome();
        ContentList before = main.getLoadData(home);
        tap(waitForDialogSaying(home.getString(R.string.FirstStr)), AlertDialog.BUTTON_POSITIVE);

        Intent started = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("isExtends", false));

        shadowOf(home).receiveResult(started, Activity.RESULT_OK, null);
        waitUntil(() -> main.getLoadData(home) != before && !main.isContentLoading(home));
        assertTrue(main.getLoadData(home) != before);
    }

    /** The daily notice, once a day; "later" keeps it, "do not remind" passes it; then the update notice. */
    @Test
    public void dailyNoticeThenUpdateNotice() {
        signIn("Tdemo");
        main home = startHome();
        AlertDialog notice = waitForDialogSaying("Welcome to the new shop.");
        assertEquals(home.getString(R.string.notremind), notice.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        tap(notice, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(today(), login().getString("NotifyLastCheckDate", ""));

        // The same day: no notice.
        ShadowAlertDialog.reset();
        home = startHome();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The next day: the same notice, as it was put off.
        noticeCheckedOn("2000-01-01");
        home = startHome();
        tap(waitForDialogSaying("Welcome to the new shop."), AlertDialog.BUTTON_POSITIVE);
        assertEquals("1", login().getString("NotifyLastID", ""));

        noticeCheckedOn("2000-01-01");
        home = startHome();
        AlertDialog update = waitForDialogSaying("Version 2.1 is out.");
        assertEquals(home.getString(R.string.update), update.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        tap(update, AlertDialog.BUTTON_POSITIVE);
        Intent download = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(server.base + "/download/app.apk", download.getDataString());
        assertEquals("2", login().getString("NotifyLastID", ""));
    }

    /** The launch advert shows over the home; a tap on it opens its item. Not again within its interval. */
    @Test
    public void launchAdvertOpensItsItem() {
        signIn("Tdemo");
        noticeCheckedOn(today());
        main home = startHome();
        View advert = main.getOverlayView(home);
        assertEquals(View.VISIBLE, advert.getVisibility());
        ImageView picture = (ImageView) home.findViewById(R.id.advImg);
        assertNotNull(picture.getDrawable());

        picture.performClick();
        assertEquals(View.GONE, advert.getVisibility());
        assertEquals("Longjing tea", openedItem(home).title);

        main again = startHome();
        assertEquals(View.GONE, main.getOverlayView(again).getVisibility());
    }

    /** Started with the push extras of a group it opens the group's first item with the group as tabs; of an item, that item. */
    @Test
    public void pushedContentOpensItsGroupOrItem() {
        signIn("Tdemo");
        noticeCheckedOn(today());
        main home = startPushed(2, 1);
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        ActionItem first = (ActionItem) intent.getSerializableExtra("ActionItem");
        InnerItem tabs = (InnerItem) intent.getSerializableExtra("InnerItem");
        assertEquals("News", first.title);
        assertTrue(tabs.hasSubTabs);
        assertEquals("Gallery", tabs.subMenu.items.get(1).title);
        assertEquals("News and topics", ((ListInfo) intent.getSerializableExtra("ListInfo")).title);

        assertEquals("Longjing tea", openedItem(startPushed(1, 9001)).title);
    }

    /** Pushed content the server does not know opens nothing; the home still shows. */
    @Test
    public void pushedContentTheServerDoesNotKnowOpensNothing() {
        signIn("Tdemo");
        noticeCheckedOn(today());
        main home = startPushed(1, 9999);
        main other = startPushed(2, 99);
        idle();
        assertNull(shadowOf(home).peekNextStartedActivity());
        assertNull(shadowOf(other).peekNextStartedActivity());
        assertEquals(4, main.getGridView(other).getAdapter().getCount());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    private static main startPushed(int type, int id) {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), main.class).putExtra("ZhuiType", type).putExtra("ZhuiID", id)
                .putExtra("NewContent", "New arrivals");
        main home = Robolectric.buildActivity(main.class, push).setup().get();
        // The pushed content is posted before the home.
        waitUntil(() -> home.findViewById(R.id.splash).getVisibility() == View.GONE);
        return home;
    }

    /** A home menu entry opens its group's first page with the group as tabs; a category its page; the last cell the options. */
    @Test
    public void homeEntriesOpenTheirPages() {
        signIn("Tdemo");
        noticeCheckedOn(today());
        main home = startHome();
        GridView grid = main.getGridView(home);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        BaseActivity reading = followWhenStarted(home);
        assertEquals(7, ((ViewGroup) reading.findViewById(R.id.subtabview)).getChildCount());
        assertEquals("Brewing green tea", reading.titleView.getText().toString());
        assertTrue(reading.mainContainer.getChildAt(0) instanceof ContentShowView);

        GridView categories = main.getCategoryGrid(home);
        categories.getChildAt(0).performClick();
        BaseActivity news = followWhenStarted(home);
        assertTrue(news.mainContainer.getChildAt(0) instanceof CListView);
        assertEquals("News and topics", news.titleView.getText().toString());

        categories.getChildAt(3).performClick();
        Intent options = shadowOf(home).getNextStartedActivity();
        assertEquals(OptionListActivity.class.getName(), options.getComponent().getClassName());
        assertFalse(options.getBooleanExtra("HideAccount", true));
    }

    private static BaseActivity followWhenStarted(Activity from) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        BaseActivity page = follow(from);
        assertNotNull(page);
        waitUntil(() -> page.mainContainer.getChildCount() > 0);
        return page;
    }

    /** In the home page, links to an action and to a menu group open them; a web link loads in place. */
    @Test
    public void homePageLinksOpenTheirPages() throws Exception {
        server.stop();
        server = new StubServer("--home", "html");
        signIn("Tdemo");
        noticeCheckedOn(today());
        // The host's web view reports each page it loads as finished.
        ActivityController<main> controller = Robolectric.buildActivity(main.class).create();
        WebView web = main.getWebView(controller.get());
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        main home = controller.start().resume().visible().get();
        waitUntil(() -> home.findViewById(R.id.splash).getVisibility() == View.GONE);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Green Tea House"));
        assertEquals(View.VISIBLE, web.getVisibility());

        WebViewClient client = shadowOf(web).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(web, "action:0"));
        BaseActivity news = followWhenStarted(home);
        assertTrue(news.mainContainer.getChildAt(0) instanceof CListView);

        assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:2"));
        BaseActivity reading = followWhenStarted(home);
        assertEquals(7, ((ViewGroup) reading.findViewById(R.id.subtabview)).getChildCount());

        assertFalse(client.shouldOverrideUrlLoading(web, server.base + "/content/about.html"));
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:shop@example.com"));
    }

    /** An entry whose page the server refuses shows the server's message and opens nothing. */
    @Test
    public void entryTheServerRefusesShowsItsMessage() throws Exception {
        signIn("Tdemo");
        noticeCheckedOn(today());
        main home = startHome();
        answerEverything("{\"StatusInfo\": {\"Status\": \"0\", \"Message\": \"Closed for stocktaking\"}}");
        main.getCategoryGrid(home).getChildAt(0).performClick();
        waitForDialogSaying("Closed for stocktaking");
        assertNull(shadowOf(home).peekNextStartedActivity());
    }

    /** A list with nothing in it opens nothing; the server's word on it is shown. */
    @Test
    public void entryWithAnEmptyListOpensNothing() throws Exception {
        signIn("Tdemo");
        noticeCheckedOn(today());
        main home = startHome();
        answerEverything("{\"StatusInfo\": {\"Status\": \"1\", \"Message\": \"Nothing here yet\"}, \"Items\": []}");
        main.getCategoryGrid(home).getChildAt(0).performClick();
        waitForDialogSaying("Nothing here yet");
        assertNull(shadowOf(home).peekNextStartedActivity());
    }

    /** With the server stopped the start offers retry and close; retry loads once it is back; leaving asks first. */
    @Test
    public void failedStartRetriesUntilTheServerIsBackAndLeavingAsks() throws Exception {
        signIn("Tdemo");
        String stopped = server.base;
        server.stop();
        System.setProperty("server_url", stopped);
        main home = Robolectric.buildActivity(main.class).setup().get();
        AlertDialog failed = waitForDialog();
        assertEquals(home.getString(R.string.retry), failed.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals(home.getString(R.string.closeapp), failed.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        ShadowAlertDialog.reset();
        tap(failed, AlertDialog.BUTTON_POSITIVE);
        failed = waitForDialog();

        server = new StubServer();
        tap(failed, AlertDialog.BUTTON_POSITIVE);
        waitUntil(() -> home.findViewById(R.id.splash).getVisibility() == View.GONE);
        assertEquals(4, main.getGridView(home).getAdapter().getCount());

        ShadowAlertDialog.reset();
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog leave = waitForDialogSaying(home.getString(R.string.warnstring5));
        tap(leave, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        leave = waitForDialogSaying(home.getString(R.string.warnstring5));
        assertTrue(exitsOnTap(leave.getButton(AlertDialog.BUTTON_POSITIVE)));
        assertTrue(home.isFinishing());
    }

    /**
     * Taps the view and tells whether that ends the program (System.exit), which is stopped here
     * so the tests go on. Skipped where this JVM allows no security manager.
     */
    @SuppressWarnings("removal")
    private static boolean exitsOnTap(View view) {
        SecurityManager before = System.getSecurityManager();
        try {
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkPermission(java.security.Permission permission) {
                }

                @Override
                public void checkExit(int status) {
                    throw new SecurityException("exit " + status);
                }
            });
        } catch (UnsupportedOperationException e) {
            Assume.assumeNoException(e);
        }
        try {
            view.performClick();
            idle();
            return false;
        } catch (RuntimeException e) {
            for (Throwable cause = e; cause != null; cause = cause.getCause()) {
                if (cause instanceof SecurityException && "exit 0".equals(cause.getMessage())) {
                    return true;
                }
            }
            throw e;
        } finally {
            System.setSecurityManager(before);
        }
    }

    /** A start configuration the server answers with a failed status shows its message; close ends the launcher. */
    @Test
    public void startRefusedByTheServerShowsItsMessageAndClose() throws Exception {
        signIn("Tdemo");
        noticeCheckedOn(today());
        answerEverything("{\"StatusInfo\": {\"Status\": \"0\", \"Message\": \"Closed for maintenance\"}}");
        main home = Robolectric.buildActivity(main.class).setup().get();
        AlertDialog failed = waitForDialogSaying("Closed for maintenance");
        assertEquals(View.VISIBLE, home.findViewById(R.id.splash).getVisibility());
        tap(failed, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(home.isFinishing());
    }

    /** An empty reply to the start configuration offers retry, which loads the home from a working server. */
    @Test
    public void emptyReplyToTheStartOffersRetry() throws Exception {
        signIn("Tdemo");
        noticeCheckedOn(today());
        String working = server.base;
        answerEverything("");
        main home = Robolectric.buildActivity(main.class).setup().get();
        AlertDialog failed = waitForDialog();
        assertNull(main.getLoadData(home));
        System.setProperty("server_url", working);
        tap(failed, AlertDialog.BUTTON_POSITIVE);
        waitUntil(() -> home.findViewById(R.id.splash).getVisibility() == View.GONE);
        assertEquals(4, main.getGridView(home).getAdapter().getCount());
    }

    /** Opens the home's first menu group, News: a list page with the group's eleven entries as tabs. */
    private static BaseActivity openNews() {
        signIn("Tdemo");
        noticeCheckedOn(today());
        main home = startHome();
        GridView grid = main.getGridView(home);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        return followWhenStarted(home);
    }

    /** Each tab of a group loads its own page below the tab strip and is marked as the current one. */
    @Test
    public void eachSubTabLoadsItsPage() {
        BaseActivity news = openNews();
        ViewGroup tabs = (ViewGroup) news.findViewById(R.id.subtabview);
        assertEquals(11, tabs.getChildCount());
        assertEquals("Pictures", ((SubTabBarItem) tabs.getChildAt(2)).nameView.getText().toString());
        Class<?>[] pages = {CListView.class, CListView.class, CListGridView.class, CListGalleryView.class,
                CListGridImgTxtView.class, CListFullView.class, CListMapView.class, CShakeView.class};
        int current = news.getResources().getColor(R.color.submenuCurrentColor);
        for (int i = pages.length - 1; i >= 0; i--) {
            View before = news.mainContainer.getChildAt(0);
            tabs.getChildAt(i).performClick();
            waitUntil(() -> news.mainContainer.getChildCount() > 0 && news.mainContainer.getChildAt(0) != before);
            assertEquals("tab " + i, pages[i], news.mainContainer.getChildAt(0).getClass());
            assertEquals(1, news.mainContainer.getChildCount());
            assertEquals(current, ((SubTabBarItem) tabs.getChildAt(i)).nameView.getCurrentTextColor());
            assertTrue(current != ((SubTabBarItem) tabs.getChildAt(i + 1)).nameView.getCurrentTextColor());
            pass(1000);             // the strip scrolls to the tab, as far as it goes
            View strip = news.findViewById(R.id.subtabscrollview);
            strip.computeScroll();  // what the next frame drawn does (Robolectric draws none)
            assertEquals("tab " + i, Math.min(tabs.getChildAt(i).getLeft(), tabs.getWidth() - strip.getWidth()), strip.getScrollX());
        }
    }

    /** The first-use tip hides by itself; a short drag snaps back, back slides the drawer in, a drag past it or the left button closes the page. */
    @Test
    public void sideDrawerSnapsBackOrClosesThePage() {
        BaseActivity news = openNews();
        View tip = news.findViewById(R.id.tiplayout);
        assertEquals(View.VISIBLE, tip.getVisibility());
        pass(2000);
        assertEquals(View.GONE, tip.getVisibility());

        // The page follows the finger; let go short of the drawer's width it slides back.
        View page = news.findViewById(R.id.mainLayout);
        long down = drag(news.mainContainer, 60);
        assertEquals(60, margin(page));
        news.mainContainer.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, 70, 200, 0));
        waitUntil(() -> margin(page) == 0);
        assertEquals(0, margin(page));

        // Back while the drawer is out slides it in and keeps the page.
        drag(news.mainContainer, 60);
        assertTrue(news.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        waitUntil(() -> margin(page) == 0);
        assertEquals(0, margin(page));
        assertFalse(news.isFinishing());

        down = drag(news.mainContainer, 170);
        news.mainContainer.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, 180, 200, 0));
        assertTrue(news.isFinishing());

        BaseActivity other = openNews();
        other.leftButton.performClick();
        assertTrue(other.isFinishing());
    }

    private static int margin(View view) {
        return ((RelativeLayout.LayoutParams) view.getLayoutParams()).leftMargin;
    }

    /** A finger put down on the view and dragged dx pixels to the right, in steps of 10; the time it went down. */
    private static long drag(View view, int dx) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 200, 0));
        for (int x = 20; x <= 10 + dx; x += 10) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + x, MotionEvent.ACTION_MOVE, x, 200, 0));
        }
        return down;
    }

    /** The menu button shows the page's menu bar: refresh loads the list again, home goes back home, options opens the options menu. */
    @Test
    public void pageMenuBarRefreshesGoesHomeAndOpensOptions() {
        BaseActivity news = openNews();
        CListView list = (CListView) news.mainContainer.getChildAt(0);
        ListInfo shown = CListView.getResult(list);
        int rows = CListView.getItems(list).size();
        news.menuButton.performClick();
        pass(300);
        assertEquals(View.VISIBLE, news.menuBar.getVisibility());
        GridView menu = (GridView) news.menuBar.findViewById(R.id.basemenubar_grid);
        assertEquals(3, menu.getAdapter().getCount());
        assertEquals(news.getString(R.string.refresh), text(menu.getChildAt(0), R.id.name));
        assertEquals(news.getString(R.string.backhome), text(menu.getChildAt(1), R.id.name));

        menu.getChildAt(0).performClick();
        assertTrue(CListView.getItems(list).isEmpty());
        waitUntil(() -> CListView.getResult(list) != shown);
        assertEquals(rows, CListView.getItems(list).size());

        menu.getChildAt(1).performClick();
        Intent home = shadowOf(news).getNextStartedActivity();
        assertEquals(main.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
        pass(300);
        assertEquals(View.GONE, news.menuBar.getVisibility());

        news.menuButton.performClick();
        pass(300);
        assertNull(shadowOf(news).getOptionsMenu());
        menu.getChildAt(2).performClick();
        idle();
        assertNotNull(shadowOf(news).getOptionsMenu());
    }

    private HttpServer answering;

    /** From now on the app's server answers every call with this body (a server in trouble). */
    private void answerEverything(String body) throws IOException {
        answering = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answering.createContext("/", exchange -> {
            byte[] data = body.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, data.length == 0 ? -1 : data.length);
            exchange.getResponseBody().write(data);
            exchange.close();
        });
        answering.start();
        System.setProperty("server_url", "http://127.0.0.1:" + answering.getAddress().getPort());
    }

    @After
    public void stopAnswering() {
        if (answering != null) {
            answering.stop(0);
        }
    }
}
