/*
 * Robolectric tests that drive the app from its home screen against the stub server. They fill and
 * send the Services form with every field kind, follow article links to server-resolved actions,
 * share to the listed targets, and fire the intents that leave the app. The static helpers carry
 * most of the work. openServices and openReading tap a home grid cell and follow the started page.
 * formOf, field and button find controls. dialogAfter runs a tap and waits for the resulting
 * alert. tapLink pulls an anchor out of the HTML last loaded into the web view and hands its href
 * to the app's WebViewClient. FormRulesTest imports these helpers statically, so changing their
 * signatures breaks both classes.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.zxing.client.android.CaptureActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.FileListActivity;
import www.ml43jianfei.client1088793.ImageViewDialogActivity;
import www.ml43jianfei.client1088793.MyApplication;
import www.ml43jianfei.client1088793.OptionListActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.ShareActivity;
import www.ml43jianfei.client1088793.main;
import www.ml43jianfei.client1088793.view.ActionView;
import www.ml43jianfei.client1088793.view.ContentShowView;

/**
 * Server forms, server-resolved actions, sharing and the outside intents,
 * each reached from the home screen against stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
public class FormJobsTest extends JobTest {

    /** Home, then the "Services" menu group: the form page with the group's entries as tabs. */
    static BaseActivity openServices() {
        // Builds the home screen through JobTest; the grid below is its menu grid.
        main home = startHome();
        GridView grid = main.getGridView(home);
        // Position 3 of the home grid is the Services group; the tapped child view, the position
        // and the id are all passed as 3.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        // The group page is started asynchronously, so the test waits until a started intent is
        // queued before following it.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        return follow(home);
    }

    static ActionView formOf(BaseActivity page) {
        // The form is the first child of the page's mainview container. Any other page content
        // makes this cast throw ClassCastException.
        return (ActionView) ((ViewGroup) page.findViewById(R.id.mainview)).getChildAt(0);
    }

    /** The control of the form field sent under key. */
    static View field(ActionView form, String key) {
        // Linear search by the key the field is sent under; the first holder with that key wins.
        for (ActionItemHolder holder : ActionView.getHolders(form)) {
            if (holder.item.key.equals(key)) {
                return holder.view;
            }
        }
        // A missing key fails the test with the key in the message, instead of returning null.
        throw new AssertionError("no field " + key);
    }

    static Button button(View root, String text) {
        // Depth-first search in child order; the text must match exactly, including case.
        if (root instanceof Button && ((Button) root).getText().toString().equals(text)) {
            return (Button) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button found = button(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no button in the subtree matches; a caller that clicks it directly then fails
        // with NullPointerException.
        return null;
    }

    /** Runs the looper through a few frames, so that views lay out and spinners report selections. */
    static void frames() {
        // Five idles of 20 ms each advance the main looper by 100 ms in all, which gives posted
        // layout and selection callbacks time to run.
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    /** Taps, then waits for the dialog (not a spinner) that the tap brings up. */
    static AlertDialog dialogAfter(View tap) {
        return dialogAfter(tap::performClick);
    }

    static AlertDialog dialogAfter(Runnable tap) {
        // Clears the shadow's record first, so that a dialog left from an earlier step is not
        // taken as this tap's answer.
        ShadowAlertDialog.reset();
        tap.run();
        waitUntil(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // ProgressDialog is itself an AlertDialog, so the busy spinner a request shows is
            // skipped and the wait continues until the real reply is showing.
            return d != null && !(d instanceof ProgressDialog) && d.isShowing();
        });
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Repeats the check after the wait, so a wait that ends without a reply fails with a
        // readable message.
        assertFalse("no dialog came up", d == null || d instanceof ProgressDialog);
        return d;
    }

    static String message(AlertDialog d) {
        // getMessage returns a CharSequence, so it is turned into a String for equality checks.
        return shadowOf(d).getMessage().toString();
    }

    /**
     * The form of the Services group, each field kind filled (a cascading select, check boxes,
     * a photo from the camera, a file from the file list) and sent: the server reads every value.
     * Sent first without the name it requires.
     */
    @Test
    public void apiFormSendsEveryFieldKindWithPhotoAndFile() throws Exception {
        // The photo field needs mounted external storage to create the camera's output file;
        // FormRulesTest shows the warning given when storage is removed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers MediaRows under the media authority, so MediaStore calls made during the photo
        // step reach a provider.
        Robolectric.setupContentProvider(MediaRows.class, "media");
        BaseActivity page = openServices();
        ActionView form = formOf(page);
        // Sent without a name: the server's message, and the form stays.
        AlertDialog refused = dialogAfter(button(form, "Send"));
        assertEquals("Name must not be empty", message(refused));
        // The negative button dismisses the refusal; the next assertion checks that it leaves the
        // form open.
        refused.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(page.isFinishing());

        ((EditText) field(form, "Name")).setText("Li");
        // Checks that the typed name is drawn in the listtitlecolor resource colour.
        assertEquals(page.getResources().getColor(R.color.listtitlecolor), ((EditText) field(form, "Name")).getCurrentTextColor());
        ((EditText) field(form, "Question")).setText("Is it fresh?");
        ((Spinner) field(form, "Kind")).setSelection(1);
        // A Spinner reports a selection through a posted callback, so frames() runs before the
        // next field depends on it.
        frames();
        ((Spinner) field(form, "Province")).setSelection(1);
        frames();
        Spinner city = (Spinner) field(form, "City");
        waitUntil(() -> city.getAdapter().getCount() == 1);
        assertEquals("Nanjing", city.getAdapter().getItem(0));
        // The Extras field is a group of rows, each holding its own check box under the id
        // action_checkbox.
        ViewGroup boxes = (ViewGroup) field(form, "Extras");
        CheckBox catalogue = (CheckBox) boxes.getChildAt(0).findViewById(R.id.action_checkbox);
        CheckBox samples = (CheckBox) boxes.getChildAt(1).findViewById(R.id.action_checkbox);
        // The first box starts ticked, so an untouched form sends its value "c," (see the second
        // reply in FormRulesTest).
        assertTrue(catalogue.isChecked());
        samples.performClick();
        // After these clicks, only the second box's value is sent: the reply below reads "also
        // s,".
        catalogue.performClick();

        // The photo: the camera writes the file it was asked for and answers RESULT_OK.
        UploadImageView photo = (UploadImageView) field(form, "Photo");
        // Tapping the upload area starts the camera for a result with request code 1. The output
        // extra names the file the camera must write.
        photo.uploadLayout.performClick();
        ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.getAction());
        assertEquals(1, camera.requestCode);
        File shot = new File(((Uri) camera.intent.getParcelableExtra("output")).getPath());
        // Writes a small 16 by 16 JPEG where the camera would have written its picture, so that
        // the file exists when the result arrives.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(16, 16, 1), "jpg", shot);
        // Robolectric does not deliver activity results by itself, so the camera's RESULT_OK is
        // handed to the page directly.
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, photo.selectLayout.getVisibility());

        // The attachment: picked in the file list, confirmed, handed back as its result.
        File picked = new File(page.getFilesDir(), "notes.txt");
        // A small file in the app's files directory, to be picked in the file list.
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write("ten grams".getBytes("UTF-8"));
        }
        button(form, page.getString(R.string.choosefile)).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(3, chooser.requestCode);
        // The file list is built from the chooser intent the form sent with request code 3, and
        // set up to the resumed state.
        FileListActivity files = Robolectric.buildActivity(FileListActivity.class, chooser.intent).setup().get();
        String path = "";
        // Walks down from the root one path component at a time. For /a/b.txt it clicks the row
        // "/a" and then the row "/a/b.txt". Each row must be present and not the first row. The
        // last click, on the file, brings up the confirm dialog.
        for (String part : picked.getAbsolutePath().substring(1).split("/")) {
            path = path + "/" + part;
            int row = FileListActivity.getFiles(files).indexOf(path);
            assertTrue(path, row > 0);
            files.catalogList.getAdapter().getView(row, null, files.catalogList).performClick();
        }
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming finishes the file list with its result; the result is then handed back to the
        // form by hand.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(files.isFinishing());
        shadowOf(page).receiveResult(chooser.intent, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
        assertEquals(View.VISIBLE, ActionView.getFileView(form).getVisibility());

        // The goods' picture opens large.
        field(form, "Picture").performClick();
        Intent picture = nextStarted(page);
        assertEquals(ImageViewDialogActivity.class.getName(), picture.getComponent().getClassName());
        assertTrue(picture.getStringExtra("SourceID").endsWith("U=tea1"));

        AlertDialog reply = dialogAfter(button(form, "Send"));
        // The reply echoes what was sent. Kind's second entry sends 2, where the default sends 1.
        // Nanjing sends city 1201, where the default sends 1101. Only "s," remains of the boxes.
        // The photo and the attachment make 2 files.
        assertEquals("Li, we will answer within a day (about 2, city 1201, also s,; 2 files)", message(reply));
        // The button's UI control 1 closes the form once the reply is read.
        reply.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(page.isFinishing());
    }

    /** Home, then the "Reading" menu group: the article "Brewing green tea" (p1). */
    static ContentShowView openReading() {
        // Same steps as openServices, but with position 1, the Reading group. The page's first
        // content view is the article view.
        main home = startHome();
        GridView grid = main.getGridView(home);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        BaseActivity page = follow(home);
        return (ContentShowView) ((ViewGroup) page.findViewById(R.id.mainview)).getChildAt(0);
    }

    /** Taps the link that reads text on the page the web view shows. */
    static void tapLink(ContentShowView view, String text) {
        WebView web = ContentShowView.getWebView(view);
        // Waits until the last HTML given to loadDataWithBaseURL contains the link text between
        // tags, so a tap after a page change sees the new page.
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null
                && shadowOf(web).getLastLoadDataWithBaseURL().data.contains(">" + text + "<"));
        // The text is quoted, so that characters such as an apostrophe or a regex symbol match
        // literally. The anchor must hold only a double-quoted href.
        Matcher link = Pattern.compile("<a href=\"([^\"]*)\">" + Pattern.quote(text) + "</a>")
                .matcher(shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertTrue(text, link.find());
        // Calls the client's shouldOverrideUrlLoading directly with the href. Returning true means
        // the app handled the link itself instead of the web view loading it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1)));
    }

    static Intent nextStarted(Activity from) {
        // getNextStartedActivity removes the intent from the shadow's queue, unlike
        // peekNextStartedActivity. Each call therefore consumes one started activity.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        return next;
    }

    static ActionItem itemOf(Intent intent) {
        // The action the app passes to the page it starts travels as a serializable extra under
        // "ActionItem".
        return (ActionItem) intent.getSerializableExtra("ActionItem");
    }

    /** Taps the link of a server action that offers a choice; the choice. */
    static AlertDialog choices(ContentShowView view, String link) {
        return dialogAfter(() -> tapLink(view, link));
    }

    /**
     * Server actions linked from an article: several results offer a choice (Cancel opens
     * nothing), one result opens at once.
     */
    @Test
    public void serverActionOffersAChoiceOrOpensItsOneResult() {
        ContentShowView article = openReading();
        BaseActivity page = ContentShowView.getActivity(article);
        // The Lucky draw and Tip of the day links are on the second article, "Storing tea", so the
        // test moves there first.
        tapLink(article, "Next article");
        waitUntil(() -> ContentShowView.getResult(article).title.equals("Storing tea"));
        ShadowAlertDialog choice = shadowOf(choices(article, "Lucky draw"));
        assertEquals(3, choice.getItems().length);
        assertEquals("A bamboo tray", choice.getItems()[1].toString());
        // The third entry is Cancel. Choosing it starts nothing, as the null peek below shows.
        choice.clickOnItem(2);
        idle();
        assertNull(shadowOf(page).peekNextStartedActivity());
        choices(article, "Lucky draw");
        // Reopens the choice and picks the second entry, the bamboo tray. That opens the goods
        // item 103 with action type 202.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent goods = nextStarted(page);
        assertEquals("103", itemOf(goods).sourceId);
        assertEquals(202, itemOf(goods).actionType);

        // This action has a single result, so it opens at once with no choice dialog. Its intent
        // carries the page info extra.
        tapLink(article, "Tip of the day");
        Intent tip = nextStarted(page);
        assertEquals("p1", itemOf(tip).sourceId);
        assertNotNull(tip.getSerializableExtra("HtmlPageInfo"));
    }

    /**
     * An article shared: the targets, WeChat missing, then Sina Weibo with the text post the
     * server returns (140 characters at most).
     */
    @Test
    public void shareAnArticleToSinaWeiboThroughTheServersForm() {
        ContentShowView article = openReading();
        BaseActivity page = ContentShowView.getActivity(article);
        page.findViewById(R.id.content_share).performClick();
        ShareActivity share = follow(page);
        GridView targets = (GridView) share.findViewById(R.id.shareGridView);
        // Four share targets are shown. Position 0 is WeChat and position 2 is Sina Weibo, as the
        // steps below show.
        assertEquals(4, targets.getAdapter().getCount());
        // WeChat is not on this device: the prompt to install it, and no request.
        ShadowAlertDialog.reset();
        targets.performItemClick(null, 0, 0);
        assertEquals(share.getString(R.string.msg_share_installwx), message(ShadowAlertDialog.getLatestAlertDialog()));
        assertNull(shadowOf(share).peekNextStartedActivity());

        targets.performItemClick(null, 2, 2);
        Intent next = nextStarted(share);
        // Picking Sina Weibo closes the share screen and starts the text-post form with ShareType
        // 3.
        assertTrue(share.isFinishing());
        assertEquals(3, next.getIntExtra("ShareType", 0));
        BaseActivity post = Robolectric.buildActivity(BaseActivity.class, next).setup().get();
        // The post form's first control is the text editor. Its counter shows typed characters
        // over the 140 limit: "Brewing green tea" gives 17/140.
        TextActionView text = (TextActionView) ActionView.getContainer(formOf(post)).getChildAt(0);
        assertEquals("Brewing green tea", text.textInput.getText().toString());
        assertEquals("17/140", text.countText.getText().toString());
        StringBuilder longer = new StringBuilder("Brewing green tea");
        // 17 characters plus seventeen appends of 8 characters make 153. The input keeps only 140,
        // and the counter stops at 140/140.
        while (longer.length() < 150) {
            longer.append(" is calm");
        }
        text.textInput.setText(longer);
        assertEquals(140, text.textInput.getText().length());
        assertEquals("140/140", text.countText.getText().toString());
        text.textInput.setText("Water at 80 degrees");
        // Sending the edited text shows the server's confirmation, which echoes the posted text.
        assertEquals("Shared: Water at 80 degrees", message(dialogAfter(text.sendButton)));
    }

    /** The device's WeChat, as the open SDK's interface: installed, and keeping what it is sent. */
    static IWXAPI weChatApp(List<BaseReq> sent) {
        // A dynamic proxy stands in for the SDK interface. sendReq calls record their request in
        // sent. Every boolean method returns true, so install checks pass. All other methods
        // return null.
        return (IWXAPI) java.lang.reflect.Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[] { IWXAPI.class },
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        sent.add((BaseReq) args[0]);
                    }
                    return method.getReturnType() == boolean.class ? true : null;
                });
    }

    /** The Services tabs that share to WeChat: the install prompt without WeChat, the request built with it. */
    @Test
    public void shareToWeChatDirectly() {
        BaseActivity page = openServices();
        ViewGroup tabs = (ViewGroup) page.findViewById(R.id.subtabview);
        ShadowAlertDialog.reset();
        // Tab 7 shares to WeChat through the application's own API object. No WeChat is present,
        // so only the install prompt appears.
        tabs.getChildAt(7).performClick();
        assertEquals(page.getString(R.string.msg_share_installwx), message(ShadowAlertDialog.getLatestAlertDialog()));

        List<BaseReq> sent = new ArrayList<>();
        IWXAPI served = MyApplication.wxApi;
        // MyApplication.wxApi is static, so the proxy is swapped in and the original is restored
        // in finally. This keeps the proxy from leaking into other tests when an assertion fails.
        MyApplication.wxApi = weChatApp(sent);
        try {
            // Tab 8 shares to WeChat; the send happens asynchronously, hence the wait for a
            // recorded request.
            tabs.getChildAt(8).performClick();
            waitUntil(() -> !sent.isEmpty());
        } finally {
            MyApplication.wxApi = served;
        }
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        // checkArgs is the SDK's own validation of the request. Below, the scene is the timeline
        // ("moments"), and the page link points at the stub server's about page.
        assertTrue(req.checkArgs());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("Share to moments", req.message.title);
        assertEquals("Teas from the hills", req.message.description);
        assertEquals(server.base + "/content/about.html", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertTrue(req.message.thumbData.length > 0);
    }

    /** The option list's "share the app": the send chooser with the text and the link. */
    @Test
    public void shareTheAppAsText() {
        main home = startHome();
        GridView bar = main.getCategoryGrid(home);
        // Cell 3 of the category bar opens the option list.
        bar.getAdapter().getView(3, null, bar).performClick();
        OptionListActivity options = follow(home);
        ListView list = options.optionList;
        int row = 0;
        // Scans rows until the share-software title matches; without such a row the scan runs off
        // the adapter and throws.
        while (!((MenuItem2) list.getAdapter().getItem(row)).title.equals(options.getString(R.string.sharesoftware))) {
            row++;
        }
        list.getAdapter().getView(row, null, list).performClick();
        Intent chooser = nextStarted(options);
        // The app wraps an ACTION_SEND intent in a chooser. The subject and the text with the
        // app's link travel on the inner intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Sharing with you: Jianfei", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Jianfei Link: http://app.appmaker.example/m/s1088793.aspx", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The Services tabs that leave the app: dial, browse, scan, and an app (its page when not installed). */
    @Test
    public void dialBrowseScanAndLaunchAnApp() {
        BaseActivity page = openServices();
        ViewGroup tabs = (ViewGroup) page.findViewById(R.id.subtabview);
        // Tab 3 dials the stored number, tab 4 opens the about page in a browser and tab 6 starts
        // the scanner.
        tabs.getChildAt(3).performClick();
        Intent dial = nextStarted(page);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:057188880000", dial.getDataString());
        tabs.getChildAt(4).performClick();
        Intent web = nextStarted(page);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(server.base + "/content/about.html", web.getDataString());
        tabs.getChildAt(6).performClick();
        Activity scanner = follow(page);
        assertTrue(scanner instanceof CaptureActivity);

        // The app is not installed: the content view takes its place.
        tabs.getChildAt(9).performClick();
        assertNull(shadowOf(page).peekNextStartedActivity());
        assertTrue(((ViewGroup) page.findViewById(R.id.mainview)).getChildAt(0) instanceof ContentShowView);
        // Installed, its launcher activity starts.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "com.android.settings.Settings";
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(launcher, info);
        tabs.getChildAt(9).performClick();
        assertEquals("com.android.settings.Settings", nextStarted(page).getComponent().getClassName());
    }

    /** Links that open a group (its first item, the group as tabs), an item and a shared item by id. */
    @Test
    public void openAGroupOrAnItemById() {
        ContentShowView article = openReading();
        BaseActivity page = ContentShowView.getActivity(article);
        // This link opens a group: the started page shows the group's two entries as tabs and
        // opens its item L5.
        tapLink(article, "This week's picks");
        waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        BaseActivity picks = follow(page);
        ViewGroup tabs = (ViewGroup) picks.findViewById(R.id.subtabview);
        assertEquals(2, tabs.getChildCount());
        assertEquals("News", ((SubTabBarItem) tabs.getChildAt(0)).nameView.getText().toString());
        assertEquals("Gallery", ((SubTabBarItem) tabs.getChildAt(1)).nameView.getText().toString());
        assertEquals("L5", itemOf(picks.getIntent()).sourceId);

        tapLink(article, "Next article");
        waitUntil(() -> ContentShowView.getResult(article).title.equals("Storing tea"));
        // On "Storing tea", one link opens the article item p1 by id, and another opens the shared
        // goods item 101, which also carries the goods info extra.
        tapLink(article, "Brewing green tea");
        Intent item = nextStarted(page);
        assertEquals("p1", itemOf(item).sourceId);
        tapLink(article, "A friend's pick");
        Intent shared = nextStarted(page);
        assertEquals("101", itemOf(shared).sourceId);
        assertNotNull(shared.getSerializableExtra("WeShopItemInfo"));
    }
}
