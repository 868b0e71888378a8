/*
 * Tests of the rules and error paths under FormJobsTest's jobs, reusing its helpers through a
 * static import. Most tests build a bare BaseActivity and run an ActionItem straight through
 * ItemOpener.launch. They then read the reply dialog and check what the page does once it closes:
 * finishing, result code or started intent. Others change the stub server first, either stopping
 * it or serving edited seed data. The rest cover the check box values, a photo or file taken back,
 * share refusals, cutting shared text and AddressApi loading by id.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.FormJobsTest.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.ShareActivity;
import www.ml43jianfei.client1088793.main;
import www.ml43jianfei.client1088793.view.ActionView;

/**
 * The rules and error paths under the jobs of FormJobsTest: what a server action's reply does to
 * the page, what a form sends when the user takes a photo or file back, failed replies, the share
 * screen's failures, the outside intents ItemOpener builds, and loading by id.
 */
@RunWith(RobolectricTestRunner.class)
public class FormRulesTest extends JobTest {

    static ActionItem action(int type, int actionId) {
        // Only the type, id and title are set; sourceId and uiControl keep their defaults unless
        // the test sets them.
        ActionItem item = new ActionItem();
        item.actionType = type;
        item.actionId = actionId;
        item.title = "Action " + actionId;
        return item;
    }

    /** A plain page to run actions from. */
    static BaseActivity page() {
        // Built with no intent and set up to the resumed state, so it can start activities and
        // show dialogs.
        return Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    /** Runs a type-4 action from page; the reply's dialog. */
    static AlertDialog run(Activity page, ActionItem action) {
        // The null third argument is passed as it stands. Type-3 (form) actions are run through
        // this helper too.
        return dialogAfter(() -> ItemOpener.launch(page, action, null));
    }

    static void close(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button closes the reply; idling lets what closing triggers run before the
        // test checks it.
        idle();
    }

    @Test
    public void aReplyWithoutItemsAppliesTheActionsUiControlOnlyOnSuccess() {
        ActionItem follow = action(4, 704);
        // With uiControl 6, closing a successful reply finishes the page with result code 2.
        follow.uiControl = 6;
        BaseActivity page = page();
        AlertDialog reply = run(page, follow);
        assertEquals("You now follow anna", message(reply));
        close(reply);
        assertTrue(page.isFinishing());
        assertEquals(2, shadowOf(page).getResultCode());

        // With uiControl 7, closing starts the home screen with CLEAR_TOP and SINGLE_TOP and
        // leaves the page open. The same page is reused for the next two actions.
        follow.uiControl = 7;
        page = page();
        close(run(page, follow));
        Intent home = shadowOf(page).getNextStartedActivity();
        assertEquals(main.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
        assertFalse(page.isFinishing());

        // With uiControl 8, home is started with CLEAR_TOP alone and the RELOAD flag set.
        follow.uiControl = 8;
        close(run(page, follow));
        home = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        assertTrue(home.getBooleanExtra("RELOAD", false));

        // A failed reply only shows its message.
        ActionItem unknown = action(4, 799);
        // uiControl 1 closes the form after a successful reply in FormJobsTest; on this failed
        // reply it is not applied.
        unknown.uiControl = 1;
        AlertDialog failed = run(page, unknown);
        assertEquals("Unknown action: 0-799", message(failed));
        close(failed);
        assertFalse(page.isFinishing());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void failedFormsAndUnreachableActionsShowWhy() throws Exception {
        BaseActivity page = page();
        // Type 3 asks the server for a form; an unknown id shows the server's message and opens no
        // page.
        AlertDialog noForm = run(page, action(3, 799));
        assertEquals("Unknown form: 0-799", message(noForm));
        assertNull(shadowOf(page).getNextStartedActivity());

        // Once the stub server is stopped, the request fails and the app's own errorstring4 text
        // is shown instead of a server message.
        server.stop();
        assertEquals(page.getString(R.string.errorstring4), message(run(page, action(4, 704))));
    }

    @Test
    public void aCheckBoxWhoseValueIsPartOfAnothersIsTickedAndUntickedOnItsOwn() throws Exception {
        JSONObject data = seedData();
        // The seventh action of form 0-701 is the Extras field. A third box, valued "pc", is
        // added, whose value contains "c,", the first box's value.
        data.getJSONObject("forms").getJSONObject("0-701").getJSONArray("Actions").getJSONObject(6).getJSONArray("Items")
                .put(new JSONObject().put("Name", "Price card").put("Value", "pc"));
        // The edited data is served before the Services form opens, so the form is built from it.
        serve(data);
        ActionView form = formOf(openServices());
        ViewGroup boxes = (ViewGroup) field(form, "Extras");
        CheckBox catalogue = (CheckBox) boxes.getChildAt(0).findViewById(R.id.action_checkbox);
        catalogue.performClick(); // "c," is unticked
        ((CheckBox) boxes.getChildAt(2).findViewById(R.id.action_checkbox)).performClick();
        catalogue.performClick();
        assertEquals("pc,c,", ActionView.getSelections(form).get(0).content);
        catalogue.performClick();
        // Unticking the first box removes only its own "c," and leaves the one inside "pc," alone.
        assertEquals("pc,", ActionView.getSelections(form).get(0).content);
    }

    @Test
    public void aPhotoOrFileTakenBackIsNotSent() throws Exception {
        BaseActivity page = openServices();
        ActionView form = formOf(page);
        UploadImageView photo = (UploadImageView) field(form, "Photo");
        // No external storage to keep a photo in: said so, and no camera.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        ShadowAlertDialog.reset();
        photo.uploadLayout.performClick();
        // The warning is warnstring2 followed by the storage state, and no camera is started.
        assertEquals(page.getString(R.string.warnstring2) + Environment.MEDIA_REMOVED,
                message(ShadowAlertDialog.getLatestAlertDialog()));
        assertNull(shadowOf(page).peekNextStartedActivity());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(MediaRows.class, "media");
        photo.uploadLayout.performClick();
        ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        File shot = new File(((android.net.Uri) camera.intent.getParcelableExtra("output")).getPath());
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(16, 16, 1), "jpg", shot);
        // The camera cancelled: no photo.
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        assertEquals(android.view.View.GONE, photo.selectLayout.getVisibility());
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // After a successful shot, the delete button hides the selection again.
        photo.deleteButton.performClick();
        assertEquals(android.view.View.GONE, photo.selectLayout.getVisibility());

        button(form, page.getString(R.string.choosefile)).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(page).getNextStartedActivityForResult();
        // The file list returns the chosen path as the result intent's action. Cancel then clears
        // the file and shows the editor again.
        shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setAction(shot.getPath()));
        button(form, page.getString(R.string.cancel)).performClick();
        assertEquals(android.view.View.VISIBLE, ActionView.getEditorView(form).getVisibility());

        ((EditText) field(form, "Name")).setText("Li");
        ((EditText) field(form, "Question")).setText("Fresh?");
        // Every value is the default here: about 1, city 1101 and "c,". The photo and the file
        // were both taken back, hence 0 files.
        assertEquals("Li, we will answer within a day (about 1, city 1101, also c,; 0 files)",
                message(dialogAfter(button(form, "Send"))));
    }

    @Test
    public void aShareTheServerRefusesCanBeTriedAgainAndATapOutsideCloses() {
        ActionItem item = new ActionItem();
        // A type-2 item with source p1 is the article share that ShareActivity expects in its
        // "ActionItem" extra.
        item.actionType = 2;
        item.sourceId = "p1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("ActionItem", item);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        GridView targets = (GridView) share.findViewById(R.id.shareGridView);
        // Target 3 is refused with the server's message both times. The screen stays open and
        // starts nothing, so the user can try again.
        for (int attempt = 0; attempt < 2; attempt++) {
            assertEquals("title must not be empty", message(dialogAfter(() -> targets.performItemClick(null, 3, 3))));
        }
        assertNull(shadowOf(share).peekNextStartedActivity());
        assertFalse(share.isFinishing());
        long now = SystemClock.uptimeMillis();
        // A single ACTION_UP at (5,5) counts as a tap outside and finishes the share screen.
        share.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        assertTrue(share.isFinishing());
    }

    @Test
    public void itemOpenerBuildsTheOutsideIntents() {
        BaseActivity page = page();
        ActionItem tell = action(104, 0);
        // Type 104 shares its sourceId link to WeChat. No WeChat is installed here, so the install
        // prompt is shown.
        tell.sourceId = "http://example.org/";
        ShadowAlertDialog.reset();
        ItemOpener.launch(page, tell, null);
        idle();
        assertEquals(page.getString(R.string.msg_share_installwx), message(ShadowAlertDialog.getLatestAlertDialog()));

        ActionItem app = action(14, 0);
        // Type 14 names the package to open through the PackageID parameter. When no launcher
        // resolves, the app opens its own BaseActivity carrying the item.
        app.actionParam = "&PackageID=com.example.tea";
        ItemOpener.launch(page, app, null);
        Intent fallback = shadowOf(page).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), fallback.getComponent().getClassName());
        assertEquals(14, itemOf(fallback).actionType);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.tea";
        info.activityInfo.name = "com.example.tea.Start";
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
        // Once a launcher activity is registered, the resolved component is started and no
        // ActionItem is attached.
        ItemOpener.launch(page, app, null);
        Intent launched = shadowOf(page).getNextStartedActivity();
        assertEquals("com.example.tea.Start", launched.getComponent().getClassName());
        assertNull(launched.getSerializableExtra("ActionItem"));
    }

    @Test
    public void sharedTextIsCutSoTheLinkFitsIn140Characters() {
        BaseActivity page = page();
        StringBuilder text = new StringBuilder();
        // Twenty appends of "Green tea " give 200 characters, well over the 140 allowed.
        while (text.length() < 200) {
            text.append("Green tea ");
        }
        String link = "http://example.org/s1.aspx";
        ItemOpener.shareText(page, text.toString(), link);
        Intent send = nextStarted(page).getParcelableExtra(Intent.EXTRA_INTENT);
        String body = send.getStringExtra(Intent.EXTRA_TEXT);
        // The body is cut to exactly 140 characters and still ends with messagestring1 and the
        // whole link. The subject is not cut.
        assertEquals(140, body.length());
        assertTrue(body.endsWith(page.getString(R.string.messagestring1) + link));
        assertEquals(page.getString(R.string.share2u) + text, send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void loadingByIdOpensALoneItemWithoutTabsAndNothingForAnUnknownId() {
        BaseActivity page = page();
        // The id 2 opens item 101 alone, with no InnerItem extra and therefore no tabs.
        AddressApi.parseUrl(page, "actionitems:2");
        Intent lone = nextStarted(page);
        assertEquals("101", itemOf(lone).sourceId);
        assertNull(lone.getSerializableExtra("InnerItem"));

        for (String link : new String[] { "actionitem:9999", "actionid:9999", "actionitems:9999" }) {
            AddressApi.parseUrl(page, link);
            // The loading spinner is read at once after parseUrl; the wait then lasts until it
            // closes.
            Dialog spinner = ShadowDialog.getLatestDialog();
            waitUntil(() -> !spinner.isShowing());
            assertFalse(link, spinner.isShowing());
            idle();
            // For an unknown id, none of the three link forms opens a page.
            assertNull(link, shadowOf(page).getNextStartedActivity());
        }
    }
}
