/*
 * Each test builds a server reply as JSON text, hands it to the constructor of one result type
 * through an ApiJson, and checks the fields, status flags and defaults that result ends up with.
 * The tests share the OK status fragment and the json helper, and they also pin down what
 * no-argument constructors leave unset. No test depends on another.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Server replies of the shop screens read into the shop data model. */
public class ShopReplyTest {

    /**
     * A status block with Status "1". Spliced into a reply, it makes that reply read as a success,
     * as the check on cart.status.success shows.
     */
    private static final String OK = "\"StatusInfo\":{\"Status\":\"1\",\"Message\":\"\"}";

    /**
     * Turns every single quote into a double quote so replies can be written without escapes. As a
     * result, no text value in these replies can hold an apostrophe.
     */
    private static ApiJson json(String text) throws ApiException {
        return new ApiJson(text.replace('\'', '"'));
    }

    @Test
    public void readsTheCartByShopAndFormatsPrices() throws Exception {
        ApiResult cart = new ApiResult(json("{" + OK + ",'Title':'Cart','Shops':[{'ShopId':7,'ShopName':'A','Items':["
                + "{'CartId':5,'Title':'Tea','Quantity':2,'Price':{'Amount':'12.5','Currency':'¥'}},"
                + "{'CartId':9,'Quantity':1,'Price':{'Amount':'3','Currency':'¥'}}]}]}"));
        assertTrue(cart.status.success);
        CartItem tea = cart.shops.get(0).items.get(0);
        assertEquals(5, tea.cartId);
        // The amount "12.5" is shown as the currency sign followed by the amount to two decimals,
        // giving "¥12.50".
        assertEquals("¥12.50", tea.price.format());
        // The amount stays the raw text, so a total is worked out by the caller: 12.5 × 2 = 25.0.
        assertEquals(25.0, Double.parseDouble(tea.price.amount) * tea.quantity, 0.001);
        // a shop header row built by the view has no price
        assertNull(new CartItem().price);
    }

    @Test
    public void aFailedReplyKeepsTheServerMessage() throws Exception {
        CartAddResult added = new CartAddResult(json("{'StatusInfo':{'Status':'0','Message':'Sold out'}}"));
        assertFalse(added.status.success);
        assertEquals("Sold out", added.status.message);
        // A failed reply leaves the count at its default, 0.
        assertEquals(0, added.cartCount);
        // A missing price block formats to an empty string. An amount that is not a number, such
        // as "free", is passed through after the sign, with no rounding.
        assertEquals("", new Price(null).format());
        assertEquals("$free", new Price(json("{'Amount':'free','Currency':'$'}")).format());
    }

    @Test
    public void readsACartOrderWithTheDefaultReceiver() throws Exception {
        OrderCartConfirmResult order = new OrderCartConfirmResult(json("{" + OK + ",'Addresses':["
                + "{'Id':1,'ReceiverName':'Ann'},{'Id':2,'ReceiverName':'Bob','IsDefault':true}],"
                + "'ShopItems':[{'SellerId':3,'Goods':[{'GoodsId':11,'Quantity':2,'Price':{'Amount':'12.50'}}],"
                + "'Discount':{'DiscountItems':[{'Name':'-5'}],'DiscountPrice':{'Amount':'5'}},"
                + "'Shipping':{'Type':1,'Text':'Express','Fee':{'Amount':'8'}}}],'OrderIdentity':'x1'}"));
        // The receiver is the address marked IsDefault, which is Bob with id 2, not the first
        // address in the list.
        assertTrue(order.hasReceiver);
        assertEquals(2, order.receiver.id);
        ShopOrderItem shop = order.shopItems.get(0);
        // Prices inside orders keep their amount text exactly as sent.
        assertEquals("12.50", shop.goods.get(0).price.amount);
        assertEquals("-5", shop.discount.discountItems.get(0).name);
        assertEquals("8", shop.shipping.fee.amount);
        assertEquals("x1", order.orderIdentity);

        OrderConfirmResult single = new OrderConfirmResult(json("{" + OK + ",'ShopGroups':[{'ShopName':'A',"
                + "'Items':[{'ItemId':4,'Quantity':3,'Stock':9}]}]}"));
        // With no Addresses in the reply, there is no receiver and the field stays null.
        assertFalse(single.hasReceiver);
        assertNull(single.receiver);
        assertEquals(3, single.shopGroups.get(0).items.get(0).quantity);
        // without a shipping block the view still reads type 0
        assertEquals(0, single.shopGroups.get(0).items.get(0).shipping.type);
    }

    @Test
    public void readsOrderListsAndDetails() throws Exception {
        MyOrderResult orders = new MyOrderResult(json("{" + OK + ",'OrderList':[{'OrderId':8,'Rows':[{'ItemId':'4'}],"
                + "'Actions':[{'Title':'Pay'}]}],'PageInfo':{'CurrentPage':1,'TotalPages':3}}"));
        assertEquals(3, orders.pageInfo.totalPages);
        assertEquals("4", orders.orderList.get(0).rows.get(0).itemId);
        // The no-argument constructor leaves rows null, and that null is what marks the row as the
        // list's "more" row.
        assertNull("the list's more row", new OrderItem().rows);

        OrderDetailData detail = new OrderDetailData(json("{" + OK + ",'RealPay':{'Amount':'28','Currency':'¥'},"
                + "'InfoRows':[{'Goods':'4','Count':2}],'Receiver':{'ReceiverName':'Ann','FullAddress':'P C D St'}}"));
        assertEquals("¥28.00", detail.realPay.format());
        assertEquals(2, detail.infoRows.get(0).count);
        assertEquals("P C D St", detail.receiver.fullAddress);
        assertNull("the receiver row", new OrderInfoRow().goods);
    }

    @Test
    public void readsAddressesAndCities() throws Exception {
        AddressResponse none = new AddressResponse(json("{" + OK + "}"));
        // A reply with no Addresses array sets hasData to false.
        assertFalse(none.hasData);
        AddressResponse some = new AddressResponse(json("{" + OK + ",'Addresses':[{'Id':3,'MobileNumber':'138',"
                + "'ProvinceId':1,'PostCode':'100000'}]}"));
        assertTrue(some.hasData);
        assertEquals("138", some.addresses.get(0).mobileNumber);

        CityListResult cities = new CityListResult(json("{" + OK + ",'Title':'Province','Cities':[{'CityId':11,'Name':'Beijing'}]}"));
        assertTrue(cities.hasCities);
        assertEquals(11, cities.cities.get(0).cityId);
        // A failed status gives no cities, even though the reply has no Cities key either way.
        assertFalse(new CityListResult(json("{'StatusInfo':{'Status':'0','Message':'No'}}")).hasCities);
    }

    @Test
    public void readsCommentsAndMessages() throws Exception {
        Comment comments = new Comment(json("{" + OK + ",'Comments':[{'CommentId':31,'AuthorId':7,'UserName':'Ann',"
                + "'UserType':1}],'PageInfo':{'CurrentPage':1,'TotalPages':2},'MoreAction':{'Title':'All'}}"));
        assertEquals(31, comments.comments.get(0).commentId);
        // An avatar missing from the reply is read as an empty string. A CommentInfo made directly
        // keeps it null.
        assertEquals("", comments.comments.get(0).avatarUrl);
        assertNull("the list's more row", new CommentInfo().avatarUrl);
        assertEquals(2, comments.pageInfo.totalPages);

        MessageHistoryResult history = new MessageHistoryResult(json("{" + OK + ",'Items':[{'Id':4,'Title':'Tea'},"
                + "{'Id':4,'Title':'Tea again'}],'Messages':[{'Id':2,'Time':'2024/05/01 10:00:00','AttachId':4}],"
                + "'Paging':{'Total':3,'Current':'2024/05/01 10:00:00'}}"));
        assertEquals(3, history.paging.total);
        assertEquals(4, history.messages.get(0).attachId);
        // the view keeps each goods once: attachments with one id are equal
        assertEquals(history.items.get(0), history.items.get(1));
        assertEquals(history.items.get(0).hashCode(), history.items.get(1).hashCode());

        LastMessageResult last = new LastMessageResult(json("{" + OK + ",'Items':[{'Uid':5,'UnreadCount':120}]}"));
        assertEquals(120, last.items.get(0).unreadCount);
        // The reply has no PageInfo, yet there is still one page.
        assertEquals(1, last.pageInfo.totalPages);
    }

    @Test
    public void readsTheShipmentNewestFirst() throws Exception {
        LogisticInfoResponse reply = new LogisticInfoResponse(json("{" + OK + ",'Title':'Parcel','Info':{'Company':'SF',"
                + "'Number':'123','Entries':[{'DateTime':'2024-05-02 08:15:00','Info':'Delivered'},"
                + "{'DateTime':'2024-05-01 18:00:00','Info':'Sent'}]}}"));
        assertTrue(reply.statusInfo.success);
        assertEquals("SF", reply.info.company);
        // Entries keep the order the server sent them in, so the first one is the newest.
        assertEquals("Delivered", reply.info.entries.get(0).info);
        LogisticInfoResponse failed = new LogisticInfoResponse(json("{'StatusInfo':{'Status':'0','Message':'Unknown'}}"));
        assertFalse(failed.statusInfo.success);
        // A failed reply still gives an info object whose entry list is empty rather than null.
        assertTrue(failed.info.entries.isEmpty());
    }
}
