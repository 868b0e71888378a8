/*
 * Opens the url of the second related item in the detail data through ItemOpener. relatedItems
 * needs at least two entries, or get(1) throws.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

public final class SecondItemClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;
	
	public SecondItemClickListener(WeShopDetailPageView pageview) {
		this.pageView = pageview;
	}
	
	@Override
	public final void onClick(View v)
	{
		RelatedItem relatedItem = WeShopDetailPageView.getDetailData(pageView).relatedItems.get(1);
		ItemOpener.launch(WeShopDetailPageView.getActivity(pageView), relatedItem.url, null);
	}
}
