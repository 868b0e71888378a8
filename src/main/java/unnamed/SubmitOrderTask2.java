package unnamed;

import android.content.Intent;
import android.widget.Toast;

import java.net.URLEncoder;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.WeShopPayActivity;
import www.ml43jianfei.client1088793.view.WeShopOrderSubmitView;

/**
 * Runs off the UI thread. It submits one order and then opens either the pay screen or the
 * finished screen.
 */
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
 	       BaseActivity localBaseActivity = WeShopOrderSubmitView.getActivity(outer.view);
 	       int i = WeShopOrderSubmitView.getOrderItem(outer.view).quantity;
 	       long l1 = WeShopOrderSubmitView.getOrderItem(outer.view).itemId;
 	       long l2 = WeShopOrderSubmitView.getOrderItem(outer.view).skuId;
          String str1 = WeShopOrderSubmitView.getRemark(outer.view);
          long l3 = WeShopOrderSubmitView.getReceiverId(outer.view);
          String str2 = WeShopOrderSubmitView.getOrder(outer.view).orderIdentity;
          String str3 = WeShopOrderSubmitView.getOptionalText(outer.view);
          // Only the remark is URL-encoded. The common parameters are appended last, e.g.
          // "...?BuyCount=2&ItemId=15&SkuId=7&BuyComment=...".
          String str4 = AppConfig.getServerUrl(localBaseActivity, "") + "/weshop/order/WsOrderSubmit." + AppConfig.pageExtension + "?BuyCount=" + i + "&ItemId=" + l1 + "&SkuId=" + l2 + "&BuyComment=" + URLEncoder.encode(str1) + "&ReceiverId=" + l3 + "&OrderIdentity=" + str2 + "&deliver=" + str3 + AppConfig.getCommonParams(localBaseActivity);
          ProductInfo localProductInfo = new ProductInfo(NetClient.loadJson(localBaseActivity, str4, 0, true, false));
          String str5 = localProductInfo.tid;
          // The dialog is closed before branching, so neither the pay path nor the done path
          // leaves it showing.
          WeShopOrderSubmitView.getProgressDialog(outer.view).dismiss();
          if (localProductInfo.status.success)
          {
           // the order still has to be paid
           if (localProductInfo.needPay)
           {
        	    Intent localIntent1 = new Intent(WeShopOrderSubmitView.getActivity(outer.view), WeShopPayActivity.class);
        	   // The payee comes from the first shop's payUid, so the order must list at least one
        	   // shop.
        	   localIntent1.putExtra("toUID", ((ShopOwner)WeShopOrderSubmitView.getOrder(outer.view).shops.get(0)).payUid);
            localIntent1.putExtra("TID", Long.parseLong(str5));
            // The pay screen and the done screen are started with the same request code, 60234.
            WeShopOrderSubmitView.getActivity(outer.view).startActivityForResult(localIntent1, 60234);
            return;
           }
           Intent localIntent2 = new Intent(WeShopOrderSubmitView.getActivity(outer.view), BaseActivity.class);
           ActionItem localActionItem = new ActionItem();
           // The done screen receives an action of type 200003 together with the buyok flag.
           localActionItem.actionType = 200003;
           localIntent2.putExtra("buyok", true);

           localIntent2.putExtra("toUID", ((ShopOwner)WeShopOrderSubmitView.getOrder(outer.view).shops.get(0)).uid);

           localIntent2.putExtra("ActionItem", localActionItem);
           WeShopOrderSubmitView.getActivity(outer.view).startActivityForResult(localIntent2, 60234);
           return;
          }
          else{
          // A failed result is handed to the UI thread through the view's handler.
          WeShopOrderSubmitView.getHandler(outer.view).post(new PriceUpdateTask(this, localProductInfo));
         }
		} catch (Exception e) {
			// Any failure, including the network call, closes the dialog, logs the error and tells the user.
			WeShopOrderSubmitView.getProgressDialog(outer.view).dismiss();
			e.printStackTrace();
			WeShopOrderSubmitView.getHandler(outer.view).post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(WeShopOrderSubmitView.getActivity(outer.view), "Order submission failed", Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

}
