/*
 * Click handler that opens the order's own actionItem through ItemOpener. It reads the item from
 * the submit view at click time and uses the view's activity.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.WeShopOrderSubmitView;

public final class SubmitViewClickListener implements View.OnClickListener {

	private WeShopOrderSubmitView view;
	
	public SubmitViewClickListener(WeShopOrderSubmitView orderSubmitView){
		view = orderSubmitView;
	}
	
	@Override
	public void onClick(View v) {
		ItemOpener.launch(WeShopOrderSubmitView.getActivity(this.view),WeShopOrderSubmitView.getOrder(this.view).actionItem,null);
	}

}
