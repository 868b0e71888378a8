package unnamed;

import android.content.Context;

import java.io.IOException;

/**
 * Server calls of the shop cart, action groups and content pages, built like AddressApi's.
 */
public final class DataLoader {

	/** The user's cart, shop by shop. */
	public static ApiResult loadShopCartList(Context context) throws IOException, ApiException {
		return new ApiResult(NetClient.loadJson(context, AddressApi.buildUrl(context, "", "/weshop/order/WsShopCartList", ""),
				0, true, false));
	}

	/**
	 * Items of a list drawn at random, for the shake page: page 0 asks the server for one; the
	 * pictures are wanted imageSize pixels wide.
	 */
	public static ListInfo loadItems(Context context, String sourceId, String baseUrl, int page, int imageSize,
			boolean readCache) throws IOException, ApiException {
		return new ListInfo(NetClient.loadJson(context, AddressApi.buildUrl(context, baseUrl, "/content/List", "SourceID="
				+ sourceId + "&Page=" + page + "&PicWidth=" + imageSize), 0, readCache, !readCache));
	}

	/**
	 * A group of action items the server keeps, by id; search asks for the group of a search
	 * entry. A group the server does not know comes back without items.
	 */
	public static ActionGroup loadActionGroup(Context context, int id, boolean search, boolean readCache)
			throws IOException, ApiException {
		return new ActionGroup(NetClient.loadJson(context, AddressApi.buildUrl(context, "", "/content/ActionGroup", "GroupID="
				+ id + "&Search=" + (search ? 1 : 0)), 0, readCache, !readCache));
	}
}
