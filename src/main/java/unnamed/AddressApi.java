package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.URLEncoder;

import www.ml43jianfei.client1088793.R;

/**
 * The app's server calls whose URLs the pages do not build themselves, each returning the reply
 * class its caller reads; the picture URLs; the links inside pages; logging and small dialogs.
 * Every call goes to AppConfig.getServerUrl and ends with the common parameters, like the URLs
 * the pages build, e.g. "<server>/weshop/user/WsReceiverList.aspx?&SCID=..&LoginStr=..".
 *
 * An instance is one message record of a socket push packet (see PushMessage2).
 */
public final class AddressApi {

	/** Id of the pushed message. */
	public int id;
	/** How many keep-alive packets have repeated this message. */
	public int count;

	/** Reads one message record of a keep-alive packet: its id. */
	AddressApi(DataInputStream in) throws IOException {
		id = in.readInt();
	}

	// ---- logging and dialogs ----

	public static void log(String message) {
		Log.d("ZhuiDebug", String.valueOf(message));
	}

	public static void log(String tag, String message) {
		Log.d(tag, String.valueOf(message));
	}

	public static void log(String tag, String message, Throwable e) {
		Log.d(tag, String.valueOf(message), e);
	}

	/** An alert with an icon and a close button; call on the UI thread. */
	public static void showAlert(Activity activity, String title, String message, int icon) {
		new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
				.setPositiveButton(R.string.close, null).show();
	}

	/** A spinner with a message, shown at once. */
	public static ProgressDialog showProgressDialog(Activity activity, String title, String message, boolean cancelable) {
		return ProgressDialog.show(activity, title, message, true, cancelable);
	}

	/** "a.b.c.d" of four bytes given as 0..255. */
	public static String formatIp(int[] ip) {
		return ip[0] + "." + ip[1] + "." + ip[2] + "." + ip[3];
	}

	// ---- pictures ----

	/**
	 * The URL to load a picture from, at width x height pixels (0: as it is). The server gives
	 * pictures as full URLs, where "{0}" stands for the size ("96x96"), as paths on the server
	 * ("/..."), or as the id or name of a picture it keeps.
	 */
	public static String getImageUrl(Context context, String url, int width, int height) {
		if (url == null || url.equals("")) {
			return "";
		}
		if (url.indexOf("://") > 0) {
			return url.replace("{0}", width + "x" + height);
		}
		if (url.startsWith("/")) {
			return AppConfig.getServerUrl(context, "") + url;
		}
		return AppConfig.getServerUrl(context, "") + "/utility/ImageShow.ashx?U=" + URLEncoder.encode(url)
				+ (width > 0 ? "&W=" + width : "") + (height > 0 ? "&H=" + height : "");
	}

	/** The picture at the given width, its height in proportion. */
	public static String getImageUrl(Context context, String url, int width) {
		return getImageUrl(context, url, width, 0);
	}

	// ---- links inside pages ----

	/**
	 * What a link inside a page asks for: "action:<index>" the page's action at that index
	 * (ACTION, url = index), "actiongroup:<id>" one of the page's action groups (ACTIONGROUP, url =
	 * id), "actionitems:<id>" and "actionitem:<id>" a group or an item the server keeps, and
	 * "actionid:<id>" a shared item (ItemOpener.shareItem), which are loaded and opened from here;
	 * a content page of the server
	 * ("<server>/content/Html.aspx?SourceID=p2") is reloaded in place (reload, url = its SourceID);
	 * other web addresses load in the web view (selected); anything else is left alone.
	 */
	public static ItemInfo parseUrl(Context context, String url) {
		ItemInfo info = new ItemInfo();
		int colon = url.indexOf(':');
		String scheme = colon > 0 ? url.substring(0, colon).toLowerCase() : "";
		String value = url.substring(colon + 1);
		if (scheme.equals("action")) {
			info.type = ItemType.ACTION;
			info.url = value;
		} else if (scheme.equals("actiongroup")) {
			info.type = ItemType.ACTIONGROUP;
			info.url = value;
		} else if (scheme.equals("actionitems")) {
			info.type = ItemType.ACTIONITEMS;
			info.url = value;
			new ItemLoadTask(context).execute(value, false);
		} else if (scheme.equals("actionitem")) {
			info.type = ItemType.ACTIONITEM;
			info.url = value;
			new LoadActionItemTask(context, Integer.parseInt(value)).execute();
		} else if (scheme.equals("actionid")) {
			info.type = ItemType.ACTIONID;
			info.url = value;
			ItemOpener.shareItem((Activity) context, Long.parseLong(value));
		} else if (url.startsWith(AppConfig.getServerUrl(context, "") + "/content/Html.")) {
			info.reload = true;
			info.url = Uri.parse(url).getQueryParameter("SourceID");
		} else if (scheme.equals("http") || scheme.equals("https") || scheme.equals("file")) {
			info.selected = true;
			info.url = url;
		}
		return info;
	}

	// ---- analytics (R.string.AnalyticsType "2") ----

	/** The activity was created. */
	public static void initAnalytics(Activity activity) {
		sendEvent(activity, "create");
	}

	/** The activity came to the front: a session starts. */
	public static void resumeAnalytics(Activity activity) {
		sendEvent(activity, "start");
	}

	/** The activity went to the back: its session ends. */
	public static void pauseAnalytics(Activity activity) {
		sendEvent(activity, "end");
	}

	/** Reports an event of an activity to the server on a thread of its own; failures are only logged. */
	private static void sendEvent(final Activity activity, final String event) {
		final String url = AppConfig.getServerUrl(activity, "") + "/utility/Stat." + AppConfig.pageExtension + "?Event=" + event
				+ "&Page=" + activity.getClass().getSimpleName() + AppConfig.getCommonParams(activity);
		new Thread() {
			public void run() {
				try {
					NetClient.loadJson(activity, url, 0, false, true);
				} catch (Exception e) {
					log("Stat", event + ": " + e.getMessage());
				}
			}
		}.start();
	}

	// ---- server calls ----

	/** The URL of a call: server (or base) + path + page extension + "?" + query + common parameters. */
	static String buildUrl(Context context, String base, String path, String query) {
		return AppConfig.getServerUrl(context, base) + path + "." + AppConfig.pageExtension + "?" + query
				+ AppConfig.getCommonParams(context);
	}

	private static ApiJson load(Context context, String path, String query, boolean readCache) throws IOException, ApiException {
		return NetClient.loadJson(context, buildUrl(context, "", path, query), 0, readCache, !readCache);
	}

	private static StatusInfo status(ApiJson json) throws ApiException {
		return new StatusInfo(json.has("StatusInfo") ? json.getJsonObject("StatusInfo") : null);
	}

	/**
	 * One page of a list (list templates, galleries, grids, feeds): the list, or a section of it,
	 * is the server's SourceID; params is a raw query fragment ("&a=1"); pageSize 0 lets the
	 * server choose.
	 */
	public static ListInfo loadList(Context context, String sourceId, String baseUrl, int page, int pageSize, String params)
			throws IOException, ApiException {
		return new ListInfo(NetClient.loadJson(context, buildUrl(context, baseUrl, "/content/List", "SourceID=" + sourceId
				+ "&Page=" + page + "&PageSize=" + pageSize + params), 0, false, true));
	}

	/** The first page of the list an action opens; params (a page parameter) is null from a sub-tab. */
	public static ListInfo getListInfo(Context context, ActionItem item, String params, int page, int pageSize, boolean readCache)
			throws IOException, ApiException {
		return new ListInfo(NetClient.loadJson(context, buildUrl(context, item.baseUrl, "/content/List", "ZID=" + item.zoneId
				+ "&ActionID=" + item.actionId + "&SourceID=" + item.sourceId + "&Page=" + page + "&PageSize=" + pageSize
				+ item.actionParam + (params == null ? "" : params)), item.cacheSeconds, readCache, !readCache));
	}

	/**
	 * The frame of a content page (article, goods, post or person page): its title, menu and the
	 * actions its links open. The page is sourceId, else the action's own SourceID (a detail page's
	 * first load passes ""), else its ZID and ActionID; noOptimize 1 asks for the page unchanged,
	 * width is the width pictures should fit; detail marks a goods, post or person page.
	 */
	public static ActionSet getHtmlPageInfo(Context context, int zoneId, int actionId, String sourceId, String params,
			int page, int noOptimize, String startParam, String flag, int width, ActionItem action, boolean detail)
			throws IOException, ApiException {
		return new ActionSet(NetClient.loadJson(context, buildUrl(context, action.baseUrl, "/content/Html", pageQuery(zoneId,
				actionId, sourceId.equals("") ? action.sourceId : sourceId, page, noOptimize, startParam, flag, width, detail) + params), action.cacheSeconds, true, false));
	}

	/**
	 * A further page of a post's comments or forwards; params is the query of the page's
	 * NextActionItem with the tab and page asked for ("&SourceID=w1&Tab=1&Page=2").
	 */
	public static FeedPage fetchListInfo(Context context, String baseUrl, String params, boolean readCache)
			throws IOException, ApiException {
		return new FeedPage(NetClient.loadJson(context, buildUrl(context, baseUrl, "/content/Feed", params), 0, readCache,
				!readCache));
	}

	/** The query naming a content page, shared by the calls that load one. */
	static String pageQuery(int zoneId, int actionId, String sourceId, int page, int noOptimize, String startParam,
			String flag, int width, boolean detail) {
		return "ZID=" + zoneId + "&ActionID=" + actionId + "&SourceID=" + URLEncoder.encode(sourceId) + "&Page=" + page
				+ "&NoOptimize=" + noOptimize + "&StartParam=" + URLEncoder.encode(startParam) + "&Flag=" + flag
				+ "&PicWidth=" + width + "&Detail=" + (detail ? 1 : 0);
	}

	/**
	 * The API form an action opens (action type 3): its fields, buttons and title. params is the
	 * action's raw query fragment.
	 */
	public static ActionData request(Context context, int zoneId, int actionId, String sourceId, String params,
			ActionItem action, boolean readCache) throws IOException, ApiException {
		return new ActionData(NetClient.loadJson(context, buildUrl(context, action.baseUrl, "/action/Form", "ZID=" + zoneId
				+ "&ActionID=" + actionId + "&SourceID=" + URLEncoder.encode(sourceId) + params), action.cacheSeconds,
				readCache, !readCache));
	}

	/** A module page (ActionItem.modulePageId) with its blocks. */
	public static PageContent getModulePage(Context context, int modulePageId, String params) throws IOException, ApiException {
		return new PageContent(load(context, "/content/ModulePage", "ModulePageID=" + modulePageId + params, false));
	}

	/** An action item the server keeps, by id; actionItem is null when there is none. */
	public static ActionItemResult loadActionItem(Context context, boolean readCache, int id) throws IOException, ApiException {
		return new ActionItemResult(load(context, "/content/ActionItem", "AIID=" + id, readCache));
	}

	/** The comments a query names ("&ItemId=12"), page by page. */
	public static Comment getCommentList(Context context, String params, int page, int pageSize) throws IOException, ApiException {
		return new Comment(load(context, "/weshop/item/WsCommentList", "Page=" + page + "&PageSize=" + pageSize + params, true));
	}

	/**
	 * Posts a comment on a product of a shop; itemId and parentId name the comment answered (0:
	 * none). The reply carries the new comment.
	 */
	public static SubmitResult submitComment(Context context, long productId, String text, long itemId, long parentId,
			long shopId, String params) throws IOException, ApiException {
		return new SubmitResult(load(context, "/weshop/item/WsCommentAdd", "ProductId=" + productId + "&Content="
				+ URLEncoder.encode(text) + "&ItemId=" + itemId + "&ParentId=" + parentId + "&ShopId=" + shopId + params, false));
	}

	public static StatusInfo deleteComment(Context context, long commentId) throws IOException, ApiException {
		return status(load(context, "/weshop/item/WsCommentDel", "CommentId=" + commentId, false));
	}

	/** The messages with one contact (params "&toUID=5"), newest page first. */
	public static MessageHistoryResult getMessageHistory(Context context, String params, int pageSize, int page)
			throws IOException, ApiException {
		return new MessageHistoryResult(load(context, "/weshop/user/WsMsgHistory", "Page=" + page + "&PageSize=" + pageSize
				+ params, true));
	}

	/** The last message of each conversation. */
	public static LastMessageResult getLastMessage(Context context, int pageSize, int page) throws IOException, ApiException {
		return new LastMessageResult(load(context, "/weshop/user/WsMsgLast", "Page=" + page + "&PageSize=" + pageSize, true));
	}

	/** The user's orders; type 0 is all of them. */
	public static MyOrderResult getMyOrders(Context context, int type, int pageSize, int page) throws IOException, ApiException {
		return new MyOrderResult(load(context, "/weshop/order/WsOrderList", "Type=" + type + "&Page=" + page + "&PageSize="
				+ pageSize, true));
	}

	/** The user's receiver addresses. */
	public static AddressResponse getReceiverAddresses(Context context) throws IOException, ApiException {
		return new AddressResponse(load(context, "/weshop/user/WsReceiverList", "", true));
	}

	/** Saves the changed fields of a receiver address. */
	public static StatusInfo updateReceiver(Context context, ReceiverInfo receiver) throws IOException, ApiException {
		return status(load(context, "/weshop/user/WsReceiverEdit", "ReceiverId=" + receiver.id + "&Province="
				+ receiver.provinceId + "&City=" + receiver.cityId + "&District=" + receiver.districtId + "&postCode="
				+ URLEncoder.encode(receiver.postCode) + "&address=" + URLEncoder.encode(receiver.address) + "&receiverName="
				+ URLEncoder.encode(receiver.receiverName) + "&mobileNumber=" + URLEncoder.encode(receiver.mobileNumber)
				+ "&areaCode=" + URLEncoder.encode(receiver.areaCode) + "&phoneNumber=" + URLEncoder.encode(receiver.phoneNumber)
				+ "&phoneExt=" + URLEncoder.encode(receiver.phoneExt) + "&IsDefault=" + receiver.isDefault, false));
	}

	/** Makes a receiver address the default one. */
	public static StatusInfo saveAddress(Context context, ReceiverInfo receiver) throws IOException, ApiException {
		return status(load(context, "/weshop/user/WsReceiverDefault", "ReceiverId=" + receiver.id, false));
	}

	/** The cities under a city (1: the country, giving the provinces). */
	public static CityListResult getCityList(Context context, int parentId) throws IOException, ApiException {
		return new CityListResult(load(context, "/weshop/user/WsCityList", "ParentId=" + parentId, true));
	}
}
