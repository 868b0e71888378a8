/*
 * Runs the favourite toggle on a background thread. It reads the item's liked flag and calls the
 * server's delete or add endpoint through NetClient. It wraps the JSON reply in a FavResult and
 * posts a success or failure runnable to the page's handler. FavClickListener starts it and shows
 * the progress dialog that this worker dismisses.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

final class FavWorker implements Runnable {
	/**
	 * Gives the posted runnables access to the page through outer.view.
	 */
	final FavClickListener outer;
	
	FavWorker(FavClickListener outer) {
		super();
		this.outer = outer;
	}

	// Adds or removes the item from the user's favourites on the server, then updates the page on the UI thread.
	@Override
	public final void run() {
		try {
			FavResult result = null;
			// True takes the removal branch and false takes the add branch. The liked flag itself
			// is changed only by the success runnables once they run.
			if (WeShopDetailPageView.getDetailData(outer.view).itemInfo.liked) {
				String baseUrl = AppConfig.getServerUrl(WeShopDetailPageView.getActivity(outer.view), "");
				long itemId = WeShopDetailPageView.getDetailData(outer.view).itemInfo.id;
				long groupId = WeShopDetailPageView.getDetailData(outer.view).itemInfo.groupId;
				String param = AppConfig.getCommonParams(WeShopDetailPageView.getActivity(outer.view));
				// Example shape: base + "/weshop/item/WsUserFavDel." + extension +
				// "?itemId=12&gid=3", followed by the common parameter string.
				String url = baseUrl + "/weshop/item/WsUserFavDel." + AppConfig.pageExtension + "?itemId=" + itemId + "&gid=" + groupId + param;
				result = new FavResult(NetClient.loadJson(WeShopDetailPageView.getActivity(outer.view), url, 0, true, false));
				// likeCount is adjusted as soon as the request returns, before
				// result.status.success is checked.
				WeShopDetailPageView.getDetailData(outer.view).itemInfo.likeCount -= 1;
				if (!result.status.success) {
					WeShopDetailPageView.getHandler(outer.view).post(new FavAddFailRunnable(this, result));
				} else {
					WeShopDetailPageView.getHandler(outer.view).post(new FavDelSuccessRunnable(this, result));
				}
			} else {
				String baseUrl = AppConfig.getServerUrl(WeShopDetailPageView.getActivity(outer.view), "");
				long itemId = WeShopDetailPageView.getDetailData(outer.view).itemInfo.id;
				long groupId = WeShopDetailPageView.getDetailData(outer.view).itemInfo.groupId;
				String param = AppConfig.getCommonParams(WeShopDetailPageView.getActivity(outer.view));
				String url = baseUrl + "/weshop/item/WsUserFavAdd." + AppConfig.pageExtension + "?ItemId=" + itemId + "&gid=" + groupId + param;
				result = new FavResult(NetClient.loadJson(WeShopDetailPageView.getActivity(outer.view), url, 0, true, false));
				WeShopDetailPageView.getDetailData(outer.view).itemInfo.likeCount += 1;
				if (!result.status.success) {
					WeShopDetailPageView.getHandler(outer.view).post(new FavAddFailRunnable2(this, result));
				} else {
					WeShopDetailPageView.getHandler(outer.view).post(new FavAddSuccessRunnable(this, result));
				}
			}
			// The dialog is also dismissed in the catch block, so an exception from loading or
			// parsing still closes it.
			WeShopDetailPageView.getProgressDialog(outer.view).dismiss();
		} catch (Exception e) {
			WeShopDetailPageView.getProgressDialog(outer.view).dismiss();
			e.printStackTrace();
		}
	}
}
