/*
 * Drives the shop screens of the app end to end under Robolectric, as the seeded demo buyer or
 * other seeded users, against the stub server in the shared server field. Each test signs in with
 * a token, opens the shop entry of the home grid, picks a sub tab by its title, then clicks rows
 * and buttons and polls with waitUntil until the server's reply shows up. Started activities are
 * only recorded, so tests peek at the started intent, create the next screen with follow, and
 * later hand results back with receiveResult, innermost screen first. call and message write data
 * straight to the server before a screen loads it. Some tests set a JVM proxy, which is cleared
 * after every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.WeShopArgueActivity;
import www.ml43jianfei.client1088793.main;
import www.ml43jianfei.client1088793.view.WeShopEvaluationView;
import www.ml43jianfei.client1088793.view.WeShopMyOrderView;
import www.ml43jianfei.client1088793.view.WeShopReceiverAddressAddView;

/**
 * Orders, messages, addresses, cities and photos, each run from the launcher against
 * stubs/server as the seeded buyer demo.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends JobTest {

    /** Calls stubs/server directly, as another client would (to add data of a user). */
    private String call(String pathAndQuery) throws Exception {
        // A plain URL connection, not the app's client, so setup and checks do not depend on the
        // code under test; the whole reply is read and decoded as UTF-8, and try-with-resources
        // closes the stream even when reading fails.
        try (InputStream in = new URL(server.base + pathAndQuery).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /** From the home screen: the shop group, then its sub tab of the given title; the page it shows. */
    private BaseActivity openShopTab(String token, String tab) {
        signIn(token);
        main home = startHome();
        GridView grid = main.getGridView(home);
        // Position 2 of the home grid is the shop entry; the adapter builds a fresh item view for
        // the click, so no layout pass of the grid is needed.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        // The home screen only records its startActivity call; followWhenStarted waits for that
        // record and then creates the shop activity from it.
        BaseActivity shop = followWhenStarted(home);
        ViewGroup tabs = (ViewGroup) shop.findViewById(R.id.subtabview);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            SubTabBarItem item = (SubTabBarItem) tabs.getChildAt(i);
            // Tabs are matched by their visible title text, so a changed title string makes the
            // lookup fall through to the "no tab" error.
            if (item.nameView.getText().toString().equals(tab)) {
                item.performClick();
                // The click loads the tab's page into mainContainer; waiting for a child keeps
                // callers from reading a container that is still empty.
                waitUntil(() -> shop.mainContainer.getChildCount() > 0);
                return shop;
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    /** Waits until the activity has started another one; the intent, left to follow. */
    protected static Intent waitForStart(Activity from) {
        // peekNextStartedActivity leaves the intent queued, so a later follow or
        // getNextStartedActivity can still take it; the second peek returns the same intent the
        // wait saw.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).peekNextStartedActivity();
    }

    /** Waits until the activity has started another one, and starts that one. */
    protected static <T extends Activity> T followWhenStarted(Activity from) {
        waitForStart(from);
        return follow(from);
    }

    /**
     * The first child of mainContainer is the activity's current page. Because T is erased, a
     * wrong type fails only where the caller assigns the result, not here.
     */
    private static <T extends View> T page(BaseActivity activity) {
        @SuppressWarnings("unchecked")
        T view = (T) activity.mainContainer.getChildAt(0);
        return view;
    }

    /** My orders, from the home screen, once its first page shows. */
    private ListView openOrders(String token) {
        BaseActivity shop = openShopTab(token, "My orders");
        ListView list = (ListView) shop.mainContainer.findViewById(R.id.lvOrder);
        // A non-null adapter is taken as the sign that the first page of orders has arrived.
        waitUntil(() -> list.getAdapter() != null);
        return list;
    }

    /** The row of an order in the list; null while it is not there. */
    private static View orderRow(ListView list, int orderId) {
        // Searches the adapter's items by orderId rather than the visible children, so rows
        // scrolled off screen are found too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((OrderItem) list.getAdapter().getItem(i)).orderId == orderId) {
                // The view returned is built fresh by the adapter for that position, so clicks on
                // it run the row's listeners without any layout pass.
                return list.getAdapter().getView(i, null, list);
            }
        }
        return null;
    }

    /** The state shown for an order, "" while it is not in the list. */
    private static String orderState(ListView list, int orderId) {
        View row = orderRow(list, orderId);
        return row == null ? "" : text(row, R.id.txtOrderStatus);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void myOrdersPagesOpensAndActs() throws Exception {
        // Each PayGet call adds one order for the demo buyer; the 6 seeded orders plus these 16
        // make the 22 the note counts.
        for (int i = 0; i < 16; i++) {       // 22 orders: two pages of 20
            call("/pay/PayGet.aspx?PayType=1&SourceID=103&loginstr=Tdemo");
        }
        ListView list = openOrders("Tdemo");
        BaseActivity shop = (BaseActivity) list.getContext();
        // With 22 orders the first page holds 20 rows, plus a "more" row at position 20, giving 21
        // items.
        assertEquals(21, list.getAdapter().getCount());     // 20 orders and the "more" row
        View more = list.getAdapter().getView(20, null, list);
        more.performClick();
        more.performClick();                                // again while it loads: no page is skipped
        // Position 20 must still yield a view while the second page is loading, so the adapter
        // keeps a row there until the reply comes.
        assertNotNull(list.getAdapter().getView(20, null, list));
        // The last 2 orders take the place of the "more" row: 20 + 2 = 22 items, with no "more"
        // row left.
        waitUntil(() -> list.getAdapter().getCount() == 22);
        assertEquals(22, list.getAdapter().getCount());
        View shipped = orderRow(list, 5006);
        assertEquals("Green Tea House", text(shipped, R.id.shopname));
        assertEquals("Shipped", text(shipped, R.id.txtOrderStatus));
        // The price shows the ¥ sign and two decimals.
        assertEquals("\u00a5297.00", text(shipped, R.id.price));
        // The goods count comes from a resource string with '#' as its placeholder, so the
        // expected text is built from the same resource and survives a change of wording.
        assertEquals(shop.getString(R.string.shopgoodnumber).replace("#", "2"), text(shipped, R.id.num));
        View paid = orderRow(list, 5002);                      // on the second page
        assertEquals("Paid, awaiting shipping", text(paid, R.id.txtOrderStatus));
        assertEquals("Remind to ship", text(paid, R.id.btn1));
        assertEquals("Complain", text(paid, R.id.btn2));

        // btn1 on a paid order sends a reminder to the seller; alertAfter clears earlier dialogs
        // first, so the message checked here belongs to this click.
        assertEquals("The seller has been reminded", alertAfter(() -> paid.findViewById(R.id.btn1).performClick()));

        // Tapping the row body, not its buttons, opens the order detail, whose title carries the
        // order id.
        paid.performClick();
        BaseActivity detail = followWhenStarted(shop);
        waitUntil(() -> detail.mainContainer.getChildCount() > 0);
        assertEquals("Order 5002", detail.titleView.getText().toString());
    }

    /** A visitor's Orders on the home shows the server's refusal. */
    @Test
    public void visitorsOrdersOnTheHomeAskToLogIn() throws Exception {
        main home = startHome();
        // No signIn happened before startHome, so the Orders entry (position 2 of the category
        // grid) asks as a visitor.
        main.getCategoryGrid(home).getChildAt(2).performClick();            // "Orders"
        ShopJobsTest.dialogWith("Please log in first");
    }

    @Test
    public void noOrdersGoesShopping() throws Exception {
        BaseActivity shop = openShopTab("Tanna", "My orders");
        WeShopMyOrderView orders = page(shop);
        // With no orders the list is hidden, and the empty view with its goShoping button takes
        // its place.
        assertEquals(View.GONE, orders.findViewById(R.id.lvOrder).getVisibility());
        orders.findViewById(R.id.goShoping).performClick();
        // getNextStartedActivity takes the intent off the queue. The CLEAR_TOP flag makes going
        // shopping return to the existing home screen rather than stack a new one.
        Intent back = shadowOf(shop).getNextStartedActivity();
        assertEquals(main.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void orderDetailShowsTheOrderAndItsActions() throws Exception {
        ListView list = openOrders("Tdemo");
        BaseActivity shop = (BaseActivity) list.getContext();
        orderRow(list, 5001).performClick();
        BaseActivity detail = followWhenStarted(shop);
        waitUntil(() -> detail.mainContainer.getChildCount() > 0);
        View page = page(detail);
        assertEquals("Order 5001", detail.titleView.getText().toString());
        assertEquals("Awaiting payment", text(page, R.id.statusname));
        // Freight is a bare number while RealPay carries the currency sign, so the two fields are
        // formatted differently.
        assertEquals("10.00", text(page, R.id.Freight));
        assertEquals("\u00a598.00", text(page, R.id.RealPay));
        assertEquals("Pay", text(page, R.id.action));
        assertEquals("Close", text(page, R.id.action1_name));
        assertEquals("Message the seller", text(page, R.id.action2_name));
        ListView rows = (ListView) page.findViewById(R.id.orderinfolayout);
        // The detail list has one row for the goods and one for the receiver.
        assertEquals(2, rows.getAdapter().getCount());      // the goods, the receiver
        View goods = rows.getAdapter().getView(0, null, rows);
        assertEquals("Longjing tea, spring picking", text(goods, R.id.desc));
        assertEquals("Paper First", text(goods, R.id.skuname));
        View receiver = rows.getAdapter().getView(1, null, rows);
        assertEquals("Li Ming", text(receiver, R.id.receivername));
        assertEquals("5001", text(receiver, R.id.ordernumber));

        page.findViewById(R.id.action2).performClick();          // message the seller
        BaseActivity chat = followWhenStarted(detail);
        waitUntil(() -> chat.mainContainer.getChildCount() > 0);
        assertEquals("seller", chat.titleView.getText().toString());
        goods.performClick();                                    // the goods page (not built: its pictures play on)
        // waitForStart only peeks, so the goods activity is never created; the check covers only
        // that the intent carries the item.
        assertNotNull(waitForStart(detail).getSerializableExtra("WeShopItemInfo"));
    }

    /** An order whose goods rows are gone still gets a row view, an empty one. */
    @Test
    public void anOrderWithoutGoodsIsSkipped() throws Exception {
        // The seeded JSON is edited and handed to serve before any screen opens, so order 5010,
        // with an empty Lines array, is part of the first page.
        JSONObject data = seedData();
        data.getJSONArray("orders").put(new JSONObject("{'Id':5010,'UserId':1,'ShopId':1,'State':'closed','ReceiverId':7001,"
                + "'Freight':'0.00','Created':'2024-05-14 10:00:00','Comment':'','Lines':[]}"));
        serve(data);
        ListView list = openOrders("Tdemo");
        // 6 seeded orders plus order 5010 make 7 rows; that is fewer than 20, so no "more" row is
        // added.
        assertEquals(7, list.getAdapter().getCount());
        assertNotNull(orderRow(list, 5010));
        // The row built for an order with no goods has no shopname view, so the lookup returns
        // null.
        assertEquals(null, orderRow(list, 5010).findViewById(R.id.shopname));
    }

    @Test
    public void closingAnOrderReloadsTheList() throws Exception {
        ListView list = openOrders("Tdemo");
        BaseActivity shop = (BaseActivity) list.getContext();
        assertEquals("Close", text(orderRow(list, 5001), R.id.btn2));
        // For an order awaiting payment, btn2 is Close. Clicking it sends the close request, and
        // the list then reloads.
        orderRow(list, 5001).findViewById(R.id.btn2).performClick();
        // orderState rebuilds the row on each poll, so the wait sees the reloaded list rather than
        // a stale view.
        waitUntil(() -> orderState(list, 5001).equals("Closed"));
        View closed = orderRow(list, 5001);
        assertEquals("Closed", orderState(list, 5001));
        assertEquals(View.GONE, closed.findViewById(R.id.btn1).getVisibility());
        // Still 6 rows: closing changes the order's state but keeps it in the list.
        assertEquals(6, list.getAdapter().getCount());
        assertTrue(!shop.isFinishing());
    }

    @Test
    public void closingFromTheDetailPageShowsTheMessageAndATwiceClosedOrderIsRefused() throws Exception {
        ListView list = openOrders("Tdemo");
        BaseActivity shop = (BaseActivity) list.getContext();
        orderRow(list, 5001).performClick();
        BaseActivity detail = followWhenStarted(shop);
        waitUntil(() -> detail.mainContainer.getChildCount() > 0);
        View close = page(detail).findViewById(R.id.action1);
        // The same button is pressed twice. The first reply closes the order. The second is
        // refused by the server, and its message, which names the order, is shown in the alert.
        assertEquals("Order closed", alertAfter(close::performClick));
        assertEquals("Order 5001 is closed", alertAfter(close::performClick));
    }

    @Test
    public void logisticsShowCompanyNumberElapsedTimeAndDays() throws Exception {
        ListView list = openOrders("Tdemo");
        BaseActivity shop = (BaseActivity) list.getContext();
        View shipped = orderRow(list, 5006);
        // Which buttons a row shows depends on the order's state: a shipped order's btn2 reads
        // Logistics, where a paid one's read Complain.
        assertEquals("Logistics", text(shipped, R.id.btn2));
        shipped.findViewById(R.id.btn2).performClick();
        BaseActivity logistics = followWhenStarted(shop);
        View page = page(logistics);
        assertEquals("YTO Express", text(page, R.id.txtLogisticComp));
        assertEquals("YT5006000001", text(page, R.id.txtLogisticNum));
        // on the way since the oldest entry, a week ago at 9:00
        java.util.Calendar collected = java.util.Calendar.getInstance();
        collected.add(java.util.Calendar.DAY_OF_MONTH, -7);
        collected.set(java.util.Calendar.HOUR_OF_DAY, 9);
        collected.set(java.util.Calendar.MINUTE, 0);
        collected.set(java.util.Calendar.SECOND, 0);
        // Whole hours since the collected time, truncated. For example, 7 days and 5.5 hours is
        // 173 hours, shown as 7 days (173 / 24) and 5 hours (173 % 24).
        long hours = (System.currentTimeMillis() - collected.getTimeInMillis()) / 3600000;
        // In the resource string, '#' takes the days and '*' the hours, so the expected text is
        // filled the same way as the screen's.
        assertEquals(shop.getString(R.string.shoplogistic).replace("#", "" + hours / 24).replace("*", "" + hours % 24),
                text(page, R.id.txtInterval));
        ListView entries = (ListView) page.findViewById(R.id.lvLogistic);
        assertEquals(4, entries.getAdapter().getCount());
        // A null date means the row falls on the same day as the row above, so its date view is
        // expected to be hidden. Entries older than yesterday show their day as MM-dd.
        String[][] expected = {{"Today", "08:00", "Out for delivery"}, {null, "06:30", "Arrived in Hangzhou"},
                {"Yesterday", "18:00", "Left Shanghai"},
                {new java.text.SimpleDateFormat("MM-dd").format(collected.getTime()), "09:00", "Collected in Shanghai"}};
        for (int i = 0; i < expected.length; i++) {
            View row = entries.getAdapter().getView(i, null, entries);
            // A hidden date is GONE rather than INVISIBLE, so the row takes no space for it.
            assertEquals(expected[i][0] == null ? View.GONE : View.VISIBLE, row.findViewById(R.id.date).getVisibility());
            if (expected[i][0] != null) {
                assertEquals(expected[i][0], text(row, R.id.date));
            }
            assertEquals(expected[i][1], text(row, R.id.time));
            assertEquals(expected[i][2], text(row, R.id.info));
        }
    }

    @Test
    public void disputeNeedsAReasonThenGoesToTheSeller() throws Exception {
        ListView list = openOrders("Tdemo");
        BaseActivity shop = (BaseActivity) list.getContext();
        orderRow(list, 5002).findViewById(R.id.btn2).performClick();      // "Complain"
        // follow is called without waiting here, since the Complain click records its start before
        // returning.
        WeShopArgueActivity argue = follow(shop);
        argue.findViewById(R.id.argue_send).performClick();               // nothing written yet
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        // An empty reason gives only a toast; the screen stays open and nothing is sent.
        assertEquals("msg must not be empty", ShadowToast.getTextOfLatestToast());
        assertTrue(!argue.isFinishing());
        ((EditText) argue.findViewById(R.id.argue_edittext)).setText("The cups came chipped");
        server.stop();                                                     // unreachable: the spinner goes, a notice comes
        argue.findViewById(R.id.argue_send).performClick();
        // The spinner going away marks the failed request as finished, and only then is the
        // failure toast checked.
        waitUntil(() -> !WeShopArgueActivity.getProgressDialog(argue).isShowing());
        // The failure toast is compared word for word, so any change to that wording breaks this
        // check.
        assertEquals("提交失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        // A fresh StubServer replaces the stopped one in the shared field, so the resend and the
        // check through call reach the new instance.
        server = new StubServer();
        argue.findViewById(R.id.argue_send).performClick();
        // A successful send finishes the screen, so the wait ends when it is finishing.
        waitUntil(argue::isFinishing);
        assertTrue(argue.isFinishing());
        // The dispute is confirmed on the server side, by reading the order details directly and
        // not through the screen.
        assertTrue(call("/weshop/order/WsOrderDetails.aspx?OID=5002&loginstr=Tdemo").contains("In dispute"));
    }

    /** A message of one seeded user to another, sent through stubs/server. */
    private void message(String fromToken, int toUid, String text) throws Exception {
        // The text is URL-encoded so that its spaces and punctuation survive the query string; the
        // token chooses who sends it.
        call("/weshop/user/WsMsgAdd.aspx?toUID=" + toUid + "&Msg=" + java.net.URLEncoder.encode(text, "UTF-8")
                + "&loginstr=" + fromToken);
    }

    private static String chatText(ListView chat, int row) {
        return text(chat.getAdapter().getView(row, null, chat), R.id.chatMsgText);
    }

    @Test
    public void chatWithTheSellerPagesBackAndSends() throws Exception {
        // 11 notes plus the 2 seeded messages make 13. A page of 10 plus an "older" row at the top
        // gives the 11 items checked below.
        for (int i = 1; i <= 11; i++) {          // 13 messages: pages of 10
            message("Tseller", 1, "Note " + i);
        }
        BaseActivity shop = openShopTab("Tdemo", "Chat with the seller");
        assertEquals("seller", shop.titleView.getText().toString());
        ListView chat = (ListView) shop.mainContainer.findViewById(R.id.lvMessage);
        waitUntil(() -> chat.getAdapter() != null);
        assertEquals(11, chat.getAdapter().getCount());                  // older pages, then 10
        assertEquals("Note 2", chatText(chat, 1));
        assertEquals("Note 11", chatText(chat, 10));                      // the newest at the bottom
        View older = chat.getAdapter().getView(0, null, chat);
        older.performClick();                                            // older messages
        older.performClick();                                            // again while they load
        // Position 0 must still yield a view while the older page loads, so the list does not
        // shrink in between.
        assertNotNull(chat.getAdapter().getView(0, null, chat));
        waitUntil(() -> chat.getAdapter().getCount() == 13);
        // Once every message is loaded, the "older" row is gone and position 0 holds the oldest
        // seeded message, the question.
        assertEquals("Is the special grade in stock?", chatText(chat, 0));
        View answer = chat.getAdapter().getView(1, null, chat);
        assertEquals("Yes, five tins left.", text(answer, R.id.chatMsgText));
        assertEquals("2024/05/10 09:05:00", text(answer, R.id.chatTime));   // long before the next one
        assertEquals(View.GONE, chat.getAdapter().getView(0, null, chat).findViewById(R.id.chatTime).getVisibility());
        chat.getAdapter().getView(0, null, chat).findViewById(R.id.chatAttach).performClick();  // the goods asked about
        assertEquals(View.VISIBLE, shop.mainContainer.findViewById(R.id.goodLayout).getVisibility());
        assertEquals("Longjing tea, spring picking", text(shop.mainContainer, R.id.txtCurrentTitle));

        View send = shop.mainContainer.findViewById(R.id.mysendmessage_send);
        // An empty message on this screen gives an alert, where the dispute screen gives a toast.
        assertEquals("Msg must not be empty", alertAfter(send::performClick));
        EditText input = (EditText) shop.mainContainer.findViewById(R.id.mysendmessage_input);
        input.setText("Do you ship to Ningbo?");
        send.performClick();
        // The sent message is added at the end, as item 14, and the input is cleared once the send
        // succeeds.
        waitUntil(() -> chat.getAdapter().getCount() == 14);
        assertEquals("Do you ship to Ningbo?", chatText(chat, 13));
        assertEquals("", input.getText().toString());
    }

    @Test
    public void latestConversationsShowUnreadCountsAndOpenOne() throws Exception {
        // Two unread messages from the second user make theirs the newest conversation, with an
        // unread count of 2.
        message("Tanna", 1, "Is the tray still there?");
        message("Tanna", 1, "I would take two.");
        BaseActivity shop = openShopTab("Tdemo", "Messages");
        ListView last = (ListView) shop.mainContainer.findViewById(R.id.lvMessageHistory);
        waitUntil(() -> last.getAdapter() != null);
        assertEquals(2, last.getAdapter().getCount());
        View anna = last.getAdapter().getView(0, null, last);              // the latest first
        assertEquals("anna", text(anna, R.id.lblContact));
        assertEquals("I would take two.", text(anna, R.id.lblMessage));
        assertEquals("2", text(anna, R.id.msgCount));
        View seller = last.getAdapter().getView(1, null, last);
        assertEquals("seller", text(seller, R.id.lblContact));
        assertEquals("1", text(seller, R.id.msgCount));
        assertEquals("2024-05-10", text(seller, R.id.lblDate));

        anna.performClick();
        Intent opening = waitForStart(shop);
        BaseActivity chat = follow(shop);
        assertEquals("anna", chat.titleView.getText().toString());
        // Both the down and the up event are sent, as a real back press delivers them.
        chat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));   // back: read
        chat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(chat.isFinishing());
        // The chat's result is handed back by hand with its own result code; the screen then
        // reloads and the conversation counts as read.
        shadowOf(shop).receiveResult(opening, shadowOf(chat).getResultCode(), null);
        last.layout(0, 0, last.getWidth(), last.getHeight() + 1);          // a layout before the page comes
        // INVISIBLE rather than GONE: the count view keeps its space in the row once the
        // conversation is read.
        waitUntil(() -> last.getAdapter().getCount() == 2
                && last.getAdapter().getView(0, null, last).findViewById(R.id.msgCount).getVisibility() == View.INVISIBLE);
        assertEquals(View.INVISIBLE, last.getAdapter().getView(0, null, last).findViewById(R.id.msgCount).getVisibility());
    }

    /** Forty-one conversations: 20 and the More row; scrolling to the end loads the next 20, once. */
    @Test
    public void latestConversationsLoadTheirNextPageOnce() throws Exception {
        JSONObject data = seedData();
        // Adds 40 users, ids 4 to 43, each with one read message to user 1 at 10:04 to 10:43.
        // Together with the seeded conversation this makes 41, and a higher id means a newer
        // message.
        for (int i = 4; i <= 43; i++) {
            data.getJSONArray("users").put(new JSONObject("{'PassWord':'','Phone':'','IsWeshopUser':false,'AvatarUrl':''}")
                    .put("Id", i).put("UserName", "buyer" + i).put("Token", "T" + i));
            data.getJSONArray("messages").put(new JSONObject("{'To':1,'Text':'Hello','ItemId':0,'Read':true}")
                    .put("Id", 9200 + i).put("From", i).put("Time", String.format("2024/06/01 10:%02d:00", i)));
        }
        serve(data);
        BaseActivity shop = openShopTab("Tdemo", "Messages");
        ListView last = (ListView) shop.mainContainer.findViewById(R.id.lvMessageHistory);
        waitUntil(() -> last.getAdapter() != null);
        // 21 items: the newest 20 conversations plus the More row.
        assertEquals(21, last.getAdapter().getCount());
        // With first 1, 20 visible and 21 in total, the last item is in view (1 + 20 = 21), which
        // asks for the next page.
        shadowOf(last).getOnScrollListener().onScroll(last, 1, 20, 21);
        shadowOf(last).getOnScrollListener().onScroll(last, 1, 20, 21);   // again before the page comes
        assertNotNull(last.getAdapter().getView(20, null, last));
        // The newest come first, so buyer43 to buyer24 fill positions 0 to 19. buyer23 at position
        // 20 shows that the second page was appended right after the first.
        waitUntil(() -> "buyer23".equals(((MessageItem) last.getAdapter().getItem(20)).contactName));
        // 20 + 21 = 41 with no More row left; a second load of the same page would push the count
        // higher.
        assertEquals(41, last.getAdapter().getCount());
    }

    /** Zhao Lei's address in Nanjing, added for demo through stubs/server. */
    private void addNanjingAddress() throws Exception {
        // The region ids nest, as in 12, 1201 and 120101 for province, city and district, the same
        // levels the picker steps through.
        call("/weshop/user/WsReceiverAdd.aspx?Province=12&City=1201&District=120101&postCode=210000&address=3+River+Road"
                + "&receiverName=Zhao+Lei&mobileNumber=13900000000&IsDefault=false&loginstr=Tdemo");
    }

    @Test
    public void addressListPicksOne() throws Exception {
        addNanjingAddress();
        BaseActivity shop = openShopTab("Tdemo", "Addresses");
        ListView list = (ListView) shop.mainContainer.findViewById(R.id.lvAddress);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Li Ming", text(first, R.id.tvReceiver));
        // Only the default address shows the default marker; the added one is not the default.
        assertEquals(View.VISIBLE, first.findViewById(R.id.defaultAddress).getVisibility());
        View second = list.getAdapter().getView(1, null, list);
        assertEquals(View.GONE, second.findViewById(R.id.defaultAddress).getVisibility());
        // The detail line joins province, city, district and street, separated by spaces.
        assertEquals("Jiangsu Nanjing Xuanwu 3 River Road", text(second, R.id.tvDetailAddress));
        // tvUse picks this address: the list finishes with result code 10002 and the chosen
        // ReceiverInfo as a serializable extra.
        second.findViewById(R.id.tvUse).performClick();
        assertTrue(shop.isFinishing());
        assertEquals(10002, shadowOf(shop).getResultCode());
        assertEquals("Zhao Lei", ((ReceiverInfo) shadowOf(shop).getResultIntent().getSerializableExtra("ReceiverInfo")).receiverName);
    }

    /** The region picker from an address form: the row tapped at each level, the pick handed back up. */
    private static void pickRegion(BaseActivity form, int... rows) {
        // Each level's starting intent is recorded before that level is created, because
        // receiveResult later needs the exact intent that opened it.
        form.mainContainer.findViewById(R.id.addressLayout).performClick();
        BaseActivity level = form;
        java.util.List<BaseActivity> levels = new java.util.ArrayList<>();
        java.util.List<Intent> opened = new java.util.ArrayList<>();
        for (int row : rows) {
            opened.add(waitForStart(level));
            level = follow(level);
            levels.add(level);
            ListView cities = (ListView) level.mainContainer.findViewById(R.id.citylist);
            // Each level's rows are built fresh from the adapter, so the click works without a
            // layout pass.
            cities.getAdapter().getView(row, null, cities).performClick();
        }
        for (int i = levels.size() - 1; i >= 0; i--) {       // each level hands the pick to the one before
            BaseActivity done = levels.get(i);
            assertTrue(done.isFinishing());
            // Level 0 hands its result to the form, and every later level hands its result to the
            // level that opened it.
            shadowOf(i == 0 ? form : levels.get(i - 1)).receiveResult(opened.get(i), shadowOf(done).getResultCode(),
                    shadowOf(done).getResultIntent());
        }
    }

    @Test
    public void cityPickerGoesThroughThreeLevelsAndBack() throws Exception {
        BaseActivity shop = openShopTab("Tdemo", "Addresses");
        shop.mainContainer.findViewById(R.id.addAddress).performClick();
        BaseActivity form = follow(shop);
        form.mainContainer.findViewById(R.id.addressLayout).performClick();
        Intent toProvinces = waitForStart(form);
        BaseActivity provinces = follow(form);
        ListView list = (ListView) provinces.mainContainer.findViewById(R.id.citylist);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Zhejiang", text(list.getAdapter().getView(0, null, list), R.id.citytext));
        list.getAdapter().getView(0, null, list).performClick();
        Intent toCities = waitForStart(provinces);
        BaseActivity cities = follow(provinces);
        assertEquals("Zhejiang", cities.titleView.getText().toString());
        list = (ListView) cities.mainContainer.findViewById(R.id.citylist);
        assertEquals(3, list.getAdapter().getCount());                   // Zhejiang (back), Hangzhou, Ningbo
        View ningbo = list.getAdapter().getView(2, null, list);         // a city with no districts
        // A city with no districts shows an alert naming its id, and it starts no further level.
        assertEquals("No cities under 1102", alertAfter(ningbo::performClick));
        assertEquals(null, shadowOf(cities).peekNextStartedActivity());
        list.getAdapter().getView(1, null, list).performClick();
        Intent toDistricts = waitForStart(cities);
        BaseActivity districts = follow(cities);
        list = (ListView) districts.mainContainer.findViewById(R.id.citylist);
        assertEquals(4, list.getAdapter().getCount());                   // Zhejiang, Hangzhou, Xihu, Shangcheng
        list.getAdapter().getView(0, null, list).performClick();          // the province again: back to the provinces
        // Handing the districts' result to cities makes cities finish as well, so picking the
        // province again unwinds two levels at once.
        shadowOf(cities).receiveResult(toDistricts, shadowOf(districts).getResultCode(), null);
        assertTrue(districts.isFinishing() && cities.isFinishing());
        shadowOf(provinces).receiveResult(toCities, shadowOf(cities).getResultCode(), null);
        // The unwinding stops at the provinces screen, which stays open.
        assertTrue(!provinces.isFinishing());
        provinces.finish();                                                // and back out of the picker
        // A cancelled picker leaves the form's address with no province, id 0.
        shadowOf(form).receiveResult(toProvinces, Activity.RESULT_CANCELED, null);
        assertEquals(0, WeShopReceiverAddressAddView.getAddress(page(form)).provinceId);

        pickRegion(form, 1, 1, 2);                                         // Jiangsu, Nanjing, Xuanwu
        assertEquals("Jiangsu", text(form.mainContainer, R.id.lblAddress1));
        assertEquals("Nanjing", text(form.mainContainer, R.id.lblAddress2));
        assertEquals("Xuanwu", text(form.mainContainer, R.id.lblAddress3));
        ReceiverInfo address = WeShopReceiverAddressAddView.getAddress(page(form));
        assertEquals(12, address.provinceId);
        assertEquals(1201, address.cityId);
        assertEquals(120101, address.districtId);
    }

    @Test
    public void addressAddRefusesEachEmptyFieldThenSaves() throws Exception {
        BaseActivity shop = openShopTab("Tdemo", "Addresses");
        ListView list = (ListView) shop.mainContainer.findViewById(R.id.lvAddress);
        waitUntil(() -> list.getAdapter() != null);
        shop.mainContainer.findViewById(R.id.addAddress).performClick();
        // The intent is only peeked, so follow can still create the form, and the same intent is
        // kept for the receiveResult at the end.
        Intent adding = shadowOf(shop).peekNextStartedActivity();
        BaseActivity form = follow(shop);
        View save = form.mainContainer.findViewById(R.id.save);
        save.performClick();
        // Saving with nothing filled in complains first about the missing region.
        assertEquals(form.getString(R.string.shopprompt1), ShadowToast.getTextOfLatestToast());
        pickRegion(form, 0, 1, 3);                                         // Zhejiang, Hangzhou, Shangcheng
        int[] fields = {R.id.txtAddress4, R.id.txtReceiver, R.id.txtMobile, R.id.txtZipCode};
        int[] prompts = {R.string.shopprompt2, R.string.shopprompt3, R.string.shopprompt4, R.string.shopprompt5};
        String[] values = {"2 Hefang Street", "Wang Fang", "13700000000", "310002"};
        // Each pass saves with the next field still empty, checks that field's prompt, then fills
        // the field, so the check order is street, receiver, mobile, zip code.
        for (int i = 0; i < fields.length; i++) {
            save.performClick();
            assertEquals(form.getString(prompts[i]), ShadowToast.getTextOfLatestToast());
            ((EditText) form.mainContainer.findViewById(fields[i])).setText(values[i]);
        }
        save.performClick();
        waitUntil(form::isFinishing);
        // A successful save finishes the form with result code 10003.
        assertEquals(10003, shadowOf(form).getResultCode());
        // Handing the result back reloads the address list, which grows from 1 entry to 2.
        shadowOf(shop).receiveResult(adding, 10003, shadowOf(form).getResultIntent());
        waitUntil(() -> list.getAdapter().getCount() == 2);
        View added = list.getAdapter().getView(1, null, list);
        assertEquals("Wang Fang", text(added, R.id.tvReceiver));
        assertEquals("Zhejiang Hangzhou Shangcheng 2 Hefang Street", text(added, R.id.tvDetailAddress));
    }

    @Test
    public void addressDetailEditsAndBecomesTheDefault() throws Exception {
        addNanjingAddress();
        BaseActivity shop = openShopTab("Tdemo", "Addresses");
        ListView list = (ListView) shop.mainContainer.findViewById(R.id.lvAddress);
        waitUntil(() -> list.getAdapter() != null);
        // tvModify on the second row opens the address's detail page, not the edit form.
        list.getAdapter().getView(1, null, list).findViewById(R.id.tvModify).performClick();
        Intent opened = shadowOf(shop).peekNextStartedActivity();
        BaseActivity detail = follow(shop);
        View page = page(detail);
        assertEquals("Nanjing", text(page, R.id.txtAddress2));
        assertEquals("3 River Road", text(page, R.id.txtAddress4));
        assertEquals("13900000000", text(page, R.id.txtMobile));

        page.findViewById(R.id.modify).performClick();
        Intent editing = shadowOf(detail).peekNextStartedActivity();
        BaseActivity form = follow(detail);
        EditText mobile = (EditText) form.mainContainer.findViewById(R.id.txtMobile);
        assertEquals("13900000000", mobile.getText().toString());
        assertEquals("3 River Road", text(form.mainContainer, R.id.txtAddress4));
        mobile.setText("");
        form.mainContainer.findViewById(R.id.save).performClick();
        // A cleared mobile number is refused with the mobile prompt, and the form stays open.
        assertEquals(form.getString(R.string.shopprompt4), ShadowToast.getTextOfLatestToast());
        mobile.setText("13911112222");
        ((EditText) form.mainContainer.findViewById(R.id.txtAddress4)).setText("5 River Road");
        form.mainContainer.findViewById(R.id.save).performClick();
        waitUntil(form::isFinishing);
        // After the edit result, the detail page shows the new street and number. The region and
        // the zip code (210000) are kept from before.
        shadowOf(detail).receiveResult(editing, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertEquals("Jiangsu", text(page, R.id.txtAddress1));
        assertEquals("5 River Road", text(page, R.id.txtAddress4));
        assertEquals("13911112222", text(page, R.id.txtMobile));
        assertEquals("210000", text(page, R.id.txtZipCode));

        page.findViewById(R.id.defaultAddress).performClick();            // make it the default
        waitUntil(detail::isFinishing);
        shadowOf(shop).receiveResult(opened, shadowOf(detail).getResultCode(), null);
        // Returning the detail's result to the list reloads it, and the default marker moves to
        // the edited address in row 1.
        waitUntil(() -> list.getAdapter().getView(1, null, list).findViewById(R.id.defaultAddress).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.defaultAddress).getVisibility());
        assertTrue(text(list.getAdapter().getView(1, null, list), R.id.tvDetailAddress).endsWith("5 River Road"));
    }

    /** A port nothing listens on. */
    private static int closedPort() throws Exception {
        // Binding port 0 takes a free port, and closing the socket frees it again, so nothing
        // listens there right after.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** The HTTP proxy of the run (how www.appserver.example reaches stubs/server); null: none. */
    private static void proxy(String port) {
        if (port == null) {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        } else {
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", port);
        }
    }

    @After
    public void noProxy() {
        // Runs after every test, so a proxy left behind by a failing test cannot reach the next
        // one.
        proxy(null);
    }

    @Test
    public void evaluationUploadsPhotosRetriesAFailureAndPublishes() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // MediaRows is registered under the "media" authority, and the three rows give two Camera
        // photos and one Trip photo.
        Robolectric.setupContentProvider(MediaRows.class, "media");
        MediaRows.add("Camera", Color.RED);
        MediaRows.add("Camera", Color.GREEN);
        MediaRows.add("Trip", Color.BLUE);
        ListView list = openOrders("Tdemo");
        BaseActivity shop = (BaseActivity) list.getContext();
        orderRow(list, 5006).findViewById(R.id.btn1).performClick();      // "Confirm and evaluate"
        Intent opened = shadowOf(shop).peekNextStartedActivity();
        BaseActivity evaluation = follow(shop);
        View page = page(evaluation);
        ((EditText) page.findViewById(R.id.txtInput)).setText("Lovely cups, a fine tray");
        // The text is 24 characters long and the counter shows 116 left, so the limit is 140; the
        // number goes into the '#' of the resource string.
        assertEquals(evaluation.getString(R.string.shopleftcount).replace("#", "116"), text(page, R.id.txtLeftCount));

        page.findViewById(R.id.imgSelect).performClick();
        Intent picking = shadowOf(evaluation).peekNextStartedActivity();
        BaseActivity album = follow(evaluation);
        GridView pictures = (GridView) album.mainContainer.findViewById(R.id.gvPic);
        assertEquals(3, pictures.getAdapter().getCount());                 // the camera, two photos
        // Position 0 is the camera cell, so positions 1 and 2 are the two Camera photos.
        pictures.getAdapter().getView(1, null, pictures).findViewById(R.id.imgItem).performClick();
        pictures.getAdapter().getView(2, null, pictures).findViewById(R.id.imgItem).performClick();
        // 2 photos chosen, out of a limit of 9.
        assertEquals("2/9", text(album.mainContainer, R.id.piccnt));
        album.mainContainer.findViewById(R.id.btnEnsure).performClick();
        assertTrue(album.isFinishing());

        proxy(String.valueOf(closedPort()));                              // the network is down
        // The album's result is delivered only after the proxy points at a closed port, so the
        // uploads it starts fail.
        shadowOf(evaluation).receiveResult(picking, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        GridView uploads = (GridView) page.findViewById(R.id.gvUpload);
        assertEquals(View.VISIBLE, uploads.getVisibility());
        assertEquals(3, uploads.getAdapter().getCount());                  // two photos, the add cell
        // An upload shows 0% as soon as it starts, before any byte is sent.
        assertEquals("0%", text(uploads.getAdapter().getView(0, null, uploads), R.id.progress));
        page.findViewById(R.id.btnPublish).performClick();               // before the uploads end
        // Publishing while uploads are still pending is refused with the shopprompt6 toast.
        assertEquals(evaluation.getString(R.string.shopprompt6), ShadowToast.getTextOfLatestToast());

        // failed becomes non-zero once the upload has given up, and the fail icon then shows.
        waitUntil(() -> ((AlbumItem) uploads.getAdapter().getItem(1)).failed != 0);
        View failed = uploads.getAdapter().getView(1, null, uploads);
        assertEquals(View.VISIBLE, failed.findViewById(R.id.failicon).getVisibility());
        // The port is the text after the last ':' in server.base, so the proxy now leads back to
        // the stub server.
        proxy(server.base.substring(server.base.lastIndexOf(':') + 1));   // and up again: retry both
        // The fail icon also works as a retry button; both photos are retried.
        for (int i = 0; i < 2; i++) {
            uploads.getAdapter().getView(i, null, uploads).findViewById(R.id.failicon).performClick();
        }
        // The page is ready once both photos are in the extra list and every upload has ended.
        waitUntil(() -> WeShopEvaluationView.getExtraList((WeShopEvaluationView) page).size() == 2
                && WeShopEvaluationView.allUploaded((WeShopEvaluationView) page));
        View done = uploads.getAdapter().getView(0, null, uploads);
        assertEquals(View.GONE, done.findViewById(R.id.progress).getVisibility());
        assertEquals(View.GONE, done.findViewById(R.id.failicon).getVisibility());

        page.findViewById(R.id.btnPublish).performClick();
        waitUntil(evaluation::isFinishing);
        assertEquals(evaluation.getString(R.string.errcode_success), ShadowToast.getTextOfLatestToast());
        // A successful publish toasts errcode_success and finishes with result code 60235.
        assertEquals(60235, shadowOf(evaluation).getResultCode());
        shadowOf(shop).receiveResult(opened, 60235, null);                 // the list reloads
        list.layout(0, 0, list.getWidth(), list.getHeight() + 1);          // a layout before the page comes
        // Once evaluated, order 5006 moves from Shipped to Finished.
        waitUntil(() -> orderState(list, 5006).equals("Finished"));
        assertEquals("Finished", orderState(list, 5006));
        // The evaluation is confirmed on the server, in the comment list of item 103.
        assertTrue(call("/weshop/goods/WsCommentList.aspx?ItemId=103").contains("Lovely cups, a fine tray"));
    }

    /** From order 5006's evaluation, the photo picker (the Camera album first). */
    private BaseActivity openPicker() throws Exception {
        ListView list = openOrders("Tdemo");
        BaseActivity shop = (BaseActivity) list.getContext();
        orderRow(list, 5006).findViewById(R.id.btn1).performClick();
        BaseActivity evaluation = follow(shop);
        page(evaluation).findViewById(R.id.imgSelect).performClick();
        // follow is called without waiting, since the imgSelect click records its start before
        // returning.
        return follow(evaluation);
    }

    private static View cell(GridView grid, int position) {
        return grid.getAdapter().getView(position, null, grid);
    }

    @Test
    public void photoPickerSelectsUpToNineFromAnyAlbum() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(MediaRows.class, "media");
        // Ten Camera photos with distinct red values, plus two Trip photos.
        for (int i = 0; i < 10; i++) {
            MediaRows.add("Camera", Color.rgb(i * 20, 0, 0));
        }
        MediaRows.add("Trip", Color.BLUE);
        MediaRows.add("Trip", Color.CYAN);
        BaseActivity picker = openPicker();
        assertEquals("Camera", picker.titleView.getText().toString());
        GridView grid = (GridView) picker.mainContainer.findViewById(R.id.gvPic);
        assertEquals(11, grid.getAdapter().getCount());                    // the camera, ten photos
        // Picks photos 1 to 9, which reaches the limit of 9.
        for (int i = 1; i <= 9; i++) {
            cell(grid, i).findViewById(R.id.imgItem).performClick();
        }
        TextView count = (TextView) picker.mainContainer.findViewById(R.id.piccnt);
        assertEquals("9/9", count.getText().toString());
        View tenth = cell(grid, 10);
        tenth.findViewById(R.id.imgItem).performClick();                   // one too many: refused
        assertEquals(View.GONE, tenth.findViewById(R.id.imgSelected).getVisibility());
        assertEquals("9/9", count.getText().toString());
        // The ensure button starts an animation once the limit is reached.
        assertNotNull(picker.mainContainer.findViewById(R.id.btnEnsure).getAnimation());
        GridView chosen = (GridView) picker.mainContainer.findViewById(R.id.gvSelectedPic);
        cell(chosen, 0).performClick();                                    // take one back
        assertEquals("8/9", count.getText().toString());
        // Taking back chosen cell 0 clears the mark on grid cell 9, the last photo picked.
        assertEquals(View.GONE, cell(grid, 9).findViewById(R.id.imgSelected).getVisibility());

        picker.leftButton.performClick();                                  // the albums
        ListView albums = (ListView) picker.mainContainer.findViewById(R.id.albumcover_list);
        assertEquals("Camera(10)", text(albums.getAdapter().getView(0, null, albums), R.id.coverInfo));
        assertEquals("Trip(2)", text(albums.getAdapter().getView(1, null, albums), R.id.coverInfo));
        albums.getAdapter().getView(1, null, albums).performClick();
        // The chosen count carries over when the album changes.
        assertEquals("8/9", text(picker.mainContainer, R.id.piccnt));
        GridView trip = (GridView) picker.mainContainer.findViewById(R.id.gvPic);
        cell(trip, 1).findViewById(R.id.imgItem).performClick();
        assertEquals("9/9", text(picker.mainContainer, R.id.piccnt));
        picker.mainContainer.findViewById(R.id.btnEnsure).performClick();
        assertEquals(50000, shadowOf(picker).getResultCode());
        assertEquals(10, shadowOf(picker).getResultIntent().getParcelableArrayListExtra("SelectedPics").size());
    }

    @Test
    public void photoPickerTakesAShotAndCancels() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(MediaRows.class, "media");
        MediaRows.add("Camera", Color.RED);
        BaseActivity picker = openPicker();
        GridView grid = (GridView) picker.mainContainer.findViewById(R.id.gvPic);
        cell(grid, 0).findViewById(R.id.imgItem).performClick();           // the camera
        // getNextStartedActivityForResult takes the capture intent off the queue, and its
        // EXTRA_OUTPUT uri names the file the camera would write.
        Intent shot = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        File photo = new File(((Uri) shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 64x48 JPEG is written to that file in place of a camera shot.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // the platform saves the shot through a stream of the media store (a file descriptor there needs
        // java.io opened to this JVM's class path; a stream in memory does as well)
        shadowOf(picker.getContentResolver()).registerOutputStream(MediaRows.next(), new java.io.ByteArrayOutputStream());
        // RESULT_OK makes the picker add the shot and select it.
        shadowOf(picker).receiveResult(shot, Activity.RESULT_OK, null);
        waitUntil(() -> "1/9".equals(text(picker.mainContainer, R.id.piccnt)));
        assertEquals("1/9", text(picker.mainContainer, R.id.piccnt));
        GridView camera = (GridView) picker.mainContainer.findViewById(R.id.gvPic);
        // The camera cell, the new shot and the one earlier photo make 3 cells, with the shot at
        // position 1.
        assertEquals(3, camera.getAdapter().getCount());                  // the shot is in the Camera album, chosen
        assertEquals(View.VISIBLE, cell(camera, 1).findViewById(R.id.imgSelected).getVisibility());

        picker.menuButton.performClick();                                  // cancel
        assertTrue(picker.isFinishing());
        assertEquals(50000, shadowOf(picker).getResultCode());
        // Cancel finishes with the same code 50000 as ensure, but without a SelectedPics extra.
        assertTrue(!shadowOf(picker).getResultIntent().hasExtra("SelectedPics"));
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void finishedOrderDetailOffersOnlyMessagingTheSeller() throws Exception {
        ListView list = openOrders("Tdemo");
        orderRow(list, 5004).performClick();
        BaseActivity detail = followWhenStarted((Activity) list.getContext());
        View page = page(detail);
        // A finished order has no main action. Its first slot holds messaging, with the message
        // icon, and the second slot is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.action).getVisibility());
        assertEquals("Message the seller", text(page, R.id.action1_name));
        assertEquals(R.drawable.icon_weshop_msg, shadowOf(((android.widget.ImageView) page.findViewById(R.id.action1_icon))
                .getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, page.findViewById(R.id.action2).getVisibility());
        ListView rows = (ListView) page.findViewById(R.id.orderinfolayout);
        // The goods row also has no button for a finished order.
        assertEquals(View.GONE, rows.getAdapter().getView(0, null, rows).findViewById(R.id.btn1).getVisibility());
    }

    @Test
    public void evaluationWithoutAlbumsOrWordsIsRefused() throws Exception {
        ListView list = openOrders("Tdemo");               // no media store on this device
        orderRow(list, 5006).findViewById(R.id.btn1).performClick();
        BaseActivity evaluation = follow((Activity) list.getContext());
        View page = page(evaluation);
        // With no media provider registered, opening the picker shows the warnstring13 alert
        // instead.
        assertEquals(evaluation.getString(R.string.warnstring13), alertAfter(() -> page.findViewById(R.id.imgSelect).performClick()));
        assertEquals("Write an evaluation or add a picture",
                alertAfter(() -> page.findViewById(R.id.btnPublish).performClick()));
        assertTrue(!evaluation.isFinishing());
    }

    @Test
    public void cameraWithoutStorageWarns() throws Exception {
        Robolectric.setupContentProvider(MediaRows.class, "media");
        MediaRows.add("Camera", Color.RED);
        BaseActivity picker = openPicker();
        // Storage is removed only after the picker has opened, so the check happens on the camera
        // tap.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        GridView grid = (GridView) picker.mainContainer.findViewById(R.id.gvPic);
        cell(grid, 0).findViewById(R.id.imgItem).performClick();
        // The alert text is warnstring2 with the storage state appended.
        assertEquals(picker.getString(R.string.warnstring2) + Environment.MEDIA_REMOVED,
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // No camera intent is started when storage is missing.
        assertEquals(null, shadowOf(picker).getNextStartedActivity());
    }

    /** The message of the first alert (not a spinner) shown after the action. */
    private static String alertAfter(Runnable action) {
        // Reset first, so only dialogs shown by this action count.
        ShadowAlertDialog.reset();
        action.run();
        // ProgressDialog is a subclass of AlertDialog, so a loading spinner can be the latest
        // dialog; the wait skips it until a real alert appears.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog != null && !(dialog instanceof ProgressDialog));
        return shadowOf(dialog).getMessage().toString();
    }
}
