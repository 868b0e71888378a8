package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.PageJobsTest.actionOf;
import static unnamed.PageJobsTest.openReading;
import static unnamed.PageJobsTest.shown;
import static unnamed.PageJobsTest.started;
import static unnamed.PageJobsTest.tapTab;
import static unnamed.PageJobsTest.text;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.ContentShowView;
import www.ml43jianfei.client1088793.view.ModulePageView;
import www.ml43jianfei.client1088793.view.WeiboDetailPageView;

/**
 * The rules and error paths the pages of PageJobsTest rest on: link routing and a failed page in the
 * content page, a list page or a module page the server does not answer, and their retries.
 */
@RunWith(RobolectricTestRunner.class)
public class PageRulesTest extends JobTest {

    /** Makes the app's server unreachable (a closed local port) until reachable() is called. */
    static void unreachable() {
        System.setProperty("server_url", "http://127.0.0.1:1");
    }

    void reachable() {
        System.setProperty("server_url", server.base);
    }

    /** The dialog shown last once it is a new one (not a progress dialog). */
    static AlertDialog newDialog(Dialog before) {
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Content page links: an action index past the page's actions is ignored, an action group opens
     * its first item with the group as tabs, a declined download starts nothing; a page the server
     * does not know shows its message with a reload; back on the only page closes it.
     */
    @Test
    public void contentPageLinksAndFailure() {
        BaseActivity page = openReading();
        ContentShowView view = shown(page, ContentShowView.class);
        WebView web = ContentShowView.getWebView(view);
        WebViewClient client = shadowOf(web).getWebViewClient();

        assertTrue(client.shouldOverrideUrlLoading(web, "action:7"));
        idle();
        assertNull(shadowOf(page).peekNextStartedActivity());
        client.shouldOverrideUrlLoading(web, "actiongroup:1");
        Intent group = started(page);
        assertEquals("L5", actionOf(group).sourceId);
        InnerItem tabs = (InnerItem) group.getSerializableExtra("InnerItem");
        assertEquals(2, tabs.subMenu.items.size());
        shadowOf(web).getDownloadListener().onDownloadStart(server.base + "/files/a.pdf", "", "", "application/pdf", 1);
        waitForDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(shadowOf(page).peekNextStartedActivity());

        Dialog before = ShadowAlertDialog.getLatestAlertDialog();
        client.shouldOverrideUrlLoading(web, server.base + "/content/Html.aspx?SourceID=p9");
        AlertDialog failed = newDialog(before);
        assertEquals("Unknown page: p9", shadowOf(failed).getTitle().toString());
        assertEquals(1, shadowOf(failed).getItems().length);
        assertEquals(page.getString(R.string.refresh), shadowOf(failed).getItems()[0].toString());
        shadowOf(failed).clickOnItem(0);
        assertEquals("Unknown page: p9", shadowOf(newDialog(failed)).getTitle().toString());
        // The failed page never joined the history: back closes the page.
        assertEquals(1, ContentShowView.getHistoryStack(view).size());
        view.findViewById(R.id.content_back).performClick();
        assertTrue(page.isFinishing());
    }

    /** A next page of comments that cannot be loaded leaves the list as it was; "see more" then loads it. */
    @Test
    public void postNextPageUnreachable() {
        BaseActivity page = openReading();
        tapTab(page, 2);
        WeiboDetailPageView post = shown(page, WeiboDetailPageView.class);
        ListView comments = (ListView) post.findViewById(R.id.weiboCommentList);
        waitUntil(() -> comments.getAdapter() != null);
        unreachable();
        comments.getAdapter().getView(2, null, comments).performClick();
        waitUntil(() -> !WeiboDetailPageView.getProgressDialog(post).isShowing());
        assertTrue(!WeiboDetailPageView.getProgressDialog(post).isShowing());
        assertTrue(comments.getAdapter().getItem(2) instanceof SeeMoreItem);
        reachable();
        comments.getAdapter().getView(2, null, comments).performClick();
        waitUntil(() -> !(comments.getAdapter().getItem(2) instanceof SeeMoreItem));
        assertEquals("I will.", ((FeedItem) comments.getAdapter().getItem(2)).segments.get(0).text);
        assertEquals(page.getString(R.string.comment) + ":3", text(post, R.id.commentTabText));
    }

    /** A module page refresh that fails offers retry and close; retry loads the page again. */
    @Test
    public void modulePageRefreshFailure() {
        BaseActivity page = openReading();
        tapTab(page, 4);
        ModulePageView view = shown(page, ModulePageView.class);
        ViewGroup modules = (ViewGroup) view.findViewById(R.id.modulepage_modules);
        waitUntil(() -> modules.getChildCount() == 10);
        // A list opened from the search asks for a refresh on its return.
        ((SearchModuleLayout) modules.getChildAt(7)).searchButton.performClick();
        Intent list = started(page);
        Dialog before = ShadowAlertDialog.getLatestAlertDialog();
        unreachable();
        shadowOf(page).receiveResult(list, 2, null);
        AlertDialog failed = newDialog(before);
        assertEquals(page.getString(R.string.retry), failed.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        reachable();
        modules.removeAllViews();
        failed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> modules.getChildCount() == 10);
        assertEquals(10, modules.getChildCount());
        assertTrue(!page.isFinishing());
    }
}
