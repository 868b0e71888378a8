/*
 * Share-button handler. It starts ShareActivity with three extras: the page's share action, the
 * product title and the first picture URL.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import www.ml43jianfei.client1088793.ShareActivity;
import www.ml43jianfei.client1088793.view.CommodityDetailPageView;

final class ShareClickListener2 implements View.OnClickListener {
	private CommodityDetailUpdater owner;
	ShareClickListener2(CommodityDetailUpdater owner) {
		this.owner = owner;
	}

	public final void onClick(View paramView) {
		Intent localIntent = new Intent(CommodityDetailPageView.getActivity(this.owner.view),
				ShareActivity.class);
		localIntent.putExtra("ActionItem", CommodityDetailPageView.getShareAction(owner.view));
		// Product is non-null here, because the updater attaches this listener only inside its
		// product branch.
		localIntent.putExtra("Title", this.owner.data.product.title);
		// An empty pictures array sends "" as the image URL.
		localIntent.putExtra("ImageURL", this.owner.data.product.pictures.length > 0
				? this.owner.data.product.pictures[0] : "");
		CommodityDetailPageView.getActivity(this.owner.view).startActivity(localIntent);
	}
}
