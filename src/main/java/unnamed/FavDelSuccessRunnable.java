/*
 * Updates the detail page after the server removes a favourite. It marks the item unliked and
 * removes the returned user from the likers list. It then rebinds the likers grid, or hides the
 * section when no likers remain.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

final class FavDelSuccessRunnable implements Runnable {
	private FavWorker worker;
	private FavResult result;
	FavDelSuccessRunnable(FavWorker worker, FavResult result) {
		super();
		this.worker = worker;
		this.result = result;
	}
	@Override
	public final void run() {
		WeShopDetailPageView.refreshLikeInfo(worker.outer.view);
		WeShopDetailPageView.getLikeImage(worker.outer.view).setImageResource(R.drawable.icon_unlike);
		WeShopDetailPageView.getDetailData(worker.outer.view).itemInfo.liked = false;
		// Scans from the end and removes only the last entry whose userId matches. It stops at
		// that first hit, so any earlier duplicates stay.
		for (int i = WeShopDetailPageView.getDetailData(worker.outer.view).itemInfo.likers.size() - 1; i >= 0; i--) {
            if (WeShopDetailPageView.getDetailData(worker.outer.view).itemInfo.likers.get(i).userId == result.user.userId) {
            	WeShopDetailPageView.getDetailData(worker.outer.view).itemInfo.likers.remove(i);
                break;
            }
        }
		// Example: with likers [A, B], removing B rebuilds the grid with [A]. Removing A
		// afterwards leaves zero likers, and the whole layout is set to GONE.
		if (WeShopDetailPageView.getDetailData(worker.outer.view).itemInfo.likers.size() > 0) {
            ThumbnailAdapter likeAdapter = new ThumbnailAdapter(worker.outer.view, WeShopDetailPageView.getDetailData(worker.outer.view).itemInfo.likers);
            WeShopDetailPageView.getFavGrid(worker.outer.view).setAdapter(likeAdapter);
        } else {
        	WeShopDetailPageView.getFavLayout(worker.outer.view).setVisibility(View.GONE);
		}
	}
}
