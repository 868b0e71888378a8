/*
 * Click handler for the order submit button. It requires a receiver on the order, then shows the
 * progress dialog and starts SubmitOrderTask2 on a new thread, which later dismisses the dialog.
 * Without a receiver, no request is made and a prompt is shown instead.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.WeShopOrderSubmitView;

public final class SubmitOrderListener implements View.OnClickListener {

	final WeShopOrderSubmitView view;
	
	public SubmitOrderListener(WeShopOrderSubmitView view)
	{
		this.view = view;
	}
	
	@Override
	public final void onClick(View paramView)
	{
	      if (WeShopOrderSubmitView.getOrder(view).receiver != null) {
	          WeShopOrderSubmitView.getProgressDialog(view).show();
	          new Thread(new SubmitOrderTask2(this)).start();
	        }
	        else
	          WeShopOrderSubmitView.showPrompt(view, WeShopOrderSubmitView.getActivity(view), "请填写收货地址！");
	}

}
