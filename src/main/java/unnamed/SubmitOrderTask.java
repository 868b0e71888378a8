/*
 * Submits the cart order over the network. It first passes the non-empty seller comments to the
 * view's order parameters. It then builds the submit URL from the goods ids, the encoded order and
 * delivery parameters, the receiver id and the order identity, and parses the JSON reply into
 * SubmitResult. On success the cart activity's result is set to 10009, and then either the payment
 * screen or BaseActivity with a type 200003 ActionItem opens. A rejected status is shown through
 * ShowSubmitResultTask; any exception closes the loading dialog and posts a toast.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import java.net.URLEncoder;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.WeShopPayActivity;
import www.ml43jianfei.client1088793.view.WeShopOrderCartView;

final class SubmitOrderTask implements Runnable {
	final SubmitOrderPoster poster;
	
	SubmitOrderTask(SubmitOrderPoster poster) {
		this.poster = poster;
	}
	
	@Override
	public final void run() {
		try {
			// Each non-empty comment becomes a pair such as &sellerComment_7=hello, for sellerId 7
			// and text hello, and is passed to appendOrderParams before the parameters are read
			// below.
			for (int i = 0; i < poster.click.cartView.sectionHolders.size(); i++) {
				if (!((SellerComment)poster.click.cartView.sectionHolders.get(i)).text.equals(""))
					WeShopOrderCartView.appendOrderParams(poster.click.cartView, "&sellerComment_" + ((SellerComment)poster.click.cartView.sectionHolders.get(Integer.valueOf(i))).sellerId + "=" + ((SellerComment)poster.click.cartView.sectionHolders.get(Integer.valueOf(i))).text);
			}
			BaseActivity activity = WeShopOrderCartView.getActivity(poster.click.cartView);
			String goodsIds = WeShopOrderCartView.getGoodsIds(poster.click.cartView);
			String orderParams = WeShopOrderCartView.getOrderParams(poster.click.cartView);
			String deliverParams = WeShopOrderCartView.getDeliverParams(poster.click.cartView);
			long receiverId = WeShopOrderCartView.getReceiverId(poster.click.cartView);
			String orderIdentity = WeShopOrderCartView.getCartData(poster.click.cartView).orderIdentity;
			// CartID is added as it stands, while each parameter string is URL-encoded whole with
			// the one-argument URLEncoder.encode, which uses the platform default charset.
			String url = AppConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderCartSubmit." + AppConfig.pageExtension + "?CartID=" + goodsIds + URLEncoder.encode(orderParams) + URLEncoder.encode(deliverParams) + "&ReceiverId=" + receiverId + "&OrderIdentity=" + orderIdentity + AppConfig.getCommonParams(activity);
			SubmitResult result = new SubmitResult(NetClient.loadJson(activity, url, 0, true, false));
			// The loading dialog closes before the result is acted on, in both the success and the
			// rejected branch.
			WeShopOrderCartView.getLoadingDialog(poster.click.cartView).dismiss();
			if (result.status.success) {
				Intent intent = new Intent();
				// The result code is set on the cart activity before the next screen opens.
				WeShopOrderCartView.getActivity(poster.click.cartView).setResult(10009, intent);
				// needPay chooses the payment screen, which gets the returned tids under TIDs;
				// otherwise BaseActivity opens with the buyok flag.
				if (result.needPay) {
					intent = new Intent(WeShopOrderCartView.getActivity(poster.click.cartView), WeShopPayActivity.class);
					intent.putExtra("TIDs", result.tids);
					WeShopOrderCartView.getActivity(poster.click.cartView).startActivityForResult(intent, 60234);
				} else {
					intent = new Intent(WeShopOrderCartView.getActivity(poster.click.cartView), BaseActivity.class);
					ActionItem actionItem = new ActionItem();
					actionItem.actionType = 200003;
					intent.putExtra("buyok", true);
					intent.putExtra("ActionItem", actionItem);
					WeShopOrderCartView.getActivity(poster.click.cartView).startActivityForResult(intent, 60234);
				}
			} else
				WeShopOrderCartView.getHandler(poster.click.cartView).post(new ShowSubmitResultTask(this, result));
		} catch (Exception e) {
			// An exception from building the request, loading it or handling the reply ends here:
			// the dialog is closed and a toast is posted through the view's handler.
			WeShopOrderCartView.getLoadingDialog(poster.click.cartView).dismiss();
			e.printStackTrace();
			final BaseActivity activity = WeShopOrderCartView.getActivity(poster.click.cartView);
			WeShopOrderCartView.getHandler(poster.click.cartView).post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(activity, "Order submission failed", Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
