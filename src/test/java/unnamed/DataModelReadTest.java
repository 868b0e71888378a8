/*
 * Tests that server replies, written as JSON text, are read into the data model objects. Each test
 * builds an ApiJson from a single-quoted literal, passes it to a model constructor, and checks the
 * fields that constructor fills. The cases cover action replies, failed statuses, list pages,
 * posts with comments, sign-in, and ApiJson's own errors. The tests share nothing but the OK
 * fragment and the json helper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/** Server replies read into the core data model (StatusInfo, ActionItem, lists, feeds, sign-in). */
public class DataModelReadTest {

    /**
     * Spliced into reply literals so they carry a successful StatusInfo. Status is the string '1'
     * here, while the test below gives the number 0, so both forms are read.
     */
    private static final String OK = "'StatusInfo':{'Status':'1','Message':''}";

    /**
     * Every single quote becomes a double quote, so literals need no escapes, but no test text can
     * hold a literal apostrophe.
     */
    private static ApiJson json(String text) throws ApiException {
        return new ApiJson(text.replace('\'', '"'));
    }

    @Test
    public void readsAnActionReplyAndItsActions() throws Exception {
        ActionResponse reply = new ActionResponse(json("{" + OK + ",'ActionItems':[{'ZID':7,'ActionID':3,"
                + "'ActionType':2,'SourceID':12,'ActionParam':'&a=1','Title':'Open','IsDefault':1,'KeepInHistory':'true'}]}"));
        assertTrue(reply.status.success);
        ActionItem item = reply.items.get(0);
        assertEquals(7, item.zoneId);
        assertEquals(2, item.actionType);
        // SourceID arrives as the number 12 and is kept as the string "12".
        assertEquals("12", item.sourceId);
        assertTrue(item.isDefault);
        // KeepInHistory as the string 'true' and IsDefault as the number 1 both read as true.
        assertTrue(item.keepInHistory);
        // The order is ZID, ActionID, ActionType, SourceID, then actionParam appended as is, so
        // its own leading '&' joins it; Title and the flags are left out.
        assertEquals("ZID=7&ActionID=3&ActionType=2&SourceID=12&a=1", item.toParamString());
        ActionItem copy = item.copy();
        // Appending to the copy while the original still holds "&a=1" shows that copy gives an
        // independent actionParam.
        copy.actionParam += "&p=2";
        assertEquals("&a=1", item.actionParam);
        assertEquals("&a=1&p=2", copy.actionParam);
    }

    @Test
    public void aFailedStatusKeepsMessageAndChoices() throws Exception {
        StatusInfo status = new StatusInfo(json("{'Status':0,'Message':'Please sign in','RefreshDisabled':1,"
                + "'ActionItems':[{'Title':'Sign in','ActionType':20}]}"));
        assertFalse(status.success);
        assertEquals("Please sign in", status.message);
        assertTrue(status.refreshDisabled);
        assertEquals(20, status.actions.get(0).actionType);
        // no StatusInfo at all is a failure too
        assertFalse(new ListInfo(json("{}")).statusInfo.success);
    }

    @Test
    public void readsAListPageWithShopRowsAndSections() throws Exception {
        ListInfo list = new ListInfo(json("{" + OK + ",'Title':'Shop','PageInfo':{'CurrentPage':2,'TotalPages':5},"
                + "'Items':[{'Title':'Tea','Detail':{'Type':3,'Shop':{'Title':'Green tea','PromotionPrice':'9.90','DealNumber':4}}}],"
                + "'FullSections':[{'Id':'s1','Title':'Cups','IMG':'cup.png'}],'MenuItems':[{'Title':'Home'}]}"));
        assertEquals(5, list.pageInfo.totalPages);
        ListItem row = list.listItems.get(0);
        assertEquals(3, row.detail.type);
        assertEquals("9.90", row.detail.shop.promotionPrice);
        assertEquals(4, row.detail.shop.dealNumber);
        // A row with no Extra key leaves extra null rather than an empty object.
        assertNull(row.extra);
        assertEquals("s1", list.fullSections.get(0).id);
        assertEquals("Home", list.menuItems.get(0).title);
    }

    @Test
    public void readsAPostWithItsCommentsAndForwardedPost() throws Exception {
        WeiboDetail detail = new WeiboDetail(json("{'Feed':{'User':{'Name':'Ann','AvatarUrl':'a.png'},"
                + "'Segments':[{'Text':'Hello '},{'Text':'world'}],'CommentCount':3,'Image':{'Url':'p1','W':80,'H':60},"
                + "'Forwarded':{'User':{'Name':'Bob'}}},"
                + "'Comments':{'Items':[{'User':{'Name':'Cy'},'TimeText':'now'}],'NextActionItem':{'ActionID':9}}}"));
        assertEquals("Ann", detail.feed.user.name);
        assertEquals("world", detail.feed.segments.get(1).text);
        assertEquals(3, detail.feed.commentCount);
        assertEquals("p1", detail.feed.image.url);
        assertEquals("Bob", detail.feed.forwarded.user.name);
        assertEquals("now", detail.comments.items.get(0).timeText);
        assertEquals(9, detail.comments.nextPage.actionId);
        // A post reply with no Forwards key leaves forwards null.
        assertNull(detail.forwards);
    }

    @Test
    public void readsASignInReply() throws Exception {
        LoginResult login = new LoginResult(json("{" + OK + ",'LoginString':'abc','UserName':'u1','PassWord':'p1'}"));
        assertTrue(login.statusInfo.success);
        assertEquals("abc", login.loginString);
        assertEquals("u1", login.userName);
    }

    @Test
    public void badTextAndMissingKeysThrow() throws Exception {
        try {
            // Text that is not JSON fails when ApiJson is built, not on first read.
            new ApiJson("<html>error</html>");
            fail();
        } catch (ApiException expected) {
        }
        try {
            // getString on an absent key throws ApiException instead of returning null.
            json("{'a':1}").getString("b");
            fail();
        } catch (ApiException expected) {
        }
        // A key whose value is JSON null counts as absent for has.
        assertFalse(json("{'a':null}").has("a"));
        assertEquals(2, json("{'a':[{'b':1},{'b':2}]}").getJsonArray("a").getJsonObject(1).getInt("b"));
    }
}
