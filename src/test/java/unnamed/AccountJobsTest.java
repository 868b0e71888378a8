/*
 * Drives the app's account, settings and shop log-in screens under Robolectric, from the launcher,
 * against the stub server that the base class keeps in the server field. Each test seeds state in
 * the "login" preferences first, because the launcher and the pages read it when they open. It
 * then reaches a page by tapping through the category bar, the option list, the about dialog or
 * the account list, types into forms and taps buttons. Results are waited for as toasts, dialogs
 * or finishing pages, then checked in the preferences, AppConfig.token and the stub's own state
 * through serverCall. Stopping the server and keeping its base URL makes requests fail to connect,
 * and requestOf swaps in a recorder to capture what is sent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.ChangePasswordActivity;
import www.ml43jianfei.client1088793.ChangeUsernameActivity;
import www.ml43jianfei.client1088793.CheckNewService;
import www.ml43jianfei.client1088793.LocalSettingsActivity;
import www.ml43jianfei.client1088793.LoginActivity;
import www.ml43jianfei.client1088793.ManageAccountActivity;
import www.ml43jianfei.client1088793.MyApplication;
import www.ml43jianfei.client1088793.RegActivity;
import www.ml43jianfei.client1088793.UserInfoActivity;
import www.ml43jianfei.client1088793.OptionListActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.main;
import www.ml43jianfei.client1088793.view.WeShopDetailPageView;
import www.ml43jianfei.client1088793.view.WeShopLoginView;

/**
 * The option list, update check, local settings, log-in,
 * about and account management, user info and log-out, user name and password changes,
 * registration, the shop's phone log-in and its log-in check, each from the launcher against
 * stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends JobTest {

    // ---------------------------------------------------------------- helpers

    static SharedPreferences login() {
        // Mode 0 is the private mode. The token (loginstr), the user name, the kept password and
        // NotifyLastCheckDate all live in this one file, which the tests read back to check what
        // the pages stored.
        return RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
    }

    /** Today's notice taken as read, so that it stays out of the way. */
    static void noticeRead() {
        // The pattern gives a four-digit year, a two-digit month and a two-digit day joined by
        // dashes.
        login().edit().putString("NotifyLastCheckDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date())).commit();
    }

    /** A seeded user as log-in keeps them: token and name. */
    static void signedIn(String token, String name) {
        // signIn is the base class's seeding of the token. The name is written after it to the
        // same preferences the log-in page fills, and noticeRead comes last so today's notice does
        // not open over the page under test.
        signIn(token);
        login().edit().putString("username", name).commit();
        noticeRead();
    }

    /** From the launcher: the last cell of the category bar, the option list it opens. */
    static OptionListActivity options() {
        // The launcher opens with the stored account, so any seeding has to come before this call.
        main home = startHome();
        GridView bar = main.getCategoryGrid(home);
        // The option cell is the grid's last child. performClick returns true only when the cell
        // has a click listener, so a cell without one fails here rather than later.
        assertTrue(bar.getChildAt(bar.getChildCount() - 1).performClick());
        // follow gives back the page that home started, cast to the type the caller expects.
        return follow(home);
    }

    static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<String>();
        // Only rows laid out as children of the list are read, so the result is the titles visible
        // on screen, in row order.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.text)).getText().toString());
        }
        return titles;
    }

    /** Taps the option row with the given title. */
    static void tapOption(OptionListActivity options, int title) {
        ListView list = options.optionList;
        // indexOf gives -1 for a title that is not on screen. The assertion's message is the title
        // itself, so a failure names the missing option.
        int i = titles(list).indexOf(options.getString(title));
        assertTrue(options.getString(title), i >= 0);
        // The child index equals the title's index, because titles was built from the same
        // children in the same order.
        assertTrue(list.getChildAt(i).performClick());
    }

    static String message(AlertDialog dialog) {
        // String.valueOf turns a dialog without a message into the text "null" instead of
        // throwing.
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    static void tap(AlertDialog dialog, int button) {
        // idle after the click lets the work posted by the button's handler run before the caller
        // reads any state.
        assertTrue(dialog.getButton(button).performClick());
        idle();
    }

    static String toast() {
        // Waits for any toast at all. The reset below clears it, so the next call waits for a new
        // toast instead of returning this one again.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    // ---------------------------------------------------------------- option list

    /** The shipped rules (AutoUpdate "1", SCID not 73837) show all six entries. */
    @Test
    public void optionCellOpensTheOptionList() {
        signedIn("Tdemo", "demo");
        OptionListActivity options = options();
        // The option list reads the shipped rules; hideAccount stays false unless the home
        // configuration sets HideAccount, as the hidden-account test shows.
        assertFalse(options.hideAccount);
        assertEquals(java.util.Arrays.asList("Scan code", "Notification settings", "Check for updates",
                "Share this app", "About", "Feedback"), titles(options.optionList));
        // Every visible row must also carry an icon, not just a title.
        for (int i = 0; i < options.optionList.getChildCount(); i++) {
            assertNotNull(((ImageView) options.optionList.getChildAt(i).findViewById(R.id.image)).getDrawable());
        }
    }

    // ---------------------------------------------------------------- update

    /** The server's newer version: the dialog with the versions and notes; "update" opens the download. */
    @Test
    public void updateCheckShowsTheNewVersionAndOpensItsDownload() {
        signedIn("Tdemo", "demo");
        OptionListActivity options = options();
        tapOption(options, R.string.updatesoftware);
        // The update check answers with a dialog only when the server reports a newer version.
        AlertDialog dialog = waitForDialog();
        assertEquals("Current version：1.0\nNew version：2.1\nWhat is new：Faster pages and a new cart.", message(dialog));
        tap(dialog, AlertDialog.BUTTON_POSITIVE);
        // The positive button does not download anything itself; it starts a view intent on the
        // server's download path.
        Intent download = shadowOf(options).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(server.base + "/download/app.apk", download.getDataString());
    }

    /** Without a newer version the server's failed status is shown; without a server the error. */
    @Test
    public void updateCheckFailureShowsTheMessage() throws Exception {
        // The default stub is replaced by one started with "--newest", which answers the update
        // check with a failed status.
        server.stop();
        server = new StubServer("--newest");
        signedIn("Tdemo", "demo");
        OptionListActivity options = options();
        tapOption(options, R.string.updatesoftware);
        assertEquals("You have the newest version", toast());
        // A failed status is shown as a toast only, with no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        server.stop();
        // The property keeps pointing at the stopped server's base, so the next request fails to
        // connect rather than reaching a different server.
        System.setProperty("server_url", server.base);
        tapOption(options, R.string.updatesoftware);
        // Matching on "onnect" accepts the connection error's text whether it starts with a
        // capital or not.
        assertTrue(toast().contains("onnect"));      // the connection's failure
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    // ---------------------------------------------------------------- local settings

    /** Taps the settings row of the given preference, as the list shows it. */
    static void tapSetting(LocalSettingsActivity settings, String key) {
        ListView list = settings.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are matched by identity with the Preference object, not by title. A key the
            // list does not show falls through to the AssertionError below, which names the key.
            if (list.getAdapter().getItem(i) == settings.findPreference(key)) {
                // A freshly made row view is passed as the clicked view; the list needs a view,
                // and this one need not be attached.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                idle();
                return;
            }
        }
        throw new AssertionError(key);
    }

    /** Taps a setting with a list of choices and picks the choice with the given text. */
    static void choose(LocalSettingsActivity settings, String key, String entry) {
        tapSetting(settings, key);
        ListPreference preference = (ListPreference) settings.findPreference(key);
        // A list preference shows its choices in a dialog. indexOf gives -1 when entry is not
        // among the preference's entries, so a wrong entry text picks no choice and the summary
        // check after it fails.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(
                java.util.Arrays.asList(preference.getEntries()).indexOf(entry));
        idle();
    }

    static String summary(LocalSettingsActivity settings, String key) {
        // String.valueOf turns a null summary into "null".
        return String.valueOf(settings.findPreference(key).getSummary());
    }

    /** Notification on and off (the check service, PushType "http"), interval, quiet hours, vibrate. */
    @Test
    public void localSettingsAreStoredAndShown() {
        signedIn("Tdemo", "demo");
        OptionListActivity options = options();
        tapOption(options, R.string.noticesetting);
        LocalSettingsActivity settings = follow(options);
        // The settings page writes to the default preferences file, named after the package with
        // "_preferences" added.
        SharedPreferences prefs = settings.getSharedPreferences("www.ml43jianfei.client1088793_preferences", 0);
        String service = CheckNewService.class.getName();

        assertEquals("Off", summary(settings, "bgnotification"));
        // Switching notification on starts CheckNewService and switching it off stops it. Each
        // change is checked both in the summary and in the stored boolean.
        tapSetting(settings, "bgnotification");
        assertEquals("On", summary(settings, "bgnotification"));
        assertTrue(prefs.getBoolean("bgnotification", false));
        assertEquals(service, shadowOf(settings).getNextStartedService().getComponent().getClassName());
        tapSetting(settings, "bgnotification");
        assertEquals("Off", summary(settings, "bgnotification"));
        // The default of true is used so that a missing key cannot pass this check.
        assertFalse(prefs.getBoolean("bgnotification", true));
        assertEquals(service, shadowOf(settings).getNextStoppedService().getComponent().getClassName());

        assertEquals("Every 30 minutes", summary(settings, "interval"));
        // Choosing "Every 2 hours" stores 120, the interval in minutes. The default summary of 30
        // minutes follows the same unit.
        choose(settings, "interval", "Every 2 hours");
        assertEquals("Every 2 hours", summary(settings, "interval"));
        assertEquals("120", prefs.getString("interval", ""));
        // A new interval stops the service and then starts it again, so the new value takes
        // effect.
        assertEquals(service, shadowOf(settings).getNextStoppedService().getComponent().getClassName());
        assertEquals(service, shadowOf(settings).getNextStartedService().getComponent().getClassName());

        choose(settings, "starttime", "22:00");
        choose(settings, "endtime", "7:00");
        assertEquals("22:00", summary(settings, "starttime"));
        assertEquals("7:00", summary(settings, "endtime"));
        // The quiet hours are stored as the hour alone: "22:00" is kept as "22" and "7:00" as "7".
        assertEquals("22", prefs.getString("starttime", ""));
        assertEquals("7", prefs.getString("endtime", ""));

        tapSetting(settings, "vibrate");
        assertEquals("On", summary(settings, "vibrate"));
        assertTrue(prefs.getBoolean("vibrate", false));

        // Opened again, each setting shows what was stored.
        tapOption(options, R.string.noticesetting);
        // The page is opened again from the same option list, so the summaries here come from
        // storage, not from the first page's views.
        LocalSettingsActivity again = follow(options);
        assertEquals("Off", summary(again, "bgnotification"));
        assertEquals("Every 2 hours", summary(again, "interval"));
        assertEquals("22:00", summary(again, "starttime"));
        assertEquals("On", summary(again, "vibrate"));
    }

    // ---------------------------------------------------------------- log-in

    /** The first run without an account: the choice's "sign in" opens the log-in page. */
    static LoginActivity loginFromFirstRun() {
        noticeRead();
        main home = startHome();
        // Without a stored account the launcher first asks how to go on. Its positive button opens
        // the log-in page.
        AlertDialog choice = waitForDialog();
        assertEquals(home.getString(R.string.FirstStr), message(choice));
        tap(choice, AlertDialog.BUTTON_POSITIVE);
        return follow(home);
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void tap(View root, int id) {
        // Asserting performClick makes a view without a click listener fail at the tap itself.
        assertTrue(root.findViewById(id).performClick());
    }

    /** A wrong password shows the server's message; the right one keeps the token and returns. */
    @Test
    public void logInWithUserNameAndPassword() {
        LoginActivity page = loginFromFirstRun();
        View form = page.mainContainer;
        type(form, R.id.username, "demo");
        type(form, R.id.password, "demo12");
        tap(form, R.id.login);
        // The wrong password leaves the page open and shows the server's message as a toast.
        assertEquals("Wrong user name or password", toast());
        assertFalse(page.isFinishing());

        // The password is typed with spaces around it and still logs in.
        type(form, R.id.password, " demo123 ");
        tap(form, R.id.login);
        waitUntil(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        String token = login().getString("loginstr", "");
        // Log-in keeps a new token starting with "T", different from the seeded one, and sets it
        // as AppConfig.token too.
        assertTrue(token, token.startsWith("T") && !token.equals("Tdemo"));
        assertEquals(token, AppConfig.token);
        assertEquals("demo", login().getString("username", ""));
        // The default "x" tells an absent key from an empty one: log-in writes the password key,
        // but writes it empty.
        assertEquals("", login().getString("password", "x"));
    }

    /** Without the server, log-in and the user name change show the error and stay open. */
    @Test
    public void accountRequestsWithoutTheServerShowTheError() throws Exception {
        LoginActivity page = loginFromFirstRun();
        // Once the page is open the server is stopped, and its URL stays set, so the log-in
        // request fails to connect.
        server.stop();
        System.setProperty("server_url", server.base);
        type(page.mainContainer, R.id.username, "demo");
        type(page.mainContainer, R.id.password, "demo123");
        tap(page.mainContainer, R.id.login);
        assertTrue(toast().contains("onnect"));
        assertFalse(page.isFinishing());
        // A failed log-in stores no token.
        assertEquals("", login().getString("loginstr", ""));

        // A new stub is started so the option list and account pages can load before the server is
        // stopped again for the rename.
        server = new StubServer();
        signedIn("Tdemo", "demo");
        ChangeUsernameActivity rename = manage(account(options()), 0);
        server.stop();
        System.setProperty("server_url", server.base);
        type(rename.mainContainer, R.id.cpwd, "demo123");
        type(rename.mainContainer, R.id.newname, "demo2");
        tap(rename.mainContainer, R.id.mnameconfirm);
        assertTrue(toast().contains("onnect"));
        assertFalse(rename.isFinishing());
        // A failed rename keeps the old user name.
        assertEquals("demo", login().getString("username", ""));
    }

    /** The request that tap sends, as "URL body", taken by a server that refuses it. */
    static String requestOf(Runnable tap) throws Exception {
        // The list is filled on the recorder's own thread and read here, so a copy-on-write list
        // is used.
        List<String> sent = new java.util.concurrent.CopyOnWriteArrayList<String>();
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        HttpServer recorder = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        recorder.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
            // Every request is refused with a failed status, so the app does not go on to pages
            // that would need a real reply.
            byte[] reply = "{\"StatusInfo\":{\"Status\":\"0\",\"Message\":\"Refused\"}}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
            // The request is kept as the URI with its query, a space, then the body.
            sent.add(exchange.getRequestURI() + " " + body);
        });
        recorder.start();
        String base = System.getProperty("server_url");
        // The app is pointed at the recorder for the duration of tap only; the finally block
        // restores the old URL and stops the recorder, even when the wait fails.
        System.setProperty("server_url", "http://127.0.0.1:" + recorder.getAddress().getPort());
        try {
            tap.run();
            waitUntil(() -> !sent.isEmpty());
            return sent.get(0);
        } finally {
            System.setProperty("server_url", base);
            recorder.stop(0);
        }
    }

    static void assertPosted(String secret, String request) {
        // The part before the first space is the URI and the part after it the body. The secret
        // must appear in the body and nowhere in the URI.
        assertTrue(request, !request.split(" ")[0].contains(secret) && request.split(" ")[1].contains(secret));
    }

    /** Log-in, the user name and password changes and registration post the passwords, out of the URL. */
    @Test
    public void passwordsArePostedOutOfTheURL() throws Exception {
        LoginActivity page = loginFromFirstRun();
        type(page.mainContainer, R.id.username, "demo");
        type(page.mainContainer, R.id.password, "demo123");
        // Each of the four forms is filled first, and only the tap goes through requestOf, so only
        // the request that tap sends is captured.
        assertPosted("p=demo123", requestOf(() -> tap(page.mainContainer, R.id.login)));

        signedIn("Tdemo", "demo");
        // Position 0 of the account management list is the user name change, and position 1 below
        // is the password change.
        ChangeUsernameActivity rename = manage(account(options()), 0);
        type(rename.mainContainer, R.id.cpwd, "demo123");
        type(rename.mainContainer, R.id.newname, "demo2");
        assertPosted("PassWord=demo123", requestOf(() -> tap(rename.mainContainer, R.id.mnameconfirm)));

        ChangePasswordActivity change = manage(account(options()), 1);
        type(change.mainContainer, R.id.oldpwd, "demo123");
        type(change.mainContainer, R.id.newpwd, "tea456");
        assertPosted("NewPassWord=tea456", requestOf(() -> tap(change.mainContainer, R.id.mpwdconfirm)));

        RegActivity reg = registration();
        type(reg.mainContainer, R.id.regname, "lily");
        type(reg.mainContainer, R.id.regpassword, "tea789");
        assertPosted("PassWord=tea789", requestOf(() -> tap(reg.mainContainer, R.id.reg)));
    }

    // ---------------------------------------------------------------- about, account management

    /** About, then its "account" button: the account management list. */
    static ManageAccountActivity account(OptionListActivity options) {
        tapOption(options, R.string.about);
        // The about dialog's positive button is its account button.
        tap(waitForDialog(), AlertDialog.BUTTON_POSITIVE);
        return follow(options);
    }

    /** Taps row position of the account management list and starts the page it opens. */
    static <T extends Activity> T manage(ManageAccountActivity manage, int position) {
        ListView list = manage.optionList;
        // getChildAt(position) means the row must already be laid out on screen.
        list.performItemClick(list.getChildAt(position), position, position);
        return follow(manage);
    }

    /** The about dialog names the account; its account button lists the account pages. */
    @Test
    public void aboutShowsTheAccountAndOpensAccountManagement() {
        signedIn("Tdemo", "demo");
        OptionListActivity options = options();
        tapOption(options, R.string.about);
        AlertDialog about = waitForDialog();
        assertEquals("Current account：demo\nCurrent version：1.0\nReleased：2014-01-01\nWeb site：http://127.0.0.1:8088"
                + "\nDeveloper：Jianfei\nCopyright：Jianfei", message(about));
        assertEquals("Account", about.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        tap(about, AlertDialog.BUTTON_POSITIVE);
        ManageAccountActivity manage = follow(options);
        ListView list = manage.optionList;
        // The account list has four rows, and the third of them is the account switch.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Switch account", list.getAdapter().getItem(2));

        // Positions 2 and 3 open the log-in page and the user info page.
        assertTrue(manage(manage, 2) instanceof LoginActivity);
        assertTrue(manage(manage, 3) instanceof UserInfoActivity);
    }

    /** A home configuration with HideAccount: the about dialog has no account button. */
    @Test
    public void hiddenAccountLeavesTheAccountButtonOut() throws Exception {
        server.stop();
        // The stub's home configuration "noaccount" sets HideAccount.
        server = new StubServer("--home", "noaccount");
        signedIn("Tdemo", "demo");
        OptionListActivity options = options();
        assertTrue(options.hideAccount);
        tapOption(options, R.string.about);
        AlertDialog about = waitForDialog();
        // The account button is hidden rather than removed: it exists and is GONE.
        assertEquals(View.GONE, about.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        // The negative button still closes the dialog.
        tap(about, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(about.isShowing());
    }

    // ---------------------------------------------------------------- user info, log-out

    /** The user and the unsaved password; log-out asks, "cancel" keeps, "OK" clears the account. */
    @Test
    public void userInfoThenLogOut() {
        signedIn("Tdemo", "demo");
        UserInfoActivity info = manage(account(options()), 3);
        // Without a kept password the page says it is not saved.
        assertEquals("Current user：demo", text(info, R.id.cusertxt));
        assertEquals("Current password：(not saved)", text(info, R.id.cpswtxt));

        tap(info.mainContainer, R.id.userlogout);
        AlertDialog confirm = waitForDialog();
        assertEquals("Sign out of this account?", message(confirm));
        // Cancelling the log-out leaves the page open and the token stored.
        tap(confirm, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(info.isFinishing());
        assertEquals("Tdemo", login().getString("loginstr", ""));

        tap(info.mainContainer, R.id.userlogout);
        tap(waitForDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(info.isFinishing());
        // A log-out finishes the page with result code 1, unlike RESULT_OK.
        assertEquals(1, shadowOf(info).getResultCode());
        assertEquals("", AppConfig.token);
        // Log-out clears the token both in memory and in the preferences. The defaults of "x"
        // prove the keys are written empty, not just absent.
        assertEquals("", login().getString("loginstr", "x"));
        assertEquals("", login().getString("username", "x"));
        SharedPreferences prefs = info.getSharedPreferences("www.ml43jianfei.client1088793_preferences", 0);
        // Log-out also clears TSID and haveSend in the default preferences.
        assertEquals("", prefs.getString("TSID", "x"));
        assertFalse(prefs.getBoolean("haveSend", true));
    }

    /** Not logged in: the user info page of the account management, as a user without an account reaches it. */
    static UserInfoActivity userInfoWithoutAccount() {
        // The token, the in-memory token and the launcher's loggedIn flag are all cleared, so the
        // launcher treats the user as having no account.
        login().edit().putString("loginstr", "").putString("username", "").commit();
        noticeRead();
        AppConfig.token = null;
        main.loggedIn = false;
        ShadowAlertDialog.reset();
        OptionListActivity options = options();
        // Without an account the first-run choice opens over the option list. It is dismissed, and
        // the shadow's latest dialog is reset, so the next dialog waited for is the about dialog.
        AlertDialog choice = waitForDialog();
        assertEquals(options.getString(R.string.FirstStr), message(choice));
        choice.dismiss();
        ShadowAlertDialog.reset();
        return manage(account(options), 3);
    }

    /** The registration page, as a user without an account opens it from the user info page. */
    static RegActivity registration() {
        UserInfoActivity info = userInfoWithoutAccount();
        tap(info.mainContainer, R.id.userlogout);
        // The neutral button of the account choice opens registration and closes the user info
        // page.
        tap(waitForDialog(), AlertDialog.BUTTON_NEUTRAL);
        assertTrue(info.isFinishing());
        return follow(info);
    }

    /** Without an account the button registers; it offers log-in, registration, or an account made for you. */
    @Test
    public void userInfoWithoutAccountOffersTheAccountChoice() {
        UserInfoActivity info = userInfoWithoutAccount();
        // Without an account the log-out button reads "Register".
        assertEquals("Register", text(info, R.id.userlogout));
        tap(info.mainContainer, R.id.userlogout);
        AlertDialog choice = waitForDialog();
        assertEquals(info.getString(R.string.FirstStr), message(choice));
        tap(choice, AlertDialog.BUTTON_POSITIVE);
        // The choice's positive button opens log-in and closes the user info page.
        assertTrue(follow(info) instanceof LoginActivity);
        assertTrue(info.isFinishing());

        info = userInfoWithoutAccount();
        tap(info.mainContainer, R.id.userlogout);
        AlertDialog offer = waitForDialog();
        // The negative button makes an account for the user; loggedIn turns true once it is made.
        tap(offer, AlertDialog.BUTTON_NEGATIVE);
        waitUntil(() -> main.loggedIn);
        // After the account is made no further dialog is shown, because the page it came from has
        // closed.
        assertSame(offer, ShadowAlertDialog.getLatestAlertDialog());    // none on the closed page
        String token = login().getString("loginstr", "");
        assertTrue(token, token.startsWith("T"));
        // The account that is made gets a token starting with "T" and a user name starting with
        // "user".
        assertTrue(login().getString("username", ""), login().getString("username", "").startsWith("user"));
    }

    // ---------------------------------------------------------------- user name, password

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A wrong password is refused with the server's message; the right one renames and keeps the new token. */
    @Test
    public void changeUserName() throws Exception {
        signedIn("Tdemo", "demo");
        ChangeUsernameActivity page = manage(account(options()), 0);
        type(page.mainContainer, R.id.cpwd, "wrong");
        type(page.mainContainer, R.id.newname, "demo2");
        tap(page.mainContainer, R.id.mnameconfirm);
        // A wrong password leaves the page open and keeps the old name.
        assertEquals("The password is wrong", toast());
        assertFalse(page.isFinishing());

        type(page.mainContainer, R.id.cpwd, "demo123");
        tap(page.mainContainer, R.id.mnameconfirm);
        assertEquals("User name changed", toast());
        waitUntil(page::isFinishing);
        assertEquals("demo2", login().getString("username", ""));
        String token = login().getString("loginstr", "");
        // A rename issues a new token, which replaces the seeded one both in the preferences and
        // in AppConfig.token.
        assertTrue(token, token.startsWith("T") && !token.equals("Tdemo"));
        assertEquals(token, AppConfig.token);
        // A log-in with the new name on the stub proves the rename reached the server, not just
        // the preferences.
        assertEquals("Logged in", serverCall("/passport/UserLogin", "u=demo2&p=demo123").getJSONObject("StatusInfo").getString("Message"));
    }

    /** A wrong current password is refused; the right one changes it and forgets the kept one. */
    @Test
    public void changePassword() throws Exception {
        signedIn("Tdemo", "demo");
        // A kept password is seeded so the test can check that a successful change clears it.
        login().edit().putString("password", "demo123").commit();
        ChangePasswordActivity page = manage(account(options()), 1);
        type(page.mainContainer, R.id.oldpwd, "demo");
        type(page.mainContainer, R.id.newpwd, "tea456");
        tap(page.mainContainer, R.id.mpwdconfirm);
        assertEquals("The current password is wrong", toast());
        assertFalse(page.isFinishing());

        type(page.mainContainer, R.id.oldpwd, "demo123");
        tap(page.mainContainer, R.id.mpwdconfirm);
        assertEquals("Password changed", toast());
        waitUntil(page::isFinishing);
        assertEquals("", login().getString("password", "x"));
        // Status "1" shows the stub now accepts the new password.
        assertEquals("1", serverCall("/passport/UserLogin", "u=demo&p=tea456").getJSONObject("StatusInfo").getString("Status"));
    }

    // ---------------------------------------------------------------- registration

    /** A call to stubs/server, for setting up and checking its state. */
    JSONObject serverCall(String name, String query) throws Exception {
        // ".aspx?" and the query are appended to the name. With the "\\A" delimiter the Scanner
        // reads the whole reply as one token, which is then parsed as JSON.
        try (InputStream in = new URL(server.base + name + ".aspx?" + query).openStream()) {
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    /** What stubs/server was told of registrations: "name phone email" each. */
    List<String> registrations() throws Exception {
        // Only events of kind "reg" are kept; other kinds the stub records are skipped.
        JSONArray events = serverCall("/utility/Events", "").getJSONArray("Items");
        List<String> found = new ArrayList<String>();
        for (int i = 0; i < events.length(); i++) {
            JSONObject e = events.getJSONObject(i);
            if (e.getString("Kind").equals("reg")) {
                // trim drops the trailing space when Extra is empty, so a name alone gives "lily",
                // not "lily ".
                found.add((e.getString("Value") + " " + e.getString("Extra")).trim());
            }
        }
        return found;
    }

    /** Name and password are needed (else nothing is sent); phone and e-mail go along when given. */
    @Test
    public void registerANewUser() throws Exception {
        RegActivity page = registration();
        View form = page.mainContainer;
        type(form, R.id.regname, "lily");
        // A name alone sends nothing. A blank name of one space with a password sends nothing
        // either, so a blank name counts as missing.
        tap(form, R.id.reg);
        type(form, R.id.regname, " ");
        type(form, R.id.regpassword, "tea789");
        tap(form, R.id.reg);
        // Because nothing is expected to happen, a fixed pause gives any stray request time to
        // arrive before the checks.
        Thread.sleep(300);
        assertFalse(page.isFinishing());
        assertTrue(registrations().isEmpty());

        // "anna" already exists on the stub, so registering it is refused. The form stays open and
        // no token is stored.
        type(form, R.id.regname, "anna");        // taken: refused, the form stays
        tap(form, R.id.reg);
        Thread.sleep(300);
        idle();
        assertFalse(page.isFinishing());
        assertEquals("", login().getString("loginstr", ""));

        type(form, R.id.regname, "lily");
        tap(form, R.id.reg);
        waitUntil(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("lily", login().getString("username", ""));
        // Registration signs the user in: the stored token and AppConfig.token match and start
        // with "T".
        assertEquals(login().getString("loginstr", ""), AppConfig.token);
        assertTrue(AppConfig.token.startsWith("T"));

        page = registration();
        form = page.mainContainer;
        type(form, R.id.regname, "rose");
        type(form, R.id.regpassword, "tea789");
        type(form, R.id.regphone, "13900000004");
        type(form, R.id.regmail, "rose@example.com");
        tap(form, R.id.reg);
        waitUntil(page::isFinishing);
        // Registering without a phone or e-mail records the name alone; with both, the phone and
        // e-mail follow the name.
        assertEquals(java.util.Arrays.asList("lily", "rose 13900000004 rose@example.com"), registrations());
    }

    // ---------------------------------------------------------------- the shop's phone log-in

    /** Runs the send-code countdown out: each interrupt ends one of its one-second sleeps. */
    static void runOut(TextView button) throws InterruptedException {
        PrintStream err = System.err;
        // Each interrupted sleep prints a stack trace, so System.err is swallowed until the
        // finally block restores it.
        System.setErr(new PrintStream(new ByteArrayOutputStream()));    // each interrupt is printed
        try {
            // At most 400 rounds of about 5 ms each. Each round interrupts every thread whose
            // stack shows CountdownTask and stops once the button is enabled again.
            for (int i = 0; i < 400 && !button.isEnabled(); i++) {
                for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
                    if (java.util.Arrays.toString(thread.getValue()).contains(CountdownTask.class.getName())) {
                        thread.getKey().interrupt();
                    }
                }
                Thread.sleep(5);
                idle();
            }
        } finally {
            System.setErr(err);
        }
    }

    static AlertDialog dialogSaying(String text) {
        // Waits for a dialog whose message is exactly text, so earlier dialogs with other messages
        // do not count.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && text.equals(message(ShadowAlertDialog.getLatestAlertDialog())));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(text, message(dialog));
        return dialog;
    }

    /** A shop user not known to the shop likes a product: the phone log-in; number checks, countdown, code. */
    @Test
    public void shopPhoneLogIn() throws Exception {
        // The shop user is seeded as a user the shop does not know, so liking a product leads to
        // the phone log-in.
        signedIn("Tanna", "anna");
        BaseActivity shop = ShopJobsTest.openShop();
        WeShopDetailPageView product = ShopJobsTest.product(shop);
        // The product page's shop log-in check must finish before the like, because the like reads
        // its result.
        waitUntil(() -> "1".equals(MyApplication.snsLoginWeibo));     // the shop's log-in check
        stopPictureAutoPlay();
        tap(product, R.id.likeLayout);
        // The log-in page is started for a result with this request code.
        assertEquals(60234, shadowOf(shop).peekNextStartedActivityForResult().requestCode);
        BaseActivity page = follow(shop);
        WeShopLoginView form = ShopJobsTest.find(page.mainContainer, WeShopLoginView.class);
        TextView send = (TextView) form.findViewById(R.id.sendText);

        // An empty number gives shoperror3 and a ten-digit number gives shoperror4; neither starts
        // the countdown.
        tap(form, R.id.sendText);
        assertEquals(page.getString(R.string.shoperror3), toast());
        type(form, R.id.login_Phonenumber, "1390000000");
        tap(form, R.id.sendText);
        assertEquals(page.getString(R.string.shoperror4), toast());
        // Eleven digits pass the local checks and start the countdown, even though the server
        // refuses the number.
        type(form, R.id.login_Phonenumber, "23900000003");
        tap(form, R.id.sendText);
        assertFalse(send.isEnabled());
        // The refusal comes as a dialog with the server's message; its negative button closes it.
        dialogSaying("Not a mobile number: 23900000003").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(send.getText().toString().matches("Resend in \\d+ s"));
        // The refused send still leaves a running countdown, which is run out until the button
        // reads "Resend code".
        runOut(send);
        assertEquals("Resend code", send.getText().toString());

        type(form, R.id.login_Phonenumber, "13900000003");
        tap(form, R.id.sendText);
        // A good number starts the countdown from 60.
        waitUntil(() -> send.getText().toString().equals("Resend in 60 s"));
        assertEquals("Resend in 60 s", send.getText().toString());
        // The text message: stubs/server answers a send with the code in its message.
        String code = serverCall("/weshop/login/WsUserLoginSendPhoneCode", "phone=13900000003")
                .getJSONObject("StatusInfo").getString("Message").split(" ")[1];
        // The wrong code is chosen so it can never equal the real one: all ones when the real code
        // is all zeros, else all zeros.
        type(form, R.id.login_code, "000000".equals(code) ? "111111" : "000000");
        tap(form, R.id.login_Button);
        dialogSaying("Wrong code");
        // A wrong code leaves the user outside the shop.
        assertFalse(MyApplication.isWeshopUser);
        type(form, R.id.login_code, code);
        tap(form, R.id.login_Button);
        dialogSaying("Welcome, anna");
        assertTrue(MyApplication.isWeshopUser);
        // The countdown is run out so its thread does not outlive the test.
        runOut(send);
    }

    // ---------------------------------------------------------------- log-in check and cart badge

    /** The product page checks the shop log-in, then shows the cart count; an empty cart hides it. */
    @Test
    public void productPageChecksTheLogInAndShowsTheCartCount() throws Exception {
        signedIn("Tdemo", "demo");
        // Two of one item and one of another are put in the seeded user's cart, so the badge
        // should read 2 + 1 = 3.
        serverCall("/weshop/order/WsShopCartAdd", "ItemID=103&Num=2&loginstr=Tdemo");
        serverCall("/weshop/order/WsShopCartAdd", "ItemID=104&Num=1&loginstr=Tdemo");
        BaseActivity shop = ShopJobsTest.openShop();
        TextView badge = WeShopDetailPageView.getCartCountText(ShopJobsTest.product(shop));
        // The badge stays hidden until the log-in check and the count reply have both come back.
        waitUntil(() -> badge.getVisibility() == View.VISIBLE);
        stopPictureAutoPlay();
        assertEquals("3", badge.getText().toString());
        assertTrue(MyApplication.isWeshopUser);
        assertEquals("1", MyApplication.snsLoginWeibo);

        // Back on the page after the cart was emptied: the count alone is asked for, the badge goes.
        JSONArray shops = serverCall("/weshop/order/WsShopCartList", "loginstr=Tdemo").getJSONArray("Shops");
        // Each cart line of each shop in the cart list is deleted by its CartId, which leaves the
        // cart empty.
        for (int i = 0; i < shops.length(); i++) {
            JSONArray lines = shops.getJSONObject(i).getJSONArray("Items");
            for (int j = 0; j < lines.length(); j++) {
                serverCall("/weshop/order/WsShopCartDel", "loginstr=Tdemo&CartID=" + lines.getJSONObject(j).getLong("CartId"));
            }
        }
        Instrumentation instrumentation = new Instrumentation();
        // Pausing and resuming the shop page makes it ask for the count again. An empty cart then
        // hides the badge instead of showing 0.
        instrumentation.callActivityOnPause(shop);
        instrumentation.callActivityOnResume(shop);
        waitUntil(() -> badge.getVisibility() == View.GONE);
        assertEquals(View.GONE, badge.getVisibility());
    }

    /** Without an account the shop's log-in check shows the server's refusal. */
    @Test
    public void productPageWithoutAccountShowsTheRefusal() {
        noticeRead();
        BaseActivity shop = ShopJobsTest.openShop();
        ShopJobsTest.product(shop);
        // Without a stored token the product page's shop log-in check brings up a dialog with the
        // server's refusal.
        ShopJobsTest.dialogWith("Please log in first");
        stopPictureAutoPlay();
        // The refusal leaves the user outside the shop.
        assertFalse(MyApplication.isWeshopUser);
    }
}
