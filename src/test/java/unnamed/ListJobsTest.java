/*
 * Drives each list template end to end: it starts from the launcher against stubs/server, or from
 * a page built straight from a hand-written list, and checks what rows show, what a tap starts,
 * and how paging, labels, shaking and failures behave. Most tests sign in, open the "News" group
 * with openNews and switch sub-tabs with openTab. They read results from adapters and views
 * through text and titles. A start is checked without running it: next only peeks at the queued
 * intent, so a test drains it with getNextStartedActivity before it checks the next one. The
 * inherited server field is stopped and replaced partway through some tests, so that a load fails
 * and a retry then succeeds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.ImageViewDialogActivity;
import www.ml43jianfei.client1088793.ImageViewerActivity;
import www.ml43jianfei.client1088793.MapCardActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.main;
import www.ml43jianfei.client1088793.view.CListFullView;
import www.ml43jianfei.client1088793.view.CListGalleryView;
import www.ml43jianfei.client1088793.view.CListGridImgTxtView;
import www.ml43jianfei.client1088793.view.CListGridView;
import www.ml43jianfei.client1088793.view.CListMapView;
import www.ml43jianfei.client1088793.view.CListView;
import www.ml43jianfei.client1088793.view.CShakeView;

/**
 * The list pages, from the launcher against stubs/server: the home's first menu group
 * ("News") holds an entry for every list template, shown as the page's sub-tabs in this order: 0 News
 * (template 5), 1 Plain list (0), 2 Pictures (1), 3 Gallery (2), 4 Shop grid (3), 5 Posts (4), 6 Tea
 * houses (10, map), 7-10 shake for goods, a post, a friend, a picture (11, 12, 18, 19).
 * Tests of paging by scrolling use a small phone, so that a page of the stand-in's short lists
 * overflows the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ListJobsTest extends JobTest {

    /** Home, then the "News" menu group: the list of its first entry, the group's entries as sub-tabs. */
    private static BaseActivity openNews() {
        // startHome returns only once the splash is gone, so the home's menu grid is laid out and
        // its child 0 exists.
        main home = startHome();
        GridView grid = main.getGridView(home);
        // Position 0 and id 0 pick the first menu group; performItemClick calls the grid's
        // item-click listener as a finger's tap would.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // The class is checked before the page is started, so a wrong target fails with both class
        // names rather than later as a cast error.
        return follow(home, BaseActivity.class);
    }

    /** Waits until from has started an activity of type, then starts it as Android would. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Class names are compared as strings, so the failure message shows the expected and the
        // actual target.
        assertEquals(type.getName(), next(from).getComponent().getClassName());
        // JobTest.follow pops the intent that next only peeked at, and builds the page through
        // setup(), so the page returned has been created, started and resumed.
        return follow(from);
    }

    /** The intent the activity starts next (waiting for it), left for follow. */
    private static Intent next(Activity from) {
        // Peek rather than get, so that the intent stays queued for follow or for a later
        // getNextStartedActivity call.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).peekNextStartedActivity();
        // waitUntil also returns when its 10 s run out, so this assertion is what turns a start
        // that never came into a failure.
        assertTrue("nothing started", intent != null);
        return intent;
    }

    /** The action an activity was started with. */
    private static ActionItem action(Intent intent) {
        // The action tapped travels as a Serializable extra under "ActionItem"; this gives null
        // when the intent has no such extra.
        return (ActionItem) intent.getSerializableExtra("ActionItem");
    }

    /** Taps sub-tab i and waits for its page, a view of type. */
    private static <T extends View> T openTab(BaseActivity page, int i, Class<T> type) {
        ((ViewGroup) page.findViewById(R.id.subtabview)).getChildAt(i).performClick();
        // A tab switch replaces the container's first child; waiting on the child's type, not just
        // on any child, skips the previous tab's view while it is still in place.
        waitUntil(() -> type.isInstance(page.mainContainer.getChildAt(0)));
        // If the wait ran out, the cast throws on a view of another type, or gives null when the
        // container is empty.
        return type.cast(page.mainContainer.getChildAt(0));
    }

    /** Taps the label of this title in the page's label strip. */
    private static void tapLabel(View page, String title) {
        // The strip is looked up inside the given view, so the same helper serves each template's
        // own strip.
        GridView labels = (GridView) page.findViewById(R.id.labelgrid);
        // Only the strip's laid-out children are searched, so a label outside them is not found.
        for (int i = 0; i < labels.getChildCount(); i++) {
            // Each cell keeps its title in R.id.text, and the tap goes to that TextView, not to
            // the cell around it.
            TextView label = (TextView) labels.getChildAt(i).findViewById(R.id.text);
            if (label.getText().toString().equals(title)) {
                // The search returns at the first match, so when two labels share a title only the
                // first one is tapped.
                label.performClick();
                return;
            }
        }
        // fail throws, so a label that is missing ends the test with the title that was asked for.
        fail("no label " + title);
    }

    /** Scrolls position into view and gives its row. */
    private static View row(AbsListView list, int position) {
        // setSelection brings the position on screen; idle runs the layout pass so that its row
        // exists as a child.
        list.setSelection(position);
        idle();
        // Children are counted from the first visible position: with rows 2 to 4 shown, position 4
        // is child 2. The result is null if the row is still not laid out.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The texts shown in a view, each followed by "|". */
    private static String text(View view) {
        // Invisible and gone views add nothing, and neither do their children, so the string holds
        // only what a user sees.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            // A Button is a TextView too, so a button's label counts like any other text.
            return ((TextView) view).getText() + "|";
        }
        StringBuilder texts = new StringBuilder();
        // The ViewGroup test sits in the loop condition, so a leaf view that is not a TextView
        // adds "".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            // The walk goes depth first, in child order: a row with a title view and then a date
            // view gives "News 1|2024-05-01|".
            texts.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** The titles of the rows an adapter holds. */
    private static String titles(Adapter adapter) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Rows are BaseItem or FullSection objects, or plain objects such as the "see more"
            // entry, which is printed through toString.
            Object item = adapter.getItem(i);
            // Any other item prints through append(Object): a null item prints "null".
            titles.append(item instanceof BaseItem ? ((BaseItem) item).title : item instanceof FullSection ? ((FullSection) item).title : item)
                    .append("|");
        }
        return titles.toString();
    }

    /** Lets the app's threads and the main looper run for a moment. */
    private static void settle() {
        // A one-element array lets the lambda count its calls, since a lambda may only read a
        // local that does not change.
        int[] rounds = {0};
        // The condition first holds on its 13th call. waitUntil checks it once per round and idles
        // and sleeps 25 ms after each failed check, so this runs 12 rounds, about 300 ms, plus one
        // last idle.
        waitUntil(() -> ++rounds[0] > 12);
    }

    /**
     * null until a dialog has shown; tests compare it with an earlier dialog to tell a new one
     * apart.
     */
    private static AlertDialog latestDialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    // ---------------------------------------------------------------- plain list

    @Test
    @Config(qualifiers = "w320dp-h240dp")
    public void plainListShowsEachRowStyleOpensARowAndLoadsTheNextPageAtItsEnd() {
        // The token is stored where log-in keeps it, so the launcher starts as a signed-in user.
        signIn("Tdemo");
        BaseActivity page = openNews();
        // The first sub-tab shows without a tap, so its view is already in the container when
        // openNews returns.
        CListView view = (CListView) page.mainContainer.getChildAt(0);
        ListView list = (ListView) view.findViewById(R.id.listview);
        assertEquals("News and topics", page.titleView.getText().toString());
        assertEquals(3, list.getAdapter().getCount()); // two rows and "see more"
        // getView with a null convertView inflates a fresh row, so a row can be read whether or
        // not it is on screen.
        assertEquals("News 1|Short news number 1.|2024-05-01|", text(list.getAdapter().getView(0, null, list))); // info
        assertTrue(text(list.getAdapter().getView(1, null, list)).startsWith("Which water for green tea?|anna|2024-05-03|"));

        // At the start, the first child on screen is position 0.
        list.getChildAt(0).performClick();
        // The intent is only peeked at and stays queued; this test calls next no more, so it is
        // never drained.
        Intent opened = next(page);
        assertEquals(BaseActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("p1", action(opened).sourceId);

        // Reaching the end loads page 2 (a shop row, with its prices), then page 3, the last.
        row(list, 2);
        // Scrolling to position 2, the "see more" row, loads page 2; the wait ends once the
        // adapter holds 5 items.
        waitUntil(() -> list.getAdapter().getCount() == 5);
        String shop = text(list.getAdapter().getView(2, null, list));
        // The whole row text is the failure message, so a failure shows what the row held.
        assertTrue(shop, shop.contains("Longjing tea, spring picking|") && shop.contains("88.00|") && shop.contains("120.00|"));
        row(list, 4);
        // Page 3 ends with "News 5", so the wait holds until page 3 has been added.
        waitUntil(() -> titles(list.getAdapter()).endsWith("|News 5|"));
        assertEquals("News 1|Tea talk|Longjing tea|News 4|News 5|", titles(list.getAdapter()));
        // At the end of the last page, nothing more loads.
        row(list, 0);
        // Back to the top and down to the last row again: another load would raise the page number
        // past 3.
        row(list, 4);
        // An extra idle runs whatever the scroll posted before the counts are read.
        idle();
        // The page number stays at 3, and the count below stays at 5.
        assertEquals(3, CListView.getPage(view));
        assertEquals(5, list.getAdapter().getCount());
    }

    /**
     * Under the "Services" label, the first row carries three actions, the second only "Hide" and
     * the third one other action.
     */
    @Test
    public void aRowsButtonOffersItsActionsAndAHideActionRemovesTheRow() {
        signIn("Tdemo");
        BaseActivity page = openNews();
        ListView list = (ListView) page.mainContainer.getChildAt(0).findViewById(R.id.listview);
        // A label tap reloads the list, so the wait below is for the three Services rows.
        tapLabel(page.mainContainer, "Services");
        waitUntil(() -> list.getAdapter().getCount() == 3);

        // Three actions: the button offers them and a cancel entry.
        row(list, 0).findViewById(R.id.actionbtn).performClick();
        // The dialog is read straight after the click, without a wait.
        AlertDialog choices = latestDialog();
        // Three actions and the cancel entry give 4 items; item 1 is the second action, "Call".
        assertEquals(4, choices.getListView().getAdapter().getCount());
        assertEquals("Call", choices.getListView().getAdapter().getItem(1).toString());
        // clickOnItem calls the dialog's item listener as a tap on that entry would.
        shadowOf(choices).clickOnItem(1);
        Intent dial = next(page);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:057188880000", dial.getDataString());
        // Drains the dial intent, so that the next call of next waits for a new start instead of
        // returning this one.
        shadowOf(page).getNextStartedActivity();

        // One action "Hide" (action 402): it runs on the server and its row goes.
        TextView hide = (TextView) row(list, 1).findViewById(R.id.actionbtn);
        // A row with a single action shows that action's title on its button.
        assertEquals("Hide", hide.getText().toString());
        hide.performClick();
        // idle runs what the click posted; the row count is checked before the wait for the
        // server's answer, so the row must go without waiting for it.
        idle();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Tea tasting|Tea class|", titles(list.getAdapter()));
        // The new dialog must differ from the choices dialog, which is still recorded as the
        // latest, and must be showing before its message is read.
        waitUntil(() -> latestDialog() != choices && latestDialog().isShowing());
        assertEquals("Hidden: it will not show again", shadowOf(latestDialog()).getMessage().toString());

        // One other action: its button runs it and the row stays.
        row(list, 1).findViewById(R.id.actionbtn).performClick();
        // After the removal, position 1 holds the former third row; its action starts a page for
        // source "p1", and the list keeps both rows.
        assertEquals("p1", action(next(page)).sourceId);
        assertEquals(2, list.getAdapter().getCount());
    }

    // ---------------------------------------------------------------- labels

    /** The label strip's label of this title is the highlighted one. */
    private static void assertSelected(View page, String title) {
        // The label strip searched is the one inside the given page view.
        GridView labels = (GridView) page.findViewById(R.id.labelgrid);
        // The highlight is a text colour; the deprecated getColor(int) still returns the
        // resource's colour.
        int selected = page.getResources().getColor(R.color.CustomListColor3);
        for (int i = 0; i < labels.getChildCount(); i++) {
            TextView label = (TextView) labels.getChildAt(i).findViewById(R.id.text);
            // For each label, having the title must match having the highlight colour, so the
            // title's labels are highlighted and no other label is; each label's text is the
            // failure message.
            assertEquals(label.getText().toString(), label.getText().toString().equals(title), label.getCurrentTextColor() == selected);
        }
    }

    /**
     * Tabs 0, 2, 3 and 4 each reload their own list in the order of the label tapped, and
     * highlight that label.
     */
    @Test
    public void aLabelSortsTheListOfEachListTemplate() {
        signIn("Tdemo");
        BaseActivity page = openNews();
        ListView list = (ListView) page.mainContainer.getChildAt(0).findViewById(R.id.listview);
        // "All" is highlighted before any label is tapped.
        assertSelected(page.mainContainer, "All");
        tapLabel(page.mainContainer, "A-Z");
        // The wait is on the first title, because the reload replaces the adapter's rows.
        waitUntil(() -> titles(list.getAdapter()).startsWith("Longjing tea|"));
        // After sorting, the "see more" entry (R.string.seemore) still ends the list.
        assertEquals("Longjing tea|News 1|" + page.getString(R.string.seemore) + "|", titles(list.getAdapter()));
        assertSelected(page.mainContainer, "A-Z");

        CListGridView grid = openTab(page, 2, CListGridView.class);
        tapLabel(grid, "Z-A");
        GridView cells = (GridView) grid.findViewById(R.id.gridview);
        // Z-A puts the highest-numbered field first: 6, 5, 4, 3.
        waitUntil(() -> titles(cells.getAdapter()).startsWith("Tea field 6|"));
        assertEquals("Tea field 6|Tea field 5|Tea field 4|Tea field 3|", titles(cells.getAdapter()));
        assertSelected(grid, "Z-A");

        CListGalleryView gallery = openTab(page, 3, CListGalleryView.class);
        tapLabel(gallery, "A-Z");
        Gallery pictures = (Gallery) gallery.findViewById(R.id.gallery);
        // The shop's A-Z order puts "Celadon tea cup" before "Longjing tea".
        waitUntil(() -> titles(pictures.getAdapter()).startsWith("Celadon"));
        assertEquals("Celadon tea cup|Longjing tea|", titles(pictures.getAdapter()));
        assertSelected(gallery, "A-Z");

        CListGridImgTxtView shop = openTab(page, 4, CListGridImgTxtView.class);
        tapLabel(shop, "A-Z");
        GridView goods = (GridView) shop.findViewById(R.id.gridview);
        // The image-text grid sorts the same two goods in the same way.
        waitUntil(() -> titles(goods.getAdapter()).startsWith("Celadon"));
        assertEquals("Celadon tea cup|Longjing tea|", titles(goods.getAdapter()));
        assertSelected(shop, "A-Z");
    }

    // ---------------------------------------------------------------- image grid

    @Test
    @Config(qualifiers = "w320dp-h240dp")
    public void imageGridLoadsItsNextPageAtItsEndOpensAPictureAndShowsItsAlbums() {
        signIn("Tdemo");
        BaseActivity page = openNews();
        CListGridView grid = openTab(page, 2, CListGridView.class);
        GridView cells = (GridView) grid.findViewById(R.id.gridview);
        // The first page holds four cells.
        assertEquals("Tea field 1|Tea field 2|Tea field 3|Tea field 4|", titles(cells.getAdapter()));
        // On the small screen set for this test, not every cell fits, so scrolling to cell 3 is
        // what reaches the end.
        row(cells, 3);
        // Page 2 adds two cells, for six in all.
        waitUntil(() -> cells.getAdapter().getCount() == 6);
        assertEquals(2, CListGridView.getPage(grid));

        // Position 4 comes from page 2, so this tap shows that a loaded cell opens as well.
        row(cells, 4).performClick();
        Intent viewer = next(page);
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets the fifth field's picture address under "SourceID".
        assertTrue(viewer.getStringExtra("SourceID").endsWith("U=field5"));

        // The albums: one picture a section; a tap shows the section's pictures.
        tapLabel(grid, "Albums");
        // The albums view puts in an adapter of another type; waiting on that type keeps the old
        // cells from being read.
        waitUntil(() -> cells.getAdapter() instanceof ImageGridAdapter);
        assertEquals("Fields|All pictures|", titles(cells.getAdapter()));
        row(cells, 0).performClick();
        // Tapping the "Fields" album puts in a GridItemAdapter2 with the album's own pictures.
        waitUntil(() -> cells.getAdapter() instanceof GridItemAdapter2);
        assertEquals("Tea field 1|Tea field 2|Tea field 3|", titles(cells.getAdapter()));
        // Paging starts again at 1 for the album's list.
        assertEquals(1, CListGridView.getPage(grid));
    }

    // ---------------------------------------------------------------- gallery

    @Test
    public void galleryLoadsItsNextPageAtItsLastPictureAndOpensAnItem() {
        signIn("Tdemo");
        BaseActivity page = openNews();
        CListGalleryView view = openTab(page, 3, CListGalleryView.class);
        Gallery gallery = (Gallery) view.findViewById(R.id.gallery);
        assertEquals("Longjing tea|Celadon tea cup|", titles(gallery.getAdapter()));
        // The gallery's first child shows the first item's title.
        assertTrue(text(gallery.getChildAt(0)).contains("Longjing tea|"));
        // The first picture again: nothing loads; the last: the next page.
        gallery.setSelection(0);
        idle();
        // Selecting the first picture again leaves the count at 2, so nothing loads.
        assertEquals(2, gallery.getAdapter().getCount());
        gallery.setSelection(1);
        // Selecting the last picture loads page 2, which adds one item.
        waitUntil(() -> gallery.getAdapter().getCount() == 3);
        assertEquals("Longjing tea|Celadon tea cup|Tea tray, bamboo|", titles(gallery.getAdapter()));

        // The view is null and both position and id are 2: the listener gets the item from page 2
        // without needing a laid-out child.
        gallery.performItemClick(null, 2, 2);
        Intent goods = next(page);
        assertEquals(BaseActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("103", action(goods).sourceId);
    }

    // ---------------------------------------------------------------- image-text grid

    @Test
    public void imageTextGridOpensAGoodsCellAndShowsItsSections() {
        signIn("Tdemo");
        BaseActivity page = openNews();
        CListGridImgTxtView view = openTab(page, 4, CListGridImgTxtView.class);
        GridView cells = (GridView) view.findViewById(R.id.gridview);
        // The shop grid shows two goods cells.
        assertEquals(2, cells.getAdapter().getCount());
        String cell = text(cells.getChildAt(1));
        // Name, price and the "Hot" tag all show in the same cell.
        assertTrue(cell, cell.contains("Celadon tea cup|") && cell.contains("45.00|") && cell.contains("Hot|"));
        cells.getChildAt(1).performClick();
        Intent goods = next(page);
        assertEquals("102", action(goods).sourceId);
        // Drains the goods page's intent before the next start is checked.
        shadowOf(page).getNextStartedActivity();

        tapLabel(view, "Sections");
        // The sections view uses a GridImageAdapter; the cells are read only once it is in.
        waitUntil(() -> cells.getAdapter() instanceof GridImageAdapter);
        assertEquals("Tea fields|Teaware|", titles(cells.getAdapter()));
        cells.getChildAt(0).performClick();
        // Tapping the first section puts in a GridItemAdapter with that section's pictures.
        waitUntil(() -> cells.getAdapter() instanceof GridItemAdapter);
        assertEquals("Tea field 1|Tea field 2|Tea field 3|", titles(cells.getAdapter()));
        // A picture cell opens on its picture.
        ((www.ml43jianfei.client1088793.component.MyGridImageTextItem) cells.getChildAt(0)).imageView.performClick();
        // The picture inside a cell opens the image viewer, not the page the cell itself opens.
        assertEquals(ImageViewerActivity.class.getName(), next(page).getComponent().getClassName());
    }

    // ---------------------------------------------------------------- full (weibo) list

    @Test
    public void fullListShowsPostsTheirPicturesAndForwardsLoadsMoreAndOpensASectionsList() {
        signIn("Tdemo");
        BaseActivity page = openNews();
        CListFullView view = openTab(page, 5, CListFullView.class);
        ListView list = (ListView) view.findViewById(R.id.listview);
        // The first page holds two posts and a "see more" entry.
        assertEquals("Post 1|Post 2|" + page.getString(R.string.seemore) + "|", titles(list.getAdapter()));
        View post = row(list, 0);
        // A post row begins with its author, its text and its time.
        assertTrue(text(post), text(post).startsWith("anna|Morning tea number 1.|2024-05-01 08:00|"));
        // A post's own picture opens in ImageViewDialogActivity.
        post.findViewById(R.id.Picture).performClick();
        Intent picture = next(page);
        assertEquals(ImageViewDialogActivity.class.getName(), picture.getComponent().getClassName());
        assertTrue(picture.getStringExtra("SourceID").endsWith("U=post1"));
        // Drains the picture's intent before the forwarded post is tapped.
        shadowOf(page).getNextStartedActivity();
        // The forwarded post: its author, text and picture, in place of the post's own picture.
        View forward = row(list, 1);
        // The forwarded post hides its own picture and shows the forwarded one instead.
        assertEquals(View.GONE, forward.findViewById(R.id.Picture).getVisibility());
        // The forwarded author shows with a leading "@" and a trailing colon, followed by the
        // forwarded text.
        assertTrue(text(forward), text(forward).contains("@seller:|New spring tea is here.|"));
        forward.findViewById(R.id.reTweetPicture).performClick();
        // The forwarded picture opens with its own address, which ends "U=tea1".
        assertTrue(next(page).getStringExtra("SourceID").endsWith("U=tea1"));
        shadowOf(page).getNextStartedActivity();

        row(list, 2); // the end of the list, "see more", loads the next page
        // Page 2 adds "Post 3" and the plain "Topics" row, and no "see more" entry follows them.
        waitUntil(() -> list.getAdapter().getCount() == 4);
        assertEquals("Post 1|Post 2|Post 3|Topics|", titles(list.getAdapter()));
        // A plain row: its picture opens the image viewer, its one action the topics.
        View topics = row(list, 3);
        // A plain row's small picture opens ImageViewerActivity, not the dialog activity that post
        // pictures use.
        topics.findViewById(R.id.imgsmall).performClick();
        Intent viewer = next(page);
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertTrue(viewer.getStringExtra("SourceID").endsWith("U=topics"));
        // Drains the viewer's intent before the row's action button is tapped.
        shadowOf(page).getNextStartedActivity();
        topics.findViewById(R.id.actionbtn).performClick();
        // The sections page is started here, not just peeked at, so that its list can be driven.
        BaseActivity sections = follow(page, BaseActivity.class);
        ListView sectionList = (ListView) sections.mainContainer.getChildAt(0).findViewById(R.id.listview);
        // The section titles come from FullSection.title.
        assertEquals("Latest posts|Tea time|", titles(sectionList.getAdapter()));
        row(sectionList, 0).performClick();
        // Tapping a section puts in an ItemListAdapter with that section's posts.
        waitUntil(() -> sectionList.getAdapter() instanceof ItemListAdapter);
        assertEquals("Post 1|Post 2|" + page.getString(R.string.seemore) + "|", titles(sectionList.getAdapter()));
    }

    // ---------------------------------------------------------------- map list

    /** A finger's tap at x, y of a view. */
    private static void tap(View view, float x, float y) {
        // Both events share the down time, so they form one gesture; the up comes 50 ms later,
        // well under Android's long-press timeout, so it reads as a tap.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs what the tap posted, such as showing the popup or starting a page.
        idle();
    }

    @Test
    public void mapListMarksThePlacesShowsANameThenOpensThePlacesCardAndLocatesMe() {
        signIn("Tdemo");
        BaseActivity page = openNews();
        CListMapView view = openTab(page, 6, CListMapView.class);
        MapView map = CListMapView.getMapView();
        // Two places are seeded, so the map holds two markers.
        assertEquals(2, CListMapView.getOverlayItems(view).size());
        assertEquals("Our tea houses", page.titleView.getText().toString());
        // A tap beside the markers shows nothing.
        tap(map, 5, 5);
        // A tap away from any marker leaves the popup gone.
        assertEquals(View.GONE, CListMapView.getPopupView().getVisibility());
        // The first place is at the centre; its marker hangs below and right of its point.
        float x = map.getWidth() / 2 + 3;
        float y = map.getHeight() / 2 + 3;
        // The first tap on a marker only shows its popup.
        tap(map, x, y);
        View popup = CListMapView.getPopupView();
        assertEquals(View.VISIBLE, popup.getVisibility());
        assertEquals("West Lake house", ((TextView) popup.findViewById(R.id.title)).getText().toString());
        // Nothing has been started yet.
        assertNull(shadowOf(page).peekNextStartedActivity());
        // A second tap on the same marker opens that place's card.
        tap(map, x, y);
        MapCardActivity card = follow(page, MapCardActivity.class);
        // Lets the card lay out its content before its texts are read.
        idle();
        String shown = text(card.mainContainer);
        assertTrue(shown, shown.contains("West Lake house|") && shown.contains("Bus 7|") && shown.contains("1 Lake Road|")
                && shown.contains("0571-88880000|"));
        MapCardActivity.getPhoneLayout(card).performClick();
        Intent dial = next(card);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent keeps the number exactly as the card shows it, dash included.
        assertEquals("tel:0571-88880000", dial.getDataString());

        // Locate me: the stand-in's fix (39.915, 116.404) comes; a second tap stops locating.
        CListMapView.getLocateButton(view).performClick();
        // idle delivers the location fix.
        idle();
        assertTrue(CListMapView.getLocationClient(view).isStarted());
        // Coordinates are compared with a 1e-9 tolerance.
        assertEquals(39.915, CListMapView.getLocationData(view).latitude, 1e-9);
        assertEquals(116.404, CListMapView.getLocationData(view).longitude, 1e-9);
        // The second tap on the locate button stops the location client.
        CListMapView.getLocateButton(view).performClick();
        idle();
        assertFalse(CListMapView.getLocationClient(view).isStarted());
    }

    // ---------------------------------------------------------------- shake

    /** The accelerometer reads force times the earth's pull: above 2.2 a shake. */
    private static void shake(Activity page, float force) {
        SensorManager sensors = (SensorManager) page.getSystemService(Context.SENSOR_SERVICE);
        // Only the x axis carries the force: 3 gives about 29.4 m/s² and 1.5 about 14.7.
        // getDefaultSensor finds an accelerometer only after a test has added one with addSensor.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                new float[] {force * SensorManager.GRAVITY_EARTH, 0, 0}).build());
    }

    /** Opens the shake tab i, shakes the phone and waits for the item shown. */
    private static CShakeView shakeTab(BaseActivity page, int i) {
        CShakeView view = openTab(page, i, CShakeView.class);
        // A force of 3 times gravity counts as a shake.
        shake(page, 3);
        waitUntil(() -> CShakeView.getResultPanel(view).getVisibility() == View.VISIBLE);
        // waitUntil can run out of time, so the panel is asserted again after it.
        assertEquals(View.VISIBLE, CShakeView.getResultPanel(view).getVisibility());
        return view;
    }

    @Test
    public void aShakeShowsARandomGoodsPostFriendOrPictureThatATapOpens() {
        signIn("Tdemo");
        BaseActivity page = openNews();
        // Robolectric's SensorManager has no accelerometer until one is added; it is added here,
        // before the first shake tab opens and listens for it.
        shadowOf((SensorManager) page.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // A gentle move is no shake.
        View nothing = CShakeView.getResultPanel(openTab(page, 7, CShakeView.class));
        // 1.5 times gravity is below the shake threshold.
        shake(page, 1.5f);
        // Nothing is expected to appear, so there is no condition to wait on; settle waits a fixed
        // time instead.
        settle();
        assertTrue(nothing.getVisibility() != View.VISIBLE);

        // shakeTab taps tab 7 again and shakes at 3 times gravity.
        CShakeView goods = shakeTab(page, 7);
        String name = CShakeView.getGoodsName(goods).getText().toString();
        String price = CShakeView.getGoodsPrice(goods).getText().toString();
        // Either of two goods may come, each with its own price; && binds tighter than ||, so each
        // name is paired only with its own price.
        assertTrue(name + price, name.equals("Longjing tea") && price.endsWith("88.00") || name.equals("Tea tray") && price.endsWith("199.00"));
        CShakeView.getGoodsPanel(goods).performClick();
        // The expected source id follows whichever goods came.
        assertEquals(name.equals("Tea tray") ? "103" : "101", action(next(page)).sourceId);
        shadowOf(page).getNextStartedActivity();

        CShakeView post = shakeTab(page, 8);
        assertEquals("anna:", CShakeView.getPostAuthor(post).getText().toString());
        assertEquals("Tea time!", CShakeView.getPostText(post).getText().toString());
        CShakeView.getPostPanel(post).performClick();
        assertEquals("w1", action(next(page)).sourceId);
        shadowOf(page).getNextStartedActivity();

        CShakeView friend = shakeTab(page, 9);
        assertEquals("anna|Hangzhou|Loves oolong|", text(CShakeView.getUserPanel(friend)));
        CShakeView.getUserPanel(friend).performClick();
        assertEquals("u3", action(next(page)).sourceId);
        shadowOf(page).getNextStartedActivity();

        CShakeView picture = shakeTab(page, 10);
        CShakeView.getPicturePanel(picture).performClick();
        assertEquals(ImageViewerActivity.class.getName(), next(page).getComponent().getClassName());
    }

    // ---------------------------------------------------------------- failures on a list page

    /** Waits for a dialog titled title other than before, and gives it. */
    private static AlertDialog dialogTitled(String title, AlertDialog before) {
        // A title match alone could find an older dialog with the same title, so the dialog must
        // also differ from before. A null before accepts any dialog, and String.valueOf turns a
        // null title into "null" so that equals cannot throw.
        waitUntil(() -> latestDialog() != before && title.equals(String.valueOf(shadowOf(latestDialog()).getTitle())));
        assertTrue(latestDialog() != before);
        assertEquals(title, String.valueOf(shadowOf(latestDialog()).getTitle()));
        return latestDialog();
    }

    @Test
    public void aFailedStatusShowsItsMessageRowAndActionsAndAFailedLoadOffersRetryOrClose() throws Exception {
        BaseActivity page = openNews(); // not signed in
        View view = page.mainContainer.getChildAt(0);
        ListView list = (ListView) view.findViewById(R.id.listview);
        // The "Members" label is tried without signing in, and the load answers with a failed
        // status.
        tapLabel(view, "Members");
        AlertDialog offer = dialogTitled("Sign in to see the members' offers", null);
        // The status message also fills the list's first row.
        assertEquals("Sign in to see the members' offers|", text(list.getChildAt(0)));
        // The dialog offers two entries: the status's action, and then refresh.
        assertEquals(2, offer.getListView().getAdapter().getCount());
        assertEquals(page.getString(R.string.refresh), offer.getListView().getAdapter().getItem(1).toString());
        // Item 0 runs the status's action, which starts page "L3".
        shadowOf(offer).clickOnItem(0);
        assertEquals("L3", action(next(page)).sourceId);

        // The server is out of reach: retry once it is back, or close the page.
        server.stop();
        // With the server stopped, loading "All" fails and the prompt dialog shows.
        tapLabel(view, "All");
        AlertDialog error = dialogTitled(page.getString(R.string.prompt), offer);
        // A new server is put in the field before the retry, so that @After stops this one.
        server = new StubServer();
        // The positive button retries the load.
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> titles(list.getAdapter()).startsWith("News 1|"));
        assertEquals("News 1|Tea talk|" + page.getString(R.string.seemore) + "|", titles(list.getAdapter()));
        server.stop();
        tapLabel(view, "A-Z");
        // The earlier error dialog is passed as before, so this second failure's dialog is told
        // apart from it.
        AlertDialog again = dialogTitled(page.getString(R.string.prompt), error);
        // The negative button closes the page.
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(page.isFinishing());
    }

    // ---------------------------------------------------------------- rules and error paths

    /** A list page as a list action opens it: BaseActivity with the first page in its extras ('' for ""). */
    private static BaseActivity listPage(int template, String items) throws Exception {
        // Single quotes are turned into double quotes so the JSON can sit in a Java string; a
        // value therefore cannot hold an apostrophe.
        ActionItem action = new ActionItem(new ApiJson(("{'ActionType': 1, 'SourceID': 'L6', 'DisplayType': " + template + "}").replace('\'', '"')));
        // The status is "1", and page 1 of 1 is marked as the current page.
        ListInfo list = new ListInfo(new ApiJson(("{'StatusInfo': {'Status': '1'}, 'PageInfo': {'CurrentPage': 1, 'TotalPages': 1}, "
                + "'Items': " + items + "}").replace('\'', '"')));
        // The intent carries both extras, the action and the first page, that BaseActivity is
        // started with.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", action)
                .putExtra("ListInfo", list);
        // setup() runs create, start and resume, so the page has laid out its list view by the
        // time it is returned.
        return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    }

    @Test
    public void aPlaceWithoutCoordinatesGetsNoMarkerAndTheMarkersAfterItShowTheirOwnPlaces() throws Exception {
        // The first place has no Latitude or Longitude.
        BaseActivity page = listPage(10, "[{'Title': 'Tea cart', 'Extra': {'Type': 10, 'Location': {'Title': 'Tea cart'}}}, "
                + "{'Title': 'West Lake', 'Extra': {'Type': 10, 'Location': {'Title': 'West Lake house', 'Latitude': '30.2590', 'Longitude': '120.1480'}}}, "
                + "{'Title': 'Old town', 'Extra': {'Type': 10, 'Location': {'Title': 'Old town house', 'Latitude': '30.2500', 'Longitude': '120.1700'}}}]");
        CListMapView view = (CListMapView) page.mainContainer.getChildAt(0);
        // Three places give two markers, one for each place that has coordinates.
        assertEquals(2, CListMapView.getOverlayItems(view).size());
        // onTap(1) taps the second marker, which belongs to the third item, so markers are counted
        // apart from items.
        CListMapView.getItemOverlay(view).onTap(1);
        assertEquals("Old town house", ((TextView) CListMapView.getPopupView().findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aFullListDrawsARowThatIsNoPostAsAPlainRow() throws Exception {
        // Template 4 is the full list; its single row carries an "Info" detail, not a post.
        BaseActivity page = listPage(4, "[{'Title': 'Opening hours', 'Detail': {'Type': 4, 'Info': {'Title': 'Opening hours'}}}]");
        ListView list = (ListView) page.mainContainer.getChildAt(0).findViewById(R.id.listview);
        // The row is drawn as a plain row, with its title in R.id.title.
        assertEquals("Opening hours|", text(row(list, 0).findViewById(R.id.title)));
    }

    @Test
    public void aRowsButtonCountsItsVisibleActionsATapOpensTheHiddenOneAndAOnceActionRemovesTheRow() throws Exception {
        // Each type-100 action gives a dial intent whose number is the action's SourceID.
        BaseActivity page = listPage(6, "[{'Title': 'Two', 'ActionItems': [{'ActionType': 100, 'Title': 'A', 'SourceID': '1'}, "
                + "{'ActionType': 100, 'Title': 'B', 'SourceID': '2'}]}, "
                + "{'Title': 'Hidden', 'ActionItems': [{'ActionType': 100, 'Title': 'C', 'SourceID': '3'}, "
                + "{'ActionType': 100, 'Title': 'H', 'SourceID': '4', 'Hidden': true}]}, "
                + "{'Title': 'Follow', 'ActionItems': [{'ActionType': 4, 'Title': 'Follow', 'ActionID': 704, 'Mode': 1}]}]");
        ListView list = (ListView) page.mainContainer.getChildAt(0).findViewById(R.id.listview);
        // Two actions: no button; a tap opens the first.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.actionbtn).getVisibility());
        list.getChildAt(0).performClick();
        // A tap on the row runs the first action; getNextStartedActivity both reads the intent and
        // drains it.
        assertEquals("tel:1", shadowOf(page).getNextStartedActivity().getDataString());
        // A hidden action has no button but is the one a tap opens.
        assertEquals("C", ((TextView) list.getChildAt(1).findViewById(R.id.actionbtn)).getText().toString());
        // A tap on the row runs the hidden action, which dials 4.
        list.getChildAt(1).performClick();
        assertEquals("tel:4", shadowOf(page).getNextStartedActivity().getDataString());
        // The button runs its visible action, which dials 3.
        list.getChildAt(1).findViewById(R.id.actionbtn).performClick();
        assertEquals("tel:3", shadowOf(page).getNextStartedActivity().getDataString());
        // A server action (type 4) run once (mode 1) takes its row away.
        list.getChildAt(2).findViewById(R.id.actionbtn).performClick();
        // Runs what the button posted; the row goes and the server's answer arrives in a dialog.
        idle();
        // The "Follow" row is gone.
        assertEquals("Two|Hidden|", titles(list.getAdapter()));
        AlertDialog done = dialogTitled(page.getString(R.string.prompt), null);
        assertEquals("You now follow anna", shadowOf(done).getMessage().toString());
    }

    @Test
    public void aShakeTabListensOnlyWhileItShowsAndSaysSoWhenNoItemComes() throws Exception {
        signIn("Tdemo");
        BaseActivity page = openNews();
        SensorManager sensors = (SensorManager) page.getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is added before any shake tab opens.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        openTab(page, 7, CShakeView.class);
        // An open shake tab registers one listener.
        assertEquals(1, shadowOf(sensors).getListeners().size());
        CShakeView post = openTab(page, 8, CShakeView.class);
        // A switch to another shake tab leaves the count at one.
        assertEquals(1, shadowOf(sensors).getListeners().size());
        openTab(page, 0, CListView.class);
        // A switch to a tab that is not a shake tab leaves no listener.
        assertEquals(0, shadowOf(sensors).getListeners().size());

        // The post tab is opened again so that its listener comes back.
        post = openTab(page, 8, CShakeView.class);
        server.stop();
        // The shake is detected, but with the server stopped no item comes.
        shake(page, 3);
        AlertDialog none = dialogTitled(page.getString(R.string.prompt), null);
        // The prompt shows R.string.messagestring8.
        assertEquals(page.getString(R.string.messagestring8), shadowOf(none).getMessage().toString());
        // The result panel stays hidden.
        assertTrue(CShakeView.getResultPanel(post).getVisibility() != View.VISIBLE);
    }

    @Test
    public void everyListTemplateOffersRetryOrCloseWhenTheServerIsOutOfReach() throws Exception {
        signIn("Tdemo");
        BaseActivity page = openNews();
        String prompt = page.getString(R.string.prompt);
        CListGridView grid = openTab(page, 2, CListGridView.class);
        // The server stops before the label tap, so the reload fails.
        server.stop();
        tapLabel(grid, "Z-A");
        // No earlier dialog is passed, so any dialog with this title is accepted.
        AlertDialog error = dialogTitled(prompt, null);
        // A new server is put in the field before the retry, so that @After stops this one.
        server = new StubServer();
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        GridView cells = (GridView) grid.findViewById(R.id.gridview);
        // The retried load then shows the Z-A order.
        waitUntil(() -> titles(cells.getAdapter()).startsWith("Tea field 6|"));
        // Asserted again because the wait can run out of time.
        assertTrue(titles(cells.getAdapter()).startsWith("Tea field 6|"));

        CListGalleryView gallery = openTab(page, 3, CListGalleryView.class);
        server.stop();
        tapLabel(gallery, "A-Z");
        // The previous template's error dialog is passed as before, so that this one is told apart
        // from it.
        error = dialogTitled(prompt, error);
        server = new StubServer();
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Gallery pictures = (Gallery) gallery.findViewById(R.id.gallery);
        waitUntil(() -> titles(pictures.getAdapter()).startsWith("Celadon"));
        assertTrue(titles(pictures.getAdapter()).startsWith("Celadon"));

        CListGridImgTxtView shop = openTab(page, 4, CListGridImgTxtView.class);
        server.stop();
        tapLabel(shop, "A-Z");
        // Each template brings up its own prompt dialog.
        error = dialogTitled(prompt, error);
        server = new StubServer();
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        GridView goods = (GridView) shop.findViewById(R.id.gridview);
        waitUntil(() -> titles(goods.getAdapter()).startsWith("Celadon"));
        assertTrue(titles(goods.getAdapter()).startsWith("Celadon"));

        // The full list's retry is not tried here; its close button is tried instead.
        CListFullView full = openTab(page, 5, CListFullView.class);
        server.stop();
        row((ListView) full.findViewById(R.id.listview), 2); // the end of the list
        // Reaching the end of the list starts a load that fails.
        error = dialogTitled(prompt, error);
        // The negative button closes the page.
        error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // finish() leaves the page finishing.
        assertTrue(page.isFinishing());
    }
}
