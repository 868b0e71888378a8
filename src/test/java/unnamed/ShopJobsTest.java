/*
 * Drives the shop screens end to end under Robolectric, starting from the home grid, against a
 * running stubs/server whose data the tests also read and change through call(). Each test signs
 * in (or stays signed out), opens a page by tapping, waits with waitUntil for the asynchronous
 * loads, then checks the views and the server's state. Activity starts are read from the caller's
 * shadow queue: waitForStart only peeks at the next intent, while started() and follow() take it
 * and create the new activity, and getNextStartedActivity drops an intent a test does not follow.
 * Toasts and dialogs are found through Robolectric shadows, and toast() clears the last toast so
 * the next call waits for a fresh one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.PaylistActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.WeShopPayActivity;
import www.ml43jianfei.client1088793.main;
import www.ml43jianfei.client1088793.view.WeShopCartView;
import www.ml43jianfei.client1088793.view.WeShopCommentListView;
import www.ml43jianfei.client1088793.view.WeShopDetailPageView;
import www.ml43jianfei.client1088793.view.WeShopFinishView;
import www.ml43jianfei.client1088793.view.WeShopLoginView;
import www.ml43jianfei.client1088793.view.WeShopMessageHistroyListView;
import www.ml43jianfei.client1088793.view.WeShopMyOrderView;
import www.ml43jianfei.client1088793.view.WeShopOrderCartView;
import www.ml43jianfei.client1088793.view.WeShopOrderSubmitView;
import www.ml43jianfei.client1088793.view.WeShopReceiverAddressAddView;

/**
 * The shop's jobs from the launcher on: a product page, cart, likes, comments, orders, payment and
 * the finished screen, against stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest extends JobTest {

    // ---------------------------------------------------------------- helpers

    /** Taps the home's "Shop" group: the product page of its first entry, the group's entries as tabs. */
    static BaseActivity openShop() {
        // Position 2 of the home grid is the Shop group; the click passes the adapter's own view
        // for that position, with id 2.
        main home = startHome();
        GridView grid = main.getGridView(home);
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        return started(home);
    }

    /** Taps the sub tab at index on a page opened from a menu group. */
    static void tapTab(BaseActivity activity, int index) {
        ((ViewGroup) activity.findViewById(R.id.subtabview)).getChildAt(index).performClick();
    }

    /** Waits until the activity starts another, then starts that one. */
    static <T extends Activity> T started(Activity from) {
        // waitForStart leaves the intent in the queue, so follow can still take it and start that
        // activity.
        waitForStart(from);
        return follow(from);
    }

    /** The page of the given class once it shows in the activity's container. */
    static <T extends View> T page(BaseActivity activity, Class<T> type) {
        // The page is added only after loading finishes, so the search runs until it finds
        // something, then runs once more to return the view.
        waitUntil(() -> find(activity.mainContainer, type) != null);
        T view = find(activity.mainContainer, type);
        assertNotNull(type.getSimpleName() + " shown", view);
        return view;
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(ViewGroup root, Class<T> type) {
        // Depth-first in child order: a matching view is returned before its own children are
        // searched, so the first match in drawing order wins.
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            if (type.isInstance(v)) {
                return (T) v;
            }
            if (v instanceof ViewGroup) {
                T t = find((ViewGroup) v, type);
                if (t != null) {
                    return t;
                }
            }
        }
        // Null when no view of the type is in the tree; page() turns that into a failed assertion
        // naming the type.
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void tap(View root, int id) {
        // performClick returns true only when the view has a click listener, so tapping a view
        // without one fails the test at once.
        assertTrue(root.findViewById(id).performClick());
    }

    /** Row position of an adapter view as the list would draw it. */
    static View row(AdapterView<?> list, int position) {
        // The view is built fresh by the adapter rather than taken from the list's children, so it
        // exists without any layout; drawn() gives the list's own laid-out child instead.
        return list.getAdapter().getView(position, null, list);
    }

    /** Waits for a toast and gives its text. */
    static String toast() {
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        // Clearing the toast makes the next toast() call wait for a new one rather than return
        // this text again.
        ShadowToast.reset();
        return text;
    }

    /** Waits for a message dialog (not a progress one) that shows the text, and gives it. */
    static AlertDialog dialogWith(String message) {
        waitUntil(() -> messageDialog(message) != null);
        AlertDialog dialog = messageDialog(message);
        assertNotNull("dialog \"" + message + "\"", dialog);
        return dialog;
    }

    private static AlertDialog messageDialog(String message) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // ProgressDialog extends AlertDialog, so it is excluded by name. Only showing dialogs
            // count, and String.valueOf keeps a null message from throwing.
            if (d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing()
                    && message.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    /** Presses a button of the dialog; its listener runs from the main looper. */
    static void press(AlertDialog dialog, int which) {
        // getButton only has a button once the dialog is shown. idle() then runs the main looper,
        // so work the listener posted is done before the test goes on.
        assertTrue(dialog.getButton(which).performClick());
        idle();
    }

    /** A call to stubs/server as the given user, for setting up and checking its state. */
    JSONObject call(String token, String name, String query) throws Exception {
        // The token is sent as loginstr. An empty token (as at the like test without signing in)
        // is a signed-out request, and an empty query yields "?&loginstr=...".
        try (InputStream in = new URL(server.base + name + ".aspx?" + query + "&loginstr=" + token).openStream()) {
            // The \A delimiter makes Scanner return the whole response as one token, which is
            // parsed as one JSON object.
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    static String string(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }

    /** The product page shown in a page opened from the home. */
    static WeShopDetailPageView product(BaseActivity activity) {
        WeShopDetailPageView page = page(activity, WeShopDetailPageView.class);
        // The pictures step on by themselves every 3 s; under the test's still clock a sliding step
        // would never end, so they step at once (as with animations turned off on a device).
        WeShopDetailPageView.getGoodsPicture(page).setAnimationDuration(0);
        return page;
    }

    /** Opens the product page's spec panel. */
    static void openPanel(WeShopDetailPageView page) {
        // Tapping innerLayout opens the spec panel. The wait ends once the page's flag turns
        // false, and only then is the panel container checked for being visible.
        tap(page, R.id.innerLayout);
        waitUntil(() -> !WeShopDetailPageView.getFlag(page));
        assertEquals(View.VISIBLE, WeShopDetailPageView.getParamContainer(page).getVisibility());
    }

    static void pickSpecs(WeShopDetailPageView page, int first, int second) {
        // The indexes point into the page's two rows of spec views. A negative second index leaves
        // the second row alone, as for Iron, whose first choice already settles the second.
        WeShopDetailPageView.getFirstSpecViews(page)[first].performClick();
        if (second >= 0) {
            WeShopDetailPageView.getSecondSpecViews(page)[second].performClick();
        }
    }

    static void plus(View range, int times) {
        for (int i = 0; i < times; i++) {
            // One tap is one increment; the quantity picker itself holds the value at the stock.
            tap(range, R.id.myrange_increment);
        }
    }

    /** The row at position as the list has drawn it (laid out at a tall size first). */
    static View drawn(AdapterView<?> list, int position) {
        // Measuring exactly 480 by 4000 and laying out makes the list create real children for the
        // first rows. The child index is the position minus the first visible position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** A finger put on the view, then lifted: its touch listener sees it before its click. */
    static void touchAndTap(View view) {
        // Only ACTION_DOWN at (1, 1) is sent, with times and meta state 0, so the view's touch
        // listener sees a press. No ACTION_UP follows; performClick gives the click.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(view.performClick());
    }

    /** Puts lines into the user's cart on the server: item, sku, count triples. */
    void fillCart(String token, long... lines) throws Exception {
        // Each step reads one triple, e.g. 101, 2, 1 is item 101, sku 2, one piece. A length that
        // is not a multiple of three throws on the last partial triple.
        for (int i = 0; i < lines.length; i += 3) {
            JSONObject added = call(token, "/weshop/order/WsShopCartAdd", "ItemID=" + lines[i] + "&SkuId=" + lines[i + 1] + "&Num=" + lines[i + 2]);
            // The server must answer Status "1" for each line, or the set-up fails before any
            // screen opens.
            assertEquals("1", added.getJSONObject("StatusInfo").getString("Status"));
        }
    }

    /** Hands the result an activity finished with to the activity that started it. */
    static void returnResult(Activity caller, Intent started, Activity finished) {
        // The finishing activity's result code and intent are delivered to the caller as the
        // answer to the started intent. idle() then runs whatever the caller posted in response.
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    // ---------------------------------------------------------------- product page

    @Test
    public void productPageShowsTheItemItsTabsAndTheSpecPanel() {
        signIn("Tdemo");
        WeShopDetailPageView page = product(openShop());
        // The two title parts appear joined with no space between them.
        assertEquals("Longjing tea, spring pickingPicked in April", text(page, R.id.txtTitle));
        assertEquals("¥88.00", text(page, R.id.tvPrice));
        assertEquals("¥120.00", text(page, R.id.tvInnerOrgPrice));
        assertEquals("¥10.00", text(page, R.id.tvFreight));
        assertEquals("10% off from 2 tins", ((TextView) ((ViewGroup) page.findViewById(R.id.discountlayout)).getChildAt(0)).getText().toString());
        assertEquals("Tin:Paper\\Iron", text(page, R.id.lblSkuHeader));
        // One like comes from anna in the server data; liking adds a second (see likeThenUnlike).
        assertEquals(1, ((GridView) page.findViewById(R.id.favlist)).getAdapter().getCount()); // anna
        assertEquals("Green Tea House", text(page, R.id.txtShoperName));
        assertEquals(2, WeShopDetailPageView.getCommentList(page).getAdapter().getCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.recommend3).getVisibility());
        // The gallery opens the album of both pictures; "more pictures" the detail pictures.
        BaseActivity shop = WeShopDetailPageView.getActivity(page);
        WeShopDetailPageView.getGoodsPicture(page).performItemClick(null, 0, 0);
        // The gallery start is only peeked at here. The next line drops it, so that started(shop)
        // below takes the intent from "more pictures" rather than this one.
        assertEquals(2, waitForStart(shop).getStringArrayExtra("piclist").length);
        shadowOf(shop).getNextStartedActivity();
        tap(page, R.id.morepic);
        page(started(shop), www.ml43jianfei.client1088793.view.WeShopPictureWallView.class);

        // The tabs: details first, then comments and the two properties.
        assertEquals(View.VISIBLE, page.findViewById(R.id.descLayout).getVisibility());
        tap(page, R.id.commentTab);
        assertEquals(View.VISIBLE, page.findViewById(R.id.commentLayout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.errorLayout).getVisibility());
        tap(page, R.id.propertyTab);
        assertEquals(View.VISIBLE, page.findViewById(R.id.paramLayout).getVisibility());
        assertEquals(3, ((ViewGroup) page.findViewById(R.id.paramLayout)).getChildCount());

        // The spec panel: Paper, Special is sku 2 at 128.00 with 5 in stock; Iron is sold only as Special.
        openPanel(page);
        pickSpecs(page, 0, 1);
        // The shopstorage text holds "#" where the count goes, so the expected text is built the
        // same way.
        assertEquals(string(R.string.shopstorage).replace("#", "5"), text(page, R.id.storage));
        assertEquals("¥128.00", text(page, R.id.tvPrice));
        assertEquals(2, WeShopDetailPageView.getSkuId(page));
        // Choosing Iron makes the first second-row choice unavailable, and the sku turns to 3
        // (Iron, Special) without a second tap.
        pickSpecs(page, 1, -1);
        assertFalse(WeShopDetailPageView.getSecondSpecViews(page)[0].isEnabled());
        assertEquals(3, WeShopDetailPageView.getSkuId(page));
        // The quantity picker stops at the stock: nine taps on plus give 8 (Iron, Special), then minus.
        View range = page.findViewById(R.id.range);
        // From 1, nine taps would reach 10, but the picker stops at 8, the stock of sku 3. The
        // price shows the line total: 8 x 138.00 = 1104.00, and one minus gives 7 x 138.00 =
        // 966.00.
        plus(range, 9);
        assertEquals("8", text(range, R.id.myrange_input));
        assertEquals("¥1104.00", text(page, R.id.tvPrice));
        tap(range, R.id.myrange_decrement);
        assertEquals("¥966.00", text(page, R.id.tvPrice));
    }

    @Test
    public void productWithoutCommentsDetailsOrPropertiesShowsTheEmptyMessages() {
        signIn("Tdemo");
        BaseActivity shop = openShop();
        WeShopDetailPageView first = product(shop);
        tap(first, R.id.recommend3);
        // recommend3 starts a second product activity from the shop, holding an item with no
        // details, comments or properties.
        WeShopDetailPageView page = product(started(shop));
        assertEquals("Linen tea towel", text(page, R.id.txtTitle));
        // The one errortxt view is shared by the tabs, so its text changes with each tab, and the
        // details message returns when the details tab is tapped again.
        assertEquals(string(R.string.shoperror1), text(page, R.id.errortxt));
        tap(page, R.id.commentTab);
        assertEquals(string(R.string.shoperror5), text(page, R.id.errortxt));
        assertEquals(View.VISIBLE, page.findViewById(R.id.errorLayout).getVisibility());
        tap(page, R.id.propertyTab);
        assertEquals(string(R.string.shoperror2), text(page, R.id.errortxt));
        tap(page, R.id.detailTab);
        assertEquals(string(R.string.shoperror1), text(page, R.id.errortxt));
    }

    // ---------------------------------------------------------------- add to cart

    @Test
    public void addToCartAsksForASpecThenShowsTheCountOrTheRefusal() {
        signIn("Tdemo");
        WeShopDetailPageView page = product(openShop());
        // The first tap only opens the panel. The second, with nothing chosen, is refused locally
        // with the selectsku toast.
        tap(page, R.id.btnCartadd); // first tap opens the panel
        waitUntil(() -> !WeShopDetailPageView.getFlag(page));
        tap(page, R.id.btnCartadd);
        assertEquals(string(R.string.selectsku), toast());

        pickSpecs(page, 0, 1); // Paper, Special: 5 in stock
        // Four taps from 1 give 5, which is exactly the stock of sku 2, so the add succeeds and
        // the cart badge shows 5.
        plus(page.findViewById(R.id.range), 4);
        tap(page, R.id.btnCartadd);
        assertEquals(string(R.string.addsuccess), toast());
        assertEquals("5", text(page, R.id.cartcount));
        assertEquals(View.VISIBLE, page.findViewById(R.id.cartcount).getVisibility());

        // A second add of 5 would need 10. The server refuses with its own message, and the badge
        // keeps 5.
        tap(page, R.id.btnCartadd); // five more than the stock allows
        assertEquals("Only 5 in stock", toast());
        assertEquals("5", text(page, R.id.cartcount));
    }

    // ---------------------------------------------------------------- buy now

    @Test
    public void buyNowOpensTheOrderWithTheChosenSkuAndQuantity() throws Exception {
        signIn("Tdemo");
        BaseActivity shop = openShop();
        WeShopDetailPageView page = product(shop);
        openPanel(page);
        tap(page, R.id.btnBuyNow);
        assertEquals(string(R.string.selectsku), toast());
        pickSpecs(page, 1, 1); // Iron, Special: sku 3 at 138.00
        plus(page.findViewById(R.id.range), 1);
        // sku 3 at 138.00, raised to 2 by one tap, starts the order confirmation screen from the
        // shop activity.
        tap(page, R.id.btnBuyNow);

        BaseActivity confirm = started(shop);
        View order = page(confirm, WeShopOrderSubmitView.class);
        assertEquals("Iron Special", text(order, R.id.skuName));
        assertEquals("2", text(order, R.id.num_tv));
        assertEquals("¥286.00", text(order, R.id.txtTotal)); // 2 x 138 and 10 freight
        tap(order, R.id.pay);
        // Tapping pay submits the order and starts payment. The server's order list is newest
        // first, so its first entry must be the order id handed over as TID.
        Intent pay = waitForStart(confirm);
        JSONObject newest = call("Tdemo", "/weshop/order/WsOrderList", "Page=1").getJSONArray("OrderList").getJSONObject(0);
        assertEquals(newest.getLong("OrderId"), pay.getLongExtra("TID", -1));
        assertEquals("Iron Special", newest.getJSONArray("Rows").getJSONObject(0).getString("SkuName"));
        assertEquals(2, newest.getJSONArray("Rows").getJSONObject(0).getInt("Count"));
    }

    /**
     * Peeks at the next started intent without taking it. If the wait ends with nothing started,
     * the error lists the messages of the showing alert dialogs, which shows a server refusal that
     * stopped the start.
     */
    static Intent waitForStart(Activity from) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).peekNextStartedActivity();
        if (intent == null) {
            StringBuilder shown = new StringBuilder();
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof AlertDialog && d.isShowing()) {
                    shown.append(" [").append(shadowOf((AlertDialog) d).getMessage()).append(']');
                }
            }
            throw new AssertionError("nothing started; dialogs:" + shown);
        }
        return intent;
    }

    // ---------------------------------------------------------------- like

    @Test
    public void likeThenUnlike() throws Exception {
        signIn("Tdemo");
        WeShopDetailPageView page = product(openShop());
        tap(page, R.id.likeLayout);
        // The like is sent asynchronously, so the test waits on the page's item data. The like
        // grid and the server's LikeCount then go from 1 to 2, and back to 1 after the second tap.
        waitUntil(() -> WeShopDetailPageView.getDetailData(page).itemInfo.liked);
        assertEquals(2, WeShopDetailPageView.getFavGrid(page).getAdapter().getCount());
        assertEquals(2, call("Tdemo", "/weshop/item/WsItemDetails", "itemId=101").getJSONObject("ItemInfo").getInt("LikeCount"));
        tap(page, R.id.likeLayout);
        waitUntil(() -> !WeShopDetailPageView.getDetailData(page).itemInfo.liked);
        assertEquals(1, WeShopDetailPageView.getFavGrid(page).getAdapter().getCount());
        assertEquals(1, call("Tdemo", "/weshop/item/WsItemDetails", "itemId=101").getJSONObject("ItemInfo").getInt("LikeCount"));
    }

    @Test
    public void likeWhenLoggedOutAsksToLogInFirst() throws Exception {
        // Not signed in, so the like tap starts the login screen instead of sending a like.
        BaseActivity shop = openShop();
        WeShopDetailPageView page = product(shop);
        tap(page, R.id.likeLayout);
        BaseActivity login = started(shop);
        page(login, WeShopLoginView.class);
        // The server's count stays 1, so no like was recorded while signed out.
        assertEquals(1, call("", "/weshop/item/WsItemDetails", "itemId=101").getJSONObject("ItemInfo").getInt("LikeCount"));
    }

    // ---------------------------------------------------------------- comments on the product page

    @Test
    public void commentReplyAndDeleteOnTheProductPage() throws Exception {
        signIn("Tdemo");
        WeShopDetailPageView page = product(openShop());
        tap(page, R.id.commentTab);
        // With the comment box empty the request still goes to the server. The server's refusal
        // shows as a message dialog with a neutral button, which must be pressed before going on.
        tap(page, R.id.reComment); // nothing typed: the server's refusal
        press(dialogWith("Content must not be empty"), AlertDialog.BUTTON_NEUTRAL);

        type(page, R.id.txtComment, "Lovely tea");
        tap(page, R.id.reComment);
        // The list grows from 2 to 3 once the posted comment is back. The new comment is first,
        // and the box is emptied.
        waitUntil(() -> WeShopDetailPageView.getCommentList(page).getAdapter().getCount() == 3);
        AdapterView<?> list = WeShopDetailPageView.getCommentList(page);
        assertEquals("Lovely tea", text(row(list, 0), R.id.content));
        assertEquals("Second tin, as good as the first.", text(row(list, 1), R.id.content)); // newest first
        assertEquals("", text(page, R.id.txtComment));

        // Reply to anna's comment (the third row): "@anna:" is put first. Only own comments offer delete.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.btnDelete).getVisibility());
        tap(row(list, 2), R.id.menu);
        assertEquals("@anna:", text(page, R.id.txtComment));
        type(page, R.id.txtComment, "@anna: thank you");
        tap(page, R.id.reComment);
        waitUntil(() -> text(row(list, 0), R.id.content).equals("@anna: thank you"));
        // Now four comments exist, but the page shows only the newest three: the reply, "Lovely
        // tea" and "Second tin". anna's comment, the oldest, is no longer shown.
        assertEquals(3, list.getAdapter().getCount()); // at most three are shown: the oldest goes
        assertEquals("Second tin, as good as the first.", text(row(list, 2), R.id.content));

        // Delete one's own comment.
        tap(drawn(list, 0), R.id.btnDelete);
        waitUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("Lovely tea", text(row(list, 0), R.id.content));
        assertEquals(3, call("Tdemo", "/weshop/item/WsCommentList", "ItemId=101").getJSONArray("Comments").length());
    }

    // ---------------------------------------------------------------- comment list

    @Test
    public void commentListReadsPagesPostsRepliesAndDeletes() throws Exception {
        signIn("Tdemo");
        BaseActivity shop = openShop();
        tap(product(shop), R.id.recommend1);
        BaseActivity cup = started(shop);
        tap(product(cup), R.id.moreComment);
        BaseActivity comments = started(cup);
        WeShopCommentListView view = page(comments, WeShopCommentListView.class);
        // The adapter is set only after the first page loads, hence the wait before counting rows.
        ListView list = WeShopCommentListView.getCommentList(view);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(21, list.getAdapter().getCount()); // 20 and the "more" row
        assertEquals("Cup note 21.", text(row(list, 0), R.id.content));
        // Position 20 is the "more" row. Clicking it loads the next page, and the count reaching
        // 22 shows that page has arrived.
        row(list, 20).performClick();
        waitUntil(() -> list.getAdapter().getCount() == 22);
        assertEquals("A lovely colour.", text(row(list, 21), R.id.content));

        tap(view, R.id.reComment); // nothing typed
        press(dialogWith("Content must not be empty"), AlertDialog.BUTTON_NEUTRAL);
        type(view, R.id.txtComment, "Nice cups");
        tap(view, R.id.reComment);
        // Each post puts the new comment at row 0. The count goes 22, 23 after the post, 24 after
        // the reply, and 23 after the delete, matching the 23 the server lists.
        waitUntil(() -> list.getAdapter().getCount() == 23);
        assertEquals("Nice cups", text(row(list, 0), R.id.content));

        // After the post at row 0, row 1 is the seller's note, so the reply starts with
        // "@seller:".
        tap(row(list, 1), R.id.menu); // reply to the seller's note
        assertEquals("@seller:", text(view, R.id.txtComment));
        type(view, R.id.txtComment, "@seller: are they dishwasher safe?");
        tap(view, R.id.reComment);
        waitUntil(() -> list.getAdapter().getCount() == 24);
        assertEquals("@seller: are they dishwasher safe?", text(row(list, 0), R.id.content));

        // Row 2 is not one of the user's comments, so it shows no delete button. The delete below
        // goes through the drawn row 0.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.btnDelete).getVisibility());
        tap(drawn(list, 0), R.id.btnDelete);
        waitUntil(() -> list.getAdapter().getCount() == 23);
        assertEquals("Nice cups", text(row(list, 0), R.id.content));
        assertEquals(23, call("Tdemo", "/weshop/item/WsCommentList", "x=102&PageSize=50").getJSONArray("Comments").length());
    }

    // ---------------------------------------------------------------- cart

    @Test
    public void cartSelectsRowsAndShopsChangesQuantitiesDeletesAndChecksOut() throws Exception {
        signIn("Tdemo");
        // The cart holds 128.00 (item 101, sku 2) and 2 x 199.00 at the first shop, and 15.00 at
        // the second. The list shows five rows: header, two items, header, item.
        fillCart("Tdemo", 101, 2, 1, 103, 0, 2, 104, 0, 1); // 128.00, 2 x 199.00; 15.00 at another shop
        BaseActivity shop = openShop();
        tapTab(shop, 1);
        WeShopCartView cart = page(shop, WeShopCartView.class);
        ListView list = (ListView) cart.findViewById(R.id.lvGoods);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("Green Tea House", text(row(list, 0), R.id.txtShop));
        assertEquals("Linen Corner", text(row(list, 3), R.id.txtShop));

        // With nothing selected, pay is refused locally with the cartordererror dialog.
        tap(cart, R.id.pay); // nothing selected
        press(dialogWith(string(R.string.cartordererror)), AlertDialog.BUTTON_NEUTRAL);
        // Row 1 alone gives 128.00. Adding the second shop's header selects its one row: 128 + 15
        // = 143. The header row toggles all, giving 128 + 398 + 15 = 541, and tapping it again
        // gives none, 0.00.
        tap(row(list, 1), R.id.isCheck_iv);
        assertEquals("128.00", text(cart, R.id.txtTotal));
        tap(row(list, 3), R.id.chkShop); // the whole second shop
        assertEquals("143.00", text(cart, R.id.txtTotal));
        tap(cart, R.id.headerLayout); // all
        assertEquals("541.00", text(cart, R.id.txtTotal));
        tap(cart, R.id.headerLayout); // none
        assertEquals("0.00", text(cart, R.id.txtTotal));

        // Quantity: more than the 12 in stock is held at 12; 0 is refused.
        touchAndTap(row(list, 2).findViewById(R.id.num_tv));
        Dialog dialog = WeShopCartView.getDialog(cart);
        assertEquals("12", text(dialog.findViewById(R.id.storecount), R.id.storecount));
        type(dialog.findViewById(R.id.range), R.id.myrange_input, "99");
        assertEquals("12", text(dialog.findViewById(R.id.range), R.id.myrange_input));
        tap(dialog.findViewById(R.id.ensure), R.id.ensure);
        waitUntil(() -> text(row(list, 2), R.id.num_tv).equals("12"));
        touchAndTap(row(list, 2).findViewById(R.id.num_tv));
        // A quantity of 0 is refused by the dialog with a toast, and the server keeps 12 for that
        // row (index 1 of the first shop's items).
        type(WeShopCartView.getDialog(cart).findViewById(R.id.range), R.id.myrange_input, "0");
        WeShopCartView.getDialog(cart).findViewById(R.id.ensure).performClick();
        assertEquals("购买数量必须大于0", toast());
        assertEquals(12, call("Tdemo", "/weshop/order/WsShopCartList", "").getJSONArray("Shops").getJSONObject(0)
                .getJSONArray("Items").getJSONObject(1).getInt("Quantity"));
        // The dialog closed by a touch beside it comes back for another row with that row's stock.
        touchAndTap(row(list, 1).findViewById(R.id.num_tv));
        assertEquals("5", text(WeShopCartView.getDialog(cart).findViewById(R.id.storecount), R.id.storecount));
        WeShopCartView.getDialog(cart).cancel();
        touchAndTap(row(list, 2).findViewById(R.id.num_tv));
        assertEquals("12", text(WeShopCartView.getDialog(cart).findViewById(R.id.storecount), R.id.storecount));
        tap(WeShopCartView.getDialog(cart).findViewById(R.id.cancel), R.id.cancel);

        // Delete the second shop's only row, after confirming: its shop goes too.
        tap(drawn(list, 4), R.id.delete);
        AlertDialog confirm = dialogWith(string(R.string.warnstring14));
        press(confirm, AlertDialog.BUTTON_POSITIVE);
        waitUntil(() -> list.getAdapter().getCount() == 3);
        assertEquals(1, call("Tdemo", "/weshop/order/WsShopCartList", "").getJSONArray("Shops").length());

        // Everything was deselected above, so selecting only the trays row gives 12 x 199.00 =
        // 2388.00.
        tap(row(list, 2), R.id.isCheck_iv);
        assertEquals("2388.00", text(cart, R.id.txtTotal));
        tap(cart, R.id.pay);
        page(started(shop), WeShopOrderCartView.class);
        // The cart loads again (as when an order screen opened for a result ends with 10009);
        // signed out by then, the server's refusal shows.
        AppConfig.token = "";
        cart.loadCart();
        dialogWith("Please log in first");
    }

    // ---------------------------------------------------------------- orders

    @Test
    public void cartOrderWithSellerMessagesIsSubmittedAndGoesToPayment() throws Exception {
        signIn("Tdemo");
        fillCart("Tdemo", 101, 2, 1, 104, 0, 1);
        BaseActivity shop = openShop();
        tapTab(shop, 1);
        WeShopCartView cart = page(shop, WeShopCartView.class);
        waitUntil(() -> ((ListView) cart.findViewById(R.id.lvGoods)).getAdapter() != null);
        tap(cart, R.id.headerLayout);
        tap(cart, R.id.pay);
        BaseActivity confirm = started(shop);
        WeShopOrderCartView order = page(confirm, WeShopOrderCartView.class);
        assertEquals(string(R.string.receiver) + " Li Ming  13800000001", text(order, R.id.ReceiverName));
        // Goods 128 + 15 = 143 and freight 10 + 5 = 15 give 158.00. Each shop's row carries its
        // shipping line, Express at 10.00 for the first shop.
        assertEquals("¥158.00", text(order, R.id.txtTotal)); // 128 + 15 and freight 10 + 5
        ListView rows = (ListView) order.findViewById(R.id.lvGoods);
        assertEquals(4, rows.getAdapter().getCount());
        View shipping = ((ViewGroup) row(rows, 1).findViewById(R.id.discount_yufei_layout)).getChildAt(0);
        assertEquals(string(R.string.shippingprice) + "：Express", text(shipping, R.id.name_tv));
        assertEquals("¥10.00", text(shipping, R.id.price_tv));
        type(row(rows, 0), R.id.txtMessage, "Gift wrap, please");
        tap(order, R.id.pay);
        Intent pay = waitForStart(confirm);
        // Only the first shop got a message, so only sellerComment_1 is sent. Both shops keep
        // express as their delivery choice.
        assertEquals("&sellerComment_1=Gift wrap, please", WeShopOrderCartView.getOrderParams(order));
        assertEquals("&deliver_1=express&deliver_2=express", WeShopOrderCartView.getDeliverParams(order));
        assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
        org.json.JSONArray orders = call("Tdemo", "/weshop/order/WsOrderList", "Page=1").getJSONArray("OrderList");
        // The cart order makes one order per shop. TIDs lists both ids older first, which in the
        // newest-first list is entry 1 and then entry 0.
        assertEquals(orders.getJSONObject(1).getLong("OrderId") + "," + orders.getJSONObject(0).getLong("OrderId"), pay.getStringExtra("TIDs"));
        // Submitting the cart order leaves the server's cart empty.
        assertEquals(0, call("Tdemo", "/weshop/order/WsShopCartList", "").getJSONArray("Shops").length());
    }

    @Test
    public void oneItemOrderAsksForAReceiverFirstThenSubmits() throws Exception {
        signIn("Tanna"); // anna has no receiver yet
        BaseActivity shop = openShop();
        // Tab 6 opens the one-item order page for a tray at 199.00. The total shows 199.00 for
        // one, and 2388.00 once the quantity dialog holds 99 at the stock of 12.
        tapTab(shop, 6); // "Buy a tray"
        WeShopOrderSubmitView order = page(shop, WeShopOrderSubmitView.class);
        assertEquals(View.VISIBLE, order.findViewById(R.id.txtNoReceiver).getVisibility());
        assertEquals("¥199.00", text(order, R.id.txtTotal));
        tap(order, R.id.num_tv); // the quantity: more than the 12 in stock is held at 12
        Dialog dialog = WeShopOrderSubmitView.getDialog(order);
        type(dialog.findViewById(R.id.range), R.id.myrange_input, "99");
        dialog.findViewById(R.id.ensure).performClick();
        assertEquals("12", text(order, R.id.num_tv));
        assertEquals("¥2388.00", text(order, R.id.txtTotal));

        tap(order, R.id.pay);
        // Pay without a receiver is refused locally with this dialog. Tapping the receiver header
        // then opens the address form for a first address (IsFirst true).
        press(dialogWith("请填写收货地址！"), AlertDialog.BUTTON_NEUTRAL);
        tap(order, R.id.headerLayout);
        Intent formIntent = waitForStart(shop);
        assertTrue(formIntent.getBooleanExtra("IsFirst", false));
        BaseActivity formPage = follow(shop);
        WeShopReceiverAddressAddView form = page(formPage, WeShopReceiverAddressAddView.class);
        // The region as the city picker hands it back (that picker is a job of its own).
        ReceiverInfo picked = WeShopReceiverAddressAddView.getAddress(form);
        // The region ids are written straight into the form's address object, as the city picker
        // would return them.
        picked.provinceId = 11;
        picked.cityId = 1101;
        picked.districtId = 110101;
        type(form, R.id.txtAddress4, "1 Lake Road");
        type(form, R.id.txtReceiver, "Anna");
        type(form, R.id.txtMobile, "13900000003");
        type(form, R.id.txtZipCode, "310000");
        tap(form, R.id.save);
        // Saving finishes the form activity. returnResult hands its result to the shop activity,
        // and the order page then shows the new receiver.
        waitUntil(formPage::isFinishing);
        returnResult(shop, formIntent, formPage);
        assertEquals("Anna", text(order, R.id.txtReceiverName));

        tap(order, R.id.pay);
        Intent pay = waitForStart(shop);
        assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
        // toUID 2 and the TID of the newest order, holding all 12 trays, are passed to the payment
        // screen.
        assertEquals(2, pay.getLongExtra("toUID", -1));
        JSONObject newest = call("Tanna", "/weshop/order/WsOrderList", "Page=1").getJSONArray("OrderList").getJSONObject(0);
        assertEquals(newest.getLong("OrderId"), pay.getLongExtra("TID", -1));
        assertEquals(12, newest.getJSONArray("Rows").getJSONObject(0).getInt("Count"));
    }

    // ---------------------------------------------------------------- payment

    /** "My orders", then "Pay" on the unpaid order 5001 (the oldest, so the last row). */
    static WeShopPayActivity payOrder5001(BaseActivity shop) {
        // Tab 2 is "My orders". The last row is order 5001, and its btn1 starts the payment
        // activity.
        tapTab(shop, 2);
        ListView orders = (ListView) page(shop, WeShopMyOrderView.class).findViewById(R.id.lvOrder);
        waitUntil(() -> orders.getAdapter() != null);
        tap(row(orders, orders.getAdapter().getCount() - 1), R.id.btn1);
        return started(shop);
    }

    @Test
    public void paymentStandInsAnswerUnpaidAndTheOrderStaysUnpaid() throws Exception {
        signIn("Tdemo");
        BaseActivity shop = openShop();
        WeShopPayActivity pay = payOrder5001(shop);
        ListView methods = (ListView) pay.findViewById(R.id.paylist);
        assertEquals(2, methods.getAdapter().getCount());

        // The first method answers as cancelled; its alpay_error_6001 dialog shows, and the server
        // still has the order awaiting payment.
        row(methods, 0).performClick(); // Alipay: the stand-in answers "cancelled"
        dialogWith(string(R.string.alpay_error_6001));
        assertEquals("Awaiting payment", call("Tdemo", "/weshop/order/WsOrderDetails", "OID=5001").getString("StatusName"));

        // The second method starts its own activity, whose result is handed back. The paycancel
        // toast shows, the payment screen stays open, and the order stays unpaid.
        row(methods, 1).performClick(); // UnionPay: its stand-in screen answers "cancel"
        Intent plugin = waitForStart(pay);
        Activity unionPay = follow(pay);
        returnResult(pay, plugin, unionPay);
        assertEquals(string(R.string.paycancel), toast());
        assertFalse(pay.isFinishing());
        assertEquals("Awaiting payment", call("Tdemo", "/weshop/order/WsOrderDetails", "OID=5001").getString("StatusName"));

        // Leaving asks first; "cancel" stays.
        tap(pay.findViewById(R.id.bg), R.id.bg);
        press(dialogWith(string(R.string.warnstring15)), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(pay.isFinishing());
        tap(pay.findViewById(R.id.bg), R.id.bg);
        press(dialogWith(string(R.string.warnstring15)), AlertDialog.BUTTON_POSITIVE);
        assertTrue(pay.isFinishing());
        WeShopFinishView finish = page(started(pay), WeShopFinishView.class);
        assertEquals(string(R.string.shopsuccess2), text(finish, R.id.txtBuyOK));
    }

    @Test
    public void payListStandInsAnswerUnpaid() throws Exception {
        signIn("Tdemo");
        main home = startHome();
        GridView grid = main.getGridView(home);
        // Position 3 of the home grid is "Services", and its tab 2 starts the pay list activity.
        grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 3); // "Services"
        BaseActivity services = started(home);
        tapTab(services, 2); // "Pay for a tray"
        PaylistActivity pay = started(services);
        ListView methods = (ListView) pay.findViewById(R.id.paylist);
        row(methods, 0).performClick();
        press(dialogWith(string(R.string.alpay_error_6001)), AlertDialog.BUTTON_POSITIVE);
        row(methods, 1).performClick();
        Intent plugin = waitForStart(pay);
        returnResult(pay, plugin, follow(pay));
        // Unlike the order payment screen, the paycancel answer here comes as a dialog, and its
        // negative button ends the activity. The newest order stays awaiting payment.
        press(dialogWith(string(R.string.paycancel)), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(pay.isFinishing());
        org.json.JSONArray orders = call("Tdemo", "/weshop/order/WsOrderList", "Page=1").getJSONArray("OrderList");
        assertEquals("Awaiting payment", orders.getJSONObject(0).getString("StatusText"));
    }

    // ---------------------------------------------------------------- finished screen

    @Test
    public void finishedScreenChecksOrdersAndMessagesTheSeller() {
        signIn("Tdemo");
        WeShopPayActivity pay = payOrder5001(openShop());
        tap(pay.findViewById(R.id.bg), R.id.bg);
        press(dialogWith(string(R.string.warnstring15)), AlertDialog.BUTTON_POSITIVE);
        BaseActivity done = started(pay);
        WeShopFinishView finish = page(done, WeShopFinishView.class);
        // For an order paid from "My orders", the finished screen's button reads shopmessage and
        // opens the message history; btnCheckOrder opens "My orders".
        assertEquals(string(R.string.shopmessage), text(finish, R.id.btnSendMessage));
        tap(finish, R.id.btnSendMessage);
        page(started(done), WeShopMessageHistroyListView.class);
        tap(finish, R.id.btnCheckOrder);
        page(started(done), WeShopMyOrderView.class);
    }

    @Test
    public void finishedScreenOfACartOrderGoesShopping() throws Exception {
        signIn("Tdemo");
        fillCart("Tdemo", 103, 0, 1);
        BaseActivity shop = openShop();
        tapTab(shop, 1);
        WeShopCartView cart = page(shop, WeShopCartView.class);
        waitUntil(() -> ((ListView) cart.findViewById(R.id.lvGoods)).getAdapter() != null);
        tap(cart, R.id.headerLayout);
        tap(cart, R.id.pay);
        BaseActivity confirm = started(shop);
        tap(page(confirm, WeShopOrderCartView.class), R.id.pay);
        WeShopPayActivity pay = started(confirm);
        tap(pay.findViewById(R.id.bg), R.id.bg);
        press(dialogWith(string(R.string.warnstring15)), AlertDialog.BUTTON_POSITIVE);
        BaseActivity done = started(pay);
        WeShopFinishView finish = page(done, WeShopFinishView.class);
        // For an order made from the cart, the same button reads goshopping and starts the home
        // activity instead.
        assertEquals(string(R.string.goshopping), text(finish, R.id.btnSendMessage));
        tap(finish, R.id.btnSendMessage);
        assertEquals(main.class.getName(), waitForStart(done).getComponent().getClassName());
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void addingAnItemWithoutSpecsOpensThePanelFirstAndAsksALoggedOutUserToLogIn() {
        // Signed out. recommend2 is the tray, with 12 in stock and no spec choices; the second add
        // tap starts login rather than adding.
        BaseActivity shop = openShop();
        tap(product(shop), R.id.recommend2);
        BaseActivity trayPage = started(shop);
        WeShopDetailPageView tray = product(trayPage);
        assertEquals(string(R.string.shopstorage).replace("#", "12"), text(tray, R.id.storage));
        tap(tray, R.id.btnCartadd);
        waitUntil(() -> !WeShopDetailPageView.getFlag(tray));
        tap(tray, R.id.btnCartadd);
        page(started(trayPage), WeShopLoginView.class);
    }

    @Test
    public void commentsStartTheListOfAnItemWithoutAnyAndDeletingTheLastShowsTheEmptyMessage() throws Exception {
        signIn("Tdemo");
        BaseActivity shop = openShop();
        tap(product(shop), R.id.recommend3);
        // The towel has no comments at first. Posting one makes the list visible and hides the
        // empty message, and deleting that one brings shoperror5 back.
        WeShopDetailPageView towel = product(started(shop));
        type(towel, R.id.txtComment, "Soft and thick");
        tap(towel, R.id.reComment);
        AdapterView<?> list = WeShopDetailPageView.getCommentList(towel);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, towel.findViewById(R.id.errorLayout).getVisibility());
        tap(drawn(list, 0), R.id.btnDelete);
        waitUntil(() -> list.getAdapter().getCount() == 0);
        assertEquals(string(R.string.shoperror5), text(towel, R.id.errortxt));
        assertEquals(View.VISIBLE, towel.findViewById(R.id.errorLayout).getVisibility());
    }

    @Test
    public void cartChecksKeepTheShopHeadersTheSelectAllMarkAndTheTotal() throws Exception {
        signIn("Tdemo");
        fillCart("Tdemo", 101, 2, 1, 103, 0, 2, 104, 0, 1);
        BaseActivity shop = openShop();
        tapTab(shop, 1);
        WeShopCartView cart = page(shop, WeShopCartView.class);
        ListView list = (ListView) cart.findViewById(R.id.lvGoods);
        waitUntil(() -> list.getAdapter() != null);
        // The list of cart items follows the adapter positions: 0 and 3 are the two shop headers,
        // 1, 2 and 4 the items.
        java.util.List<?> rows = WeShopCartView.getCartItems(cart);
        // Checking one of the first shop's two rows leaves its header unchecked; checking the
        // other checks the header too.
        tap(row(list, 1), R.id.isCheck_iv);
        assertFalse(((CartItem) rows.get(0)).selected);
        tap(row(list, 2), R.id.isCheck_iv); // the shop's last row: the shop is checked too
        assertTrue(((CartItem) rows.get(0)).selected);
        assertFalse(WeShopCartView.isAllSelected(cart));
        // Row 4 is the second shop's only row, so checking it checks that shop and makes every row
        // selected, giving 541.00.
        tap(row(list, 4), R.id.isCheck_iv);
        assertTrue(((CartItem) rows.get(3)).selected);
        assertTrue(WeShopCartView.isAllSelected(cart));
        assertEquals("541.00", text(cart, R.id.txtTotal));
        // Unchecking row 1 unchecks its shop and takes 128 from the total: 541 - 128 = 413.
        tap(row(list, 1), R.id.isCheck_iv); // unchecking a row unchecks its shop
        assertFalse(((CartItem) rows.get(0)).selected);
        assertEquals("413.00", text(cart, R.id.txtTotal));
        // The deleted row 4 was checked, so its 15.00 leaves the total: 413 - 15 = 398.
        tap(drawn(list, 4), R.id.delete); // a checked row leaves the total with it
        press(dialogWith(string(R.string.warnstring14)), AlertDialog.BUTTON_POSITIVE);
        waitUntil(() -> list.getAdapter().getCount() == 3);
        assertEquals("398.00", text(cart, R.id.txtTotal));
    }

    @Test
    public void aQuantityTheStockNoLongerHasIsRefusedWithTheServersMessage() throws Exception {
        signIn("Tdemo");
        fillCart("Tdemo", 103, 0, 2);
        BaseActivity shop = openShop();
        tapTab(shop, 1);
        WeShopCartView cart = page(shop, WeShopCartView.class);
        ListView list = (ListView) cart.findViewById(R.id.lvGoods);
        waitUntil(() -> list.getAdapter() != null);
        // Meanwhile 11 of the 12 trays are sold.
        String identity = call("Tdemo", "/weshop/order/WsOrderConfirm", "ItemID=103&BuyCount=11").getString("OrderIdentity");
        call("Tdemo", "/weshop/order/WsOrderSubmit", "ItemId=103&BuyCount=11&ReceiverId=7001&OrderIdentity=" + identity);
        touchAndTap(row(list, 1).findViewById(R.id.num_tv));
        type(WeShopCartView.getDialog(cart).findViewById(R.id.range), R.id.myrange_input, "5");
        WeShopCartView.getDialog(cart).findViewById(R.id.ensure).performClick();
        // Asking for 5 is refused with the server's message, and the row keeps its earlier 2.
        dialogWith("Only 1 in stock");
        assertEquals("2", text(row(list, 1), R.id.num_tv));
    }

    @Test
    public void anOrderSubmittedTwiceIsRefusedWithTheServersMessage() throws Exception {
        signIn("Tdemo");
        fillCart("Tdemo", 103, 0, 1);
        BaseActivity shop = openShop();
        tapTab(shop, 6); // one item
        WeShopOrderSubmitView single = page(shop, WeShopOrderSubmitView.class);
        tap(single, R.id.pay);
        // The first pay succeeds and starts payment; that start is dropped unfollowed. The second
        // pay on the same page must get the server's refusal.
        waitForStart(shop);
        shadowOf(shop).getNextStartedActivity();
        tap(single, R.id.pay);
        press(dialogWith("This order has already been submitted"), AlertDialog.BUTTON_NEUTRAL);

        // The same check through the cart: the cart order screen's second pay gets the same
        // refusal.
        tapTab(shop, 1); // from the cart
        WeShopCartView cart = page(shop, WeShopCartView.class);
        waitUntil(() -> ((ListView) cart.findViewById(R.id.lvGoods)).getAdapter() != null);
        tap(cart, R.id.headerLayout);
        tap(cart, R.id.pay);
        BaseActivity confirm = started(shop);
        WeShopOrderCartView order = page(confirm, WeShopOrderCartView.class);
        tap(order, R.id.pay);
        waitForStart(confirm);
        shadowOf(confirm).getNextStartedActivity();
        tap(order, R.id.pay);
        dialogWith("This order has already been submitted");
    }
}
