package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.URLEncoder;

/**
 * Round trips through the app's server layer against stubs/server, read through the app's reply
 * classes. URLs the load tasks build themselves are built here the same way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ServerRoundTripTest {
    private StubServer server;
    private Context context;

    @Before
    public void start() throws Exception {
        server = new StubServer();
        context = RuntimeEnvironment.getApplication();
        AppConfig.token = "";
        AppConfig.token = login("demo", "demo123").loginString;
    }

    @After
    public void stop() throws Exception {
        server.stop();
    }

    private String url(String path, String query, String params) {
        return AppConfig.getServerUrl(context, "") + path + "." + AppConfig.pageExtension + "?" + query + params;
    }

    private ApiJson get(String path, String query) throws Exception {
        return NetClient.loadJson(context, url(path, query, AppConfig.getCommonParams(context)), 0, false, true);
    }

    private LoginResult login(String user, String password) throws Exception {
        return new LoginResult(get("/passport/UserLogin", "u=" + URLEncoder.encode(user) + "&p=" + URLEncoder.encode(password)));
    }

    @Test
    public void logInWithAWrongThenARightPassword() throws Exception {
        AppConfig.token = "";
        LoginResult wrong = login("demo", "nope");
        assertFalse(wrong.statusInfo.success);
        assertEquals("Wrong user name or password", wrong.statusInfo.message);
        LoginResult right = login("demo", "demo123");
        assertTrue(right.statusInfo.success);
        assertFalse(right.loginString.equals(""));
    }

    @Test
    public void homeConfiguration() throws Exception {
        ContentList config = new ContentList(get("/content/ZIDList", "ZID=0&TEXTHTML=1&PicWidth=320"));
        assertTrue(config.statusInfo.success);
    }

    @Test
    public void aListPageAndItsNextPage() throws Exception {
        ActionItem action = new ActionItem();
        action.actionType = 1;
        action.sourceId = "L5";
        ListInfo first = AddressApi.getListInfo(context, action, "", 1, 0, false);
        assertTrue(first.statusInfo.success);
        assertEquals("News and topics", first.title);
        assertEquals(2, first.listItems.size());
        assertEquals(3, first.pageInfo.totalPages);
        ListInfo second = AddressApi.loadList(context, action.sourceId, "", 2, 0, "");
        assertEquals(2, second.pageInfo.currentPage);
        assertEquals(2, second.listItems.size());
        assertNotEquals(first.listItems.get(0).title, second.listItems.get(0).title);
    }

    @Test
    public void aContentPage() throws Exception {
        ActionItem action = new ActionItem();
        action.actionType = 2;
        action.sourceId = "p1";
        ActionSet page = AddressApi.getHtmlPageInfo(context, 0, 0, action.sourceId, "", 1, 0, "", "", 300, action, false);
        assertTrue(page.statusInfo.message, page.statusInfo.success);
        assertFalse(page.title.equals(""));
        assertTrue(page.html.contains(server.base));
    }

    @Test
    public void cartAddThenList() throws Exception {
        CartAddResult added = new CartAddResult(get("/weshop/order/WsShopCartAdd", "ItemID=102&SkuId=12&Num=2"));
        assertTrue(added.status.message, added.status.success);
        assertEquals(2, added.cartCount);
        CartAddResult tooMany = new CartAddResult(get("/weshop/order/WsShopCartAdd", "ItemID=102&SkuId=12&Num=2"));
        assertFalse(tooMany.status.success);
        ApiResult cart = DataLoader.loadShopCartList(context);
        assertTrue(cart.status.success);
        assertEquals(1, cart.shops.size());
        assertEquals(2, cart.shops.get(0).items.get(0).quantity);
        assertEquals("Celadon tea cup", cart.shops.get(0).items.get(0).title);
    }

    @Test
    public void orderSubmit() throws Exception {
        OrderConfirmResult confirm = new OrderConfirmResult(get("/weshop/order/WsOrderConfirm", "ItemID=103&SkuID=0&BuyCount=2"));
        assertTrue(confirm.status.message, confirm.status.success);
        String query = "BuyCount=2&ItemId=103&SkuId=0&BuyComment=" + URLEncoder.encode("by noon") + "&ReceiverId=7001"
                + "&OrderIdentity=" + confirm.orderIdentity + "&deliver=express";
        ProductInfo submitted = new ProductInfo(get("/weshop/order/WsOrderSubmit", query));
        assertTrue(submitted.status.message, submitted.status.success);
        assertTrue(submitted.needPay);
        ProductInfo again = new ProductInfo(get("/weshop/order/WsOrderSubmit", query));
        assertFalse(again.status.success);
        MyOrderResult orders = AddressApi.getMyOrders(context, 0, 20, 1);
        assertEquals(submitted.tid, String.valueOf(orders.orderList.get(0).orderId));
        assertEquals("Awaiting payment", orders.orderList.get(0).statusText);
    }

    @Test
    public void receiverAdd() throws Exception {
        String query = "Province=12&City=1201&District=120101&postCode=210000&address=" + URLEncoder.encode("3 River Road")
                + "&receiverName=" + URLEncoder.encode("Zhao Lei") + "&mobileNumber=13900000000&areaCode=&phoneNumber=&phoneExt="
                + "&IsDefault=true";
        AddressSaveResult saved = new AddressSaveResult(get("/weshop/user/WsReceiverAdd", query));
        assertTrue(saved.status.message, saved.status.success);
        AddressResponse list = AddressApi.getReceiverAddresses(context);
        assertEquals(2, list.addresses.size());
        ReceiverInfo added = list.addresses.get(1);
        assertEquals(saved.id, added.id);
        assertTrue(added.isDefault);
        assertEquals("Jiangsu Nanjing Xuanwu 3\u00a0River\u00a0Road", added.fullAddress);
        AddressSaveResult empty = new AddressSaveResult(get("/weshop/user/WsReceiverAdd", query.replace("Zhao+Lei", "")));
        assertFalse(empty.status.success);
    }

    /** The fixed upload host is reached through the run's HTTP proxy setting, here the stub server. */
    @Test
    public void pictureUploadToTheFixedHostThroughTheProxySetting() throws Exception {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", server.base.substring(server.base.lastIndexOf(':') + 1));
        try {
            UploadFile file = new UploadFile("Camera.jpg", new byte[] {1, 2, 3}, "7", "image/jpeg");
            PicIdListHolder ids = new PicIdListHolder(NetClient.postMultipart(context, "http://www.appserver.example/api/PicUpload."
                    + AppConfig.pageExtension, "itemId=0&picType=2" + AppConfig.getCommonParams(context), new UploadFile[] {file}));
            assertEquals(1, ids.picIds.size());
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    @Test
    public void cityLevels() throws Exception {
        CityListResult provinces = AddressApi.getCityList(context, 1);
        assertTrue(provinces.status.success);
        assertEquals("Zhejiang", provinces.cities.get(0).name);
        CityListResult cities = AddressApi.getCityList(context, provinces.cities.get(0).cityId);
        assertEquals("Hangzhou", cities.cities.get(0).name);
        CityListResult districts = AddressApi.getCityList(context, cities.cities.get(0).cityId);
        assertEquals("Xihu", districts.cities.get(0).name);
        assertFalse(AddressApi.getCityList(context, districts.cities.get(0).cityId).status.success);
    }
}
