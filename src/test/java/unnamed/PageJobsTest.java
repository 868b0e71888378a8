package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import www.ml43jianfei.client1088793.AlbumActivity;
import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.ImageViewerActivity;
import www.ml43jianfei.client1088793.MediaPlayerActivity;
import www.ml43jianfei.client1088793.ImageViewDialogActivity;
import www.ml43jianfei.client1088793.ShareActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.main;
import www.ml43jianfei.client1088793.component.MyGallery;
import www.ml43jianfei.client1088793.view.BaseMenuBar;
import www.ml43jianfei.client1088793.view.CommodityDetailPageView;
import www.ml43jianfei.client1088793.view.ContentShowView;
import www.ml43jianfei.client1088793.view.InnerWebView;
import www.ml43jianfei.client1088793.view.ModulePageView;
import www.ml43jianfei.client1088793.view.PersonDetailPageView;
import www.ml43jianfei.client1088793.view.WeiboDetailPageView;

/**
 * Content, detail, module, browser, image and media pages, each reached
 * from the home's "Reading" menu group against stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
public class PageJobsTest extends JobTest {

    /** Taps the home's "Reading" group and follows to the page it opens (its first item, "Brewing tea"). */
    static BaseActivity openReading() {
        main home = startHome();
        GridView grid = main.getGridView(home);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        return followWhenStarted(home);
    }

    /** Waits until the activity has started another, then starts that one as Android would. */
    static <T extends Activity> T followWhenStarted(Activity from) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from);
    }

    /** The reading group's tab at index (0 the content page), tapped. */
    static void tapTab(BaseActivity page, int index) {
        ViewGroup tabs = (ViewGroup) page.findViewById(R.id.subtabview);
        tabs.getChildAt(index).performClick();
    }

    /** The first view of this type shown in the page's container, once one shows. */
    static <T extends View> T shown(BaseActivity page, Class<T> type) {
        waitUntil(() -> page.mainContainer.getChildCount() > 0 && type.isInstance(page.mainContainer.getChildAt(0)));
        return type.cast(page.mainContainer.getChildAt(0));
    }

    /** What the web view does once it has loaded url: keeps it in its history and tells its client. */
    static void pageLoaded(WebView web, String url) {
        shadowOf(web).pushEntryToHistory(url);
        shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, url, false);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        idle();
    }

    static String html(WebView web) {
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /** The content page shows; links open actions or reload in place; back and forward; a download asks. */
    @Test
    public void contentPage() {
        BaseActivity page = openReading();
        ContentShowView view = shown(page, ContentShowView.class);
        WebView web = ContentShowView.getWebView(view);
        assertTrue(html(web).contains("Water at 80 degrees"));
        assertEquals("Brewing green tea", page.titleView.getText().toString());

        // An action link opens the page's action (the goods page of Longjing tea).
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "action:0");
        assertEquals("101", actionOf(started(page)).sourceId);

        // A link to another page of the server reloads the view in place.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.base + "/content/Html.aspx?SourceID=p2");
        waitUntil(() -> html(web).contains("Cool, dry and dark"));
        assertTrue(html(web).contains("Cool, dry and dark"));
        // Back shows the first page again, forward the second.
        view.findViewById(R.id.content_back).performClick();
        waitUntil(() -> html(web).contains("Water at 80 degrees"));
        assertTrue(html(web).contains("Water at 80 degrees"));
        view.findViewById(R.id.content_forward).performClick();
        waitUntil(() -> html(web).contains("Cool, dry and dark"));
        assertTrue(html(web).contains("Cool, dry and dark"));

        // A download asks first, then hands the file to a viewer.
        shadowOf(web).getDownloadListener().onDownloadStart(server.base + "/files/tea.pdf", "", "", "application/pdf", 10);
        AlertDialog dialog = waitForDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent viewer = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(server.base + "/files/tea.pdf", viewer.getDataString());
    }

    /** The options menu of a page, as the activity builds it. */
    static RoboMenu optionsMenu(Activity page) {
        RoboMenu menu = new RoboMenu(page);
        page.onCreateOptionsMenu(menu);
        return menu;
    }

    /** Text size, night mode, optimize mode and pictures from the options menu; a link opens in the browser. */
    @Test
    public void readingSettings() {
        BaseActivity page = openReading();
        ContentShowView view = shown(page, ContentShowView.class);
        WebView web = ContentShowView.getWebView(view);
        SharedPreferences prefs = page.getSharedPreferences("htmlshow", 0);
        // Optimized at first: the server sizes the pictures to the page's width.
        assertTrue(html(web).contains("U=brew&W="));
        RoboMenu menu = optionsMenu(page);
        assertEquals(6, menu.size());
        assertTrue(!menu.getItem(4).isEnabled());

        // Text size: large.
        ((RoboMenuItem) menu.getItem(0)).click();
        AlertDialog sizes = waitForDialog();
        shadowOf(sizes).clickOnItem(2);
        idle();
        assertEquals(android.R.style.TextAppearance_Large, prefs.getInt("txtSize", 0));
        assertTrue(html(web).contains("font-size:22px"));

        // Night mode, then optimize mode off (the pictures as they are), then pictures off: each reloads the page.
        ((RoboMenuItem) menu.getItem(1)).click();
        waitUntil(() -> html(web).contains("#1c1c1c"));
        assertTrue(prefs.getBoolean("NightMode", false));
        assertEquals(page.getString(R.string.daymode), menu.getItem(1).getTitle().toString());
        ((RoboMenuItem) menu.getItem(2)).click();
        waitUntil(() -> !html(web).contains("&W="));
        assertEquals(1, prefs.getInt("NoOptimize", 0));
        assertTrue(html(web).contains("U=brew\""));
        ((RoboMenuItem) menu.getItem(3)).click();
        waitUntil(() -> html(web).contains("img{display:none;}"));
        assertEquals(0, prefs.getInt("ShowImg", 1));
        assertTrue(html(web).contains("#1c1c1c") && html(web).contains("font-size:22px"));

        // A web link loads in the page itself; the menu then opens it in the browser.
        String about = server.base + "/content/about.html";
        assertTrue(!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, about));
        web.loadUrl(about);
        pageLoaded(web, about);
        menu = optionsMenu(page);
        assertTrue(menu.getItem(4).isEnabled());
        ((RoboMenuItem) menu.getItem(4)).click();
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(about, browser.getDataString());
    }

    /** The next activity the given one started, once it has started one. */
    static Intent started(Activity from) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The action an opened page was started with. */
    static ActionItem actionOf(Intent intent) {
        return (ActionItem) intent.getSerializableExtra("ActionItem");
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The commodity page: picture, prices, notice, goods; the buy, link, icon and second buttons; the album. */
    @Test
    public void commodityPage() {
        signIn("Tdemo");
        BaseActivity page = openReading();
        tapTab(page, 1);
        CommodityDetailPageView view = shown(page, CommodityDetailPageView.class);
        waitUntil(() -> view.findViewById(R.id.loadingLayout).getVisibility() == View.GONE);
        assertEquals("Celadon tea set", text(view, R.id.detailTitle));
        assertEquals("268.00", text(view, R.id.detailPrice));
        assertEquals("320.00", text(view, R.id.detailOriginalPrice));
        assertEquals("Gift box included", text(view, R.id.detailNotice));
        assertEquals("Buy now", text(view, R.id.buyButtonText));
        assertEquals("Tea set", page.titleView.getText().toString());
        ListView goods = (ListView) view.findViewById(R.id.goodsList);
        assertEquals(2, goods.getAdapter().getCount());

        goods.getAdapter().getView(1, null, goods).performClick();
        assertEquals("103", actionOf(started(page)).sourceId);
        view.findViewById(R.id.buyButton).performClick();
        assertEquals(230, actionOf(started(page)).actionType);
        view.findViewById(R.id.linkPanel).performClick();
        assertEquals("L3", actionOf(started(page)).sourceId);
        view.findViewById(R.id.extraButton).performClick();
        assertNotNull(started(page));
        view.findViewById(R.id.iconClickArea).performClick();
        assertNotNull(started(page));

        // The picture opens the album with both pictures.
        view.findViewById(R.id.mainImage).performClick();
        AlbumActivity album = followWhenStarted(page);
        assertEquals(2, AlbumActivity.getGallery(album).getAdapter().getCount());
        assertEquals("1/2", AlbumActivity.getNumberView(album).getText().toString());
        Gallery pictures = AlbumActivity.getGallery(album);
        pictures.getOnItemSelectedListener().onItemSelected(pictures, null, 1, 0);
        assertEquals("2/2", AlbumActivity.getNumberView(album).getText().toString());
    }

    /** Runs the main looper's tasks due within the given time (the pages' delayed switches). */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The message of the dialog shown last, once one with a message (not a progress dialog) shows. */
    static String dialogMessage() {
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage() != null);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** A post with its comments (a second page from "see more"), its author, picture, share and report. */
    @Test
    public void postPage() {
        BaseActivity page = openReading();
        tapTab(page, 2);
        WeiboDetailPageView post = shown(page, WeiboDetailPageView.class);
        waitUntil(() -> text(post, R.id.weiboName).equals("anna"));
        assertEquals("Morning tea in the garden.", text(post, R.id.weiboContent));
        assertEquals(View.VISIBLE, post.findViewById(R.id.weiboImage).getVisibility());
        assertEquals(page.getString(R.string.comment) + ":3", text(post, R.id.commentTabText));
        ListView comments = (ListView) post.findViewById(R.id.weiboCommentList);
        assertEquals(3, comments.getAdapter().getCount());
        // "See more" loads the last comment.
        comments.getAdapter().getView(2, null, comments).performClick();
        waitUntil(() -> comments.getAdapter().getCount() == 3 && !(comments.getAdapter().getItem(2) instanceof SeeMoreItem));
        assertEquals("I will.", ((FeedItem) comments.getAdapter().getItem(2)).segments.get(0).text);
        // The forwards tab.
        post.findViewById(R.id.forwardTabText).performClick();
        idleFor(600);
        assertEquals(1, comments.getAdapter().getCount());
        assertEquals(2, WeiboDetailPageView.getCurrentTab(post));

        post.findViewById(R.id.weiboName).performClick();
        assertEquals("u3", actionOf(started(page)).sourceId);
        post.findViewById(R.id.weiboImage).performClick();
        Intent image = started(page);
        assertEquals(ImageViewDialogActivity.class.getName(), image.getComponent().getClassName());
        assertTrue(image.getStringExtra("SourceID").endsWith("U=post1"));
        post.findViewById(R.id.weiboShare).performClick();
        Intent share = started(page);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("Morning tea in the garden.", share.getStringExtra("Description"));
        post.findViewById(R.id.weiboReport).performClick();
        assertEquals("Thank you, we will look into it", dialogMessage());
    }

    /** A post that forwards another shows the forwarded post; its forwards come page by page. */
    @Test
    public void forwardedPost() throws Exception {
        JSONObject data = seedData();
        data.getJSONObject("posts").getJSONObject("w2").put("Comments", new JSONArray());
        serve(data);
        BaseActivity page = openReading();
        tapTab(page, 3);
        PersonDetailPageView person = shown(page, PersonDetailPageView.class);
        AdapterView<?> posts = (AdapterView<?>) person.findViewById(R.id.personGroupList);
        waitUntil(() -> posts.getAdapter() != null);
        posts.getAdapter().getView(1, null, posts).performClick();
        BaseActivity opened = followWhenStarted(page);
        WeiboDetailPageView post = shown(opened, WeiboDetailPageView.class);
        waitUntil(() -> text(post, R.id.weiboName).equals("anna"));
        assertEquals(View.GONE, post.findViewById(R.id.weiboImage).getVisibility());
        assertEquals(View.VISIBLE, post.findViewById(R.id.forwardHolder).getVisibility());
        assertEquals("seller", text(post, R.id.forwardName));
        assertEquals("Tea tins on sale.", text(post, R.id.forwardContent));
        assertEquals(page.getString(R.string.comment) + "2", text(post, R.id.forwardCommentCount));
        post.findViewById(R.id.forwardTabText).performClick();
        idleFor(600);
        ListView forwards = (ListView) post.findViewById(R.id.weiboCommentList);
        assertEquals(3, forwards.getAdapter().getCount());
        forwards.getAdapter().getView(2, null, forwards).performClick();
        waitUntil(() -> !(forwards.getAdapter().getItem(2) instanceof SeeMoreItem));
        assertEquals("Forward 3", ((FeedItem) forwards.getAdapter().getItem(2)).segments.get(0).text);
        // The comments tab of a post without comments: the forwards go.
        post.findViewById(R.id.commentTabText).performClick();
        idleFor(600);
        assertNull(forwards.getAdapter());
        // The forwarded post's picture opens the image dialog.
        post.findViewById(R.id.forwardImage).performClick();
        assertTrue(started(opened).getStringExtra("SourceID").endsWith("U=tins"));
    }

    /** A person's header and stats, follow, message, fans, follows and their posts. */
    @Test
    public void personPage() {
        signIn("Tdemo");
        BaseActivity page = openReading();
        tapTab(page, 3);
        PersonDetailPageView person = shown(page, PersonDetailPageView.class);
        waitUntil(() -> text(person, R.id.personName).equals("anna"));
        assertEquals("Hangzhou", text(person, R.id.personLocation));
        assertEquals("Loves oolong", text(person, R.id.personRemark));
        assertEquals("20", text(person, R.id.personCount1));
        assertEquals("Fans", text(person, R.id.personLabel1));
        assertEquals("3", text(person, R.id.personCount2));
        assertEquals("12", text(person, R.id.personCount3));
        assertEquals("Follow", text(person, R.id.personFollow));

        person.findViewById(R.id.personStat1).performClick();
        assertEquals("Fans", actionOf(started(page)).title);
        person.findViewById(R.id.personStat2).performClick();
        assertEquals("Follows", actionOf(started(page)).title);
        person.findViewById(R.id.personStat3).performClick();
        assertEquals("L4", actionOf(started(page)).sourceId);
        person.findViewById(R.id.personMessage).performClick();
        assertNotNull(started(page));
        // Follow opens the server's follow form.
        person.findViewById(R.id.personFollow).performClick();
        assertEquals("Follow anna", ((ActionData) started(page).getSerializableExtra("ApiFormShowList")).title);

        // Their posts: one with a picture, one forwarding another; a row opens its post, "more" all posts.
        AdapterView<?> posts = (AdapterView<?>) person.findViewById(R.id.personGroupList);
        assertEquals(2, posts.getAdapter().getCount());
        View first = posts.getAdapter().getView(0, null, posts);
        assertEquals(View.VISIBLE, first.findViewById(R.id.Picture).getVisibility());
        View second = posts.getAdapter().getView(1, null, posts);
        assertEquals(View.VISIBLE, second.findViewById(R.id.reTweet).getVisibility());
        assertEquals("Tea tins on sale.", text(second, R.id.reTweetContent));
        assertEquals(page.getString(R.string.comment) + "2", text(second, R.id.CommentNumber));
        // The forwarded post's counts stand in its block: a row reused for the post with a picture hides them.
        View reused = posts.getAdapter().getView(0, second, posts);
        assertEquals(View.GONE, reused.findViewById(R.id.reTweet).getVisibility());
        assertEquals(reused.findViewById(R.id.reTweet), reused.findViewById(R.id.CommentNumber).getParent());
        first.performClick();
        assertEquals("w1", actionOf(started(page)).sourceId);
        second.findViewById(R.id.reTweetPicture).performClick();
        assertTrue(started(page).getStringExtra("SourceID").endsWith("U=tins"));
        person.findViewById(R.id.personGroupMore).performClick();
        assertEquals("All posts", actionOf(started(page)).title);

        // Refresh on the menu bar loads the person again.
        ActionSet before = PersonDetailPageView.getResult(person);
        GridView menu = (GridView) page.menuBar.findViewById(R.id.basemenubar_grid);
        View refresh = menu.getAdapter().getView(0, null, menu);
        assertEquals(page.getString(R.string.refresh), text(refresh, R.id.name));
        refresh.performClick();
        waitUntil(() -> PersonDetailPageView.getResult(person) != before);
        assertTrue(PersonDetailPageView.getResult(person) != before);
        assertEquals("anna", text(person, R.id.personName));
    }

    /** A module page: image, gallery, buttons, list, grid, articles, goods wall, search and text, each item opens; a return asking for it refreshes. */
    @Test
    public void modulePage() {
        signIn("Tdemo");
        BaseActivity page = openReading();
        tapTab(page, 4);
        ModulePageView view = shown(page, ModulePageView.class);
        ViewGroup modules = (ViewGroup) view.findViewById(R.id.modulepage_modules);
        waitUntil(() -> modules.getChildCount() == 10);
        assertEquals("Tea house page", page.titleView.getText().toString());

        ((ImageModuleLayout) modules.getChildAt(0)).imageView.performClick();
        assertEquals("101", actionOf(started(page)).sourceId);
        MyGallery gallery = ((GalleryModuleLayout) modules.getChildAt(1)).gallery;
        assertEquals(2, gallery.getAdapter().getCount());
        gallery.performItemClick(null, 1, 1);
        assertEquals(ImageViewerActivity.class.getName(), started(page).getComponent().getClassName());
        ViewGroup buttons = (ViewGroup) ((ViewGroup) modules.getChildAt(2)).getChildAt(0);
        assertEquals(3, buttons.getChildCount());
        buttons.getChildAt(1).performClick();
        assertNotNull(started(page));
        ListView list = ((ListModuleLayout) modules.getChildAt(3)).listView;
        list.getAdapter().getView(0, null, list).performClick();
        assertEquals("L5", actionOf(started(page)).sourceId);
        GridView grid = (GridView) modules.getChildAt(4);
        assertEquals(2, grid.getAdapter().getCount());
        grid.getAdapter().getView(1, null, grid).performClick();
        assertEquals("L2", actionOf(started(page)).sourceId);
        ListView articles = ((ListModuleView) modules.getChildAt(5)).listView;
        articles.getAdapter().getView(0, null, articles).performClick();
        assertEquals("p1", actionOf(started(page)).sourceId);
        GridView wall = (GridView) modules.getChildAt(6);
        assertEquals(3, wall.getAdapter().getCount());
        wall.getAdapter().getView(1, null, wall).performClick();
        assertEquals("w1", actionOf(started(page)).sourceId);
        // The text modules: a styled notice and plain text.
        assertEquals("Free shipping from 99 yuan", ((TextModuleLayout) ((ViewGroup) modules.getChildAt(8)).getChildAt(0)).textView.getText().toString());
        assertEquals("Open 9:00 to 21:00", ((PlainTextModuleLayout) ((ViewGroup) modules.getChildAt(9)).getChildAt(0)).textView.getText().toString());

        // The search lists what holds the word typed; the list asks for a refresh on its return.
        SearchModuleLayout search = (SearchModuleLayout) modules.getChildAt(7);
        search.searchText.setText("tea ");
        search.searchButton.performClick();
        Intent found = started(page);
        ListInfo results = (ListInfo) found.getSerializableExtra("ListInfo");
        assertEquals(2, results.listItems.size());
        assertEquals("Tea talk", results.listItems.get(0).title);
        PageContent before = ModulePageView.getModuleData(view);
        View firstModule = modules.getChildAt(0);
        shadowOf(page).receiveResult(found, 2, null);
        waitUntil(() -> modules.getChildAt(0) != firstModule);
        assertTrue(ModulePageView.getModuleData(view) != before);
        assertEquals(10, modules.getChildCount());

        // So does what Refresh on the menu bar runs (this page lists none).
        PageContent refreshed = ModulePageView.getModuleData(view);
        BaseMenuBar.getRefresher(page.menuBar).onReload();
        waitUntil(() -> ModulePageView.getModuleData(view) != refreshed);
        assertTrue(ModulePageView.getModuleData(view) != refreshed);
    }

    /** The inner browser: its page, a link in it, back, forward, reload, a link to an action with {0}, a download. */
    @Test
    public void innerBrowser() {
        // Logged in as demo, as log-in keeps it.
        signIn("Tdemo");
        RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("username", "demo").commit();
        BaseActivity page = openReading();
        tapTab(page, 5);
        InnerWebView browser = shown(page, InnerWebView.class);
        WebView web = InnerWebView.getWebView(browser);
        WebViewClient client = shadowOf(web).getWebViewClient();
        String about = server.base + "/content/about.html";
        String protect = server.base + "/content/protect.html";
        assertEquals(about, shadowOf(web).getLastLoadedUrl());
        pageLoaded(web, about);
        // A web link loads in the browser itself.
        assertTrue(!client.shouldOverrideUrlLoading(web, protect));
        web.loadUrl(protect);
        pageLoaded(web, protect);
        assertEquals(2, InnerWebView.getVisitedUrls(browser).size());

        browser.findViewById(R.id.inner_back).performClick();
        assertEquals(about, web.getUrl());
        browser.findViewById(R.id.inner_forward).performClick();
        assertEquals(protect, web.getUrl());
        browser.findViewById(R.id.inner_reload).performClick();
        assertEquals(1, shadowOf(web).getReloadInvocations());
        BaseMenuBar.getRefresher(page.menuBar).onReload();   // what Refresh on the menu bar runs (this page lists none)
        assertEquals(2, shadowOf(web).getReloadInvocations());

        // A link to an action the server keeps opens it: a page with the user's name in its address.
        assertTrue(client.shouldOverrideUrlLoading(web, "actionitem:9003"));
        BaseActivity member = followWhenStarted(page);
        InnerWebView memberPage = shown(member, InnerWebView.class);
        assertEquals(server.base + "/content/member.html?User=demo", shadowOf(InnerWebView.getWebView(memberPage)).getLastLoadedUrl());

        // A download asks first.
        shadowOf(web).getDownloadListener().onDownloadStart(server.base + "/files/menu.pdf", "", "", "application/pdf", 10);
        waitForDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(server.base + "/files/menu.pdf", shadowOf(page).getNextStartedActivity().getDataString());
    }

    /** A post's picture in the image dialog, then in the viewer, saved from its menu (ImageShow.ashx through the proxy). */
    @Test
    public void imageViewerAndSave() throws Exception {
        BaseActivity page = openReading();
        tapTab(page, 2);
        WeiboDetailPageView post = shown(page, WeiboDetailPageView.class);
        waitUntil(() -> post.findViewById(R.id.weiboImage).getVisibility() == View.VISIBLE);
        post.findViewById(R.id.weiboImage).performClick();
        ImageViewDialogActivity dialog = followWhenStarted(page);
        String picture = ImageViewDialogActivity.getSourceId(dialog);
        assertTrue(picture.endsWith("U=post1"));
        dialog.findViewById(R.id.imagedialog_picture).performClick();
        assertTrue(dialog.isFinishing());
        ImageViewerActivity viewer = followWhenStarted(dialog);
        WebView web = (WebView) viewer.findViewById(R.id.imageviewer_webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(picture));
        assertEquals(viewer.getString(R.string.imageviewer), viewer.titleView.getText().toString());

        // Save: the original comes from the picture host, which the proxy setting points at stubs/server.
        File saved = new File("/sdcard/Downlaods/ImageShow.ashx.png");
        boolean hadFolder = saved.getParentFile().exists();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", server.base.substring(server.base.lastIndexOf(':') + 1));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        try {
            viewer.menuButton.performClick();
            GridView menu = (GridView) viewer.findViewById(R.id.basemenubar_grid);
            assertEquals(2, menu.getAdapter().getCount());
            menu.getAdapter().getView(1, null, menu).performClick();
            assertEquals(viewer.getString(R.string.ready2save), ShadowToast.getTextOfLatestToast());
            waitUntil(() -> ShadowToast.getTextOfLatestToast().startsWith(viewer.getString(R.string.messagestring3)));
            assertEquals(viewer.getString(R.string.messagestring3) + "：" + saved.getPath(), ShadowToast.getTextOfLatestToast());
            byte[] png = Files.readAllBytes(saved.toPath());
            assertEquals((byte) 0x89, png[0]);
            assertEquals('P', png[1]);
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            saved.delete();
            if (!hadFolder) {
                saved.getParentFile().delete();
                saved.getParentFile().getParentFile().delete();
            }
        }
    }

    /** Starts the media player on url as the app would (nothing in the app starts it yet) and gives it its surface. */
    static MediaPlayerActivity playMedia(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaPlayerActivity.class).putExtra("SourceID", url);
        MediaPlayerActivity player = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup().get();
        SurfaceView surface = (SurfaceView) player.findViewById(R.id.media_surface);
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        idle();
        return player;
    }

    /** The media player plays once prepared, shows the time played, pauses, seeks and plays on. */
    @Test
    public void mediaPlayer() throws Exception {
        String url = server.base + "/media/spring.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(125000, 0));
        MediaPlayerActivity activity = playMedia(url);
        MediaPlayer player = MediaPlayerActivity.getPlayer(activity);
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, activity.findViewById(R.id.media_loading).getVisibility());
        assertEquals("film", text(activity.getWindow().getDecorView(), R.id.media_title));
        // The ticker shows the time played once a second.
        waitUntil(() -> text(activity.getWindow().getDecorView(), R.id.media_time).endsWith(" / 2:05"));
        assertTrue(text(activity.getWindow().getDecorView(), R.id.media_time).endsWith(" / 2:05"));

        activity.findViewById(R.id.media_play).performClick();
        assertTrue(!player.isPlaying());
        SeekBar bar = (SeekBar) activity.findViewById(R.id.media_seek);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, bar.getMax() / 2, true);
        idle();
        assertEquals(62500, player.getCurrentPosition(), 1000);
        assertEquals(bar.getMax() / 2, bar.getProgress());
        activity.findViewById(R.id.media_play).performClick();
        assertTrue(player.isPlaying());
    }

    /** Media the player cannot read: the loading sign goes and the error shows. */
    @Test
    public void mediaPlayerCannotRead() {
        String url = server.base + "/media/missing.mp4";
        ShadowMediaPlayer.addException(DataSource.toDataSource(url), new IOException("cannot read"));
        MediaPlayerActivity activity = playMedia(url);
        assertEquals(View.GONE, activity.findViewById(R.id.media_loading).getVisibility());
        assertEquals(activity.getString(R.string.wrong) + ": cannot read", ShadowToast.getTextOfLatestToast());
    }
}
