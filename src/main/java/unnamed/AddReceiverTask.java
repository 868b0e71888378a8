/*
 * Fetches the receiver addresses for the cart's activity, then opens BaseActivity with those
 * addresses and an ActionItem of type 210. It asks for a result under request code 60234, the code
 * CartResultHandler checks. The loading dialog shown by ReceiverClickListener is dismissed on both
 * the success and the failure path. On failure a short toast is posted to the main looper, because
 * Toast needs a thread with a looper.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.view.WeShopOrderCartView;

final class AddReceiverTask implements Runnable {
	private ReceiverClickListener listener;
	
	AddReceiverTask(ReceiverClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void run() {
		try {
			AddressResponse response = AddressApi.getReceiverAddresses((Context) WeShopOrderCartView.getActivity(listener.cartView));
			Intent intent = new Intent(WeShopOrderCartView.getActivity(listener.cartView), BaseActivity.class);
			ActionItem actionItem = new ActionItem();
			actionItem.actionType = 210;
			intent.putExtra("ReceiverInfo", response);
			intent.putExtra("ActionItem", actionItem);
			WeShopOrderCartView.getActivity(listener.cartView).startActivityForResult(intent, 60234);
			WeShopOrderCartView.getLoadingDialog(listener.cartView).dismiss();
		} catch (Exception e) {
			e.printStackTrace();
			WeShopOrderCartView.getLoadingDialog(listener.cartView).dismiss();
			final Context context = (Context) WeShopOrderCartView.getActivity(listener.cartView);
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(context, "Could not load receiver addresses, please try again", Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
