/*
 * Opens the url of the third related item in the detail data through ItemOpener. relatedItems
 * needs at least three entries, or get(2) throws.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

public final class ThirdItemClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;
	
	public ThirdItemClickListener(WeShopDetailPageView pageview) {
		this.pageView = pageview;
	}
	
	@Override
	public final void onClick(View v)
	{
		RelatedItem relatedItem = WeShopDetailPageView.getDetailData(pageView).relatedItems.get(2);
		ItemOpener.launch(WeShopDetailPageView.getActivity(pageView), relatedItem.url, null);
	}
}
