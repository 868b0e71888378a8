/*
 * Main-image click handler. It opens AlbumActivity with "isExtends" set to true and the page's
 * full picture array under "piclist", started from the page view's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import www.ml43jianfei.client1088793.AlbumActivity;
import www.ml43jianfei.client1088793.view.CommodityDetailPageView;

final class PicListClickListener implements View.OnClickListener {
	private CommodityDetailUpdater owner; 
	PicListClickListener(CommodityDetailUpdater owner) {
		this.owner = owner;
	}

	public final void onClick(View paramView) {
		Intent localIntent = new Intent(CommodityDetailPageView
				.getActivity(this.owner.view), AlbumActivity.class);
		localIntent.putExtra("isExtends", true);
		// The array is read at click time, so it is the one the updater last stored in the view.
		localIntent.putExtra("piclist", CommodityDetailPageView.getPictures(owner.view));


		CommodityDetailPageView.getActivity(this.owner.view).startActivity(localIntent);
	}
}
