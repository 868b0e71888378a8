/*
 * Updates the detail page after the server accepts a new favourite. It shows the likers section,
 * switches the icon and marks the item liked. It then puts the returned user at the front of the
 * likers list and rebinds the likers grid.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

final class FavAddSuccessRunnable implements Runnable {
	private FavWorker worker;
	private FavResult result;
	FavAddSuccessRunnable(FavWorker worker, FavResult result) {
		super();
		this.worker = worker;
		this.result = result;
	}
	@Override
	public final void run() {
		WeShopDetailPageView.getFavLayout(worker.outer.view).setVisibility(View.VISIBLE);
		WeShopDetailPageView.refreshLikeInfo(worker.outer.view);
		WeShopDetailPageView.getLikeImage(worker.outer.view).setImageResource(R.drawable.icon_like);
		WeShopDetailPageView.getDetailData(worker.outer.view).itemInfo.liked = true;
		// The new liker goes first. If that pushes the list past six, the last entry is dropped: a
		// list of 6 grows to 7 and is trimmed back to 6.
		WeShopDetailPageView.getDetailData(worker.outer.view).itemInfo.likers.add(0, result.user);
        if (WeShopDetailPageView.getDetailData(worker.outer.view).itemInfo.likers.size() > 6) {
        	WeShopDetailPageView.getDetailData(worker.outer.view).itemInfo.likers.remove(WeShopDetailPageView.getDetailData(worker.outer.view).itemInfo.likers.size() - 1);
        }
        // A new ThumbnailAdapter is built over the updated list and replaces the grid's adapter.
        ThumbnailAdapter likeAdapter = new ThumbnailAdapter(worker.outer.view, WeShopDetailPageView.getDetailData(worker.outer.view).itemInfo.likers);
        WeShopDetailPageView.getFavGrid(worker.outer.view).setAdapter(likeAdapter);
	}
}
