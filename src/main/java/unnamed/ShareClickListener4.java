/*
 * Opens ShareActivity for the item. It passes the item's name as Title, the page's action item, a
 * fixed Description text, and the first picture URL when there is one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import www.ml43jianfei.client1088793.ShareActivity;
import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

public final class ShareClickListener4 implements View.OnClickListener {
	private WeShopDetailPageView view;
	public ShareClickListener4(WeShopDetailPageView view) {
		super();
		this.view = view;
	}
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(WeShopDetailPageView.getActivity(view), ShareActivity.class);
        intent.putExtra("Title", WeShopDetailPageView.getDetailData(view).itemInfo.name);
        // With no pictures, the ImageURL extra is left out entirely rather than set to null.
        if (WeShopDetailPageView.getDetailData(view).itemInfo.pictures.size() > 0) {
        	intent.putExtra("ImageURL", WeShopDetailPageView.getDetailData(view).itemInfo.pictures.get(0));
        }
        intent.putExtra("Description", "description");
        intent.putExtra("ActionItem", WeShopDetailPageView.getActionItem(view));
        WeShopDetailPageView.getActivity(view).startActivity(intent);
	}
}
