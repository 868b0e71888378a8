/*
 * Opens the url of the first related item in the detail data through ItemOpener. An empty
 * relatedItems list makes get(0) throw.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

public final class FirstItemClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;
	
	public FirstItemClickListener(WeShopDetailPageView pageview) {
		this.pageView = pageview;
	}
	
	@Override
	public final void onClick(View v)
	{
		RelatedItem relatedItem = WeShopDetailPageView.getDetailData(pageView).relatedItems.get(0);
		ItemOpener.launch(WeShopDetailPageView.getActivity(pageView), relatedItem.url, null);
	}
}
