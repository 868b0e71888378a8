/*
 * Submits the order from the submit view on a worker thread. It builds the WsOrderSubmit request
 * URL from the order item, remark, receiver, order identity and delivery text, loads the JSON
 * reply and wraps it in a ProductInfo. On success it starts WeShopPayActivity when payment is
 * still needed, otherwise a BaseActivity carrying a done action. On a failed status it posts
 * PriceUpdateTask to the view's handler. Any exception closes the dialog and posts a failure
 * toast.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import java.net.URLEncoder;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.WeShopPayActivity;
import www.ml43jianfei.client1088793.view.WeShopOrderSubmitView;

final class SubmitOrderTask2 implements Runnable {

	final SubmitOrderListener outer;
	
	SubmitOrderTask2(SubmitOrderListener sul)
	{
		outer = sul;
	}
	
	@Override
	public final void run()
	{
		try{
 	        if (!WeShopOrderSubmitView.getMessageInput(outer.view).getText().equals("") ) 
 	        	WeShopOrderSubmitView.setRemark(outer.view, WeShopOrderSubmitView.getMessageInput(outer.view).getText().toString());
 	       BaseActivity activity = WeShopOrderSubmitView.getActivity(outer.view);
 	       int count = WeShopOrderSubmitView.getOrderItem(outer.view).quantity;
 	       long itemId = WeShopOrderSubmitView.getOrderItem(outer.view).itemId;
 	       long skuId = WeShopOrderSubmitView.getOrderItem(outer.view).skuId;
          String remark = WeShopOrderSubmitView.getRemark(outer.view);
          long receiverId = WeShopOrderSubmitView.getReceiverId(outer.view);
          String orderIdentity = WeShopOrderSubmitView.getOrder(outer.view).orderIdentity;
          String deliver = WeShopOrderSubmitView.getOptionalText(outer.view);
          // Only the remark is URL-encoded; orderIdentity and deliver are appended as they are,
          // and the common parameters come last.
          String url = AppConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderSubmit." + AppConfig.pageExtension + "?BuyCount=" + count + "&ItemId=" + itemId + "&SkuId=" + skuId + "&BuyComment=" + URLEncoder.encode(remark) + "&ReceiverId=" + receiverId + "&OrderIdentity=" + orderIdentity + "&deliver=" + deliver + AppConfig.getCommonParams(activity);
          // NetClient.loadJson runs here on the worker thread started by SubmitOrderListener.
          ProductInfo result = new ProductInfo(NetClient.loadJson(activity, url, 0, true, false));
          String tid = result.tid;
          // The dialog is closed before the status is checked, so success and failure both leave
          // it closed.
          WeShopOrderSubmitView.getProgressDialog(outer.view).dismiss();
          if (result.status.success)
          {
           // the order still has to be paid
           if (result.needPay)
           {
        	    Intent payIntent = new Intent(WeShopOrderSubmitView.getActivity(outer.view), WeShopPayActivity.class);
        	   payIntent.putExtra("toUID", WeShopOrderSubmitView.getOrder(outer.view).shops.get(0).payUid);
            // The payee is the first shop's payUid, and tid is parsed as a long. A non-numeric tid
            // throws NumberFormatException, which the catch below handles.
            payIntent.putExtra("TID", Long.parseLong(tid));
            WeShopOrderSubmitView.getActivity(outer.view).startActivityForResult(payIntent, 60234);
            return;
           }
           // With no payment due, an action of type 200003 is passed together with the buyok flag
           // and the first shop's uid. Both intents use request code 60234.
           Intent doneIntent = new Intent(WeShopOrderSubmitView.getActivity(outer.view), BaseActivity.class);
           ActionItem doneAction = new ActionItem();
           doneAction.actionType = 200003;
           doneIntent.putExtra("buyok", true);

           doneIntent.putExtra("toUID", WeShopOrderSubmitView.getOrder(outer.view).shops.get(0).uid);

           doneIntent.putExtra("ActionItem", doneAction);
           WeShopOrderSubmitView.getActivity(outer.view).startActivityForResult(doneIntent, 60234);
           return;
          }
          else{
          // The failed result is handed to PriceUpdateTask on the handler rather than used here.
          WeShopOrderSubmitView.getHandler(outer.view).post(new PriceUpdateTask(this, result));
         }
		} catch (Exception e) {
			// Any failure, including the network call, closes the dialog, logs the error and tells the user.
			WeShopOrderSubmitView.getProgressDialog(outer.view).dismiss();
			e.printStackTrace();
			// The toast goes through the view's handler because this code runs on the worker
			// thread.
			WeShopOrderSubmitView.getHandler(outer.view).post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(WeShopOrderSubmitView.getActivity(outer.view), "Order submission failed", Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

}
