/*
 * Starts payment for the clicked row according to its method type. Type 1 starts a PayOrderTask
 * only if LoginChecker passes. Type 2 first shows a non-cancelable "paying" spinner, stored on the
 * activity, then starts the task. Any other type does nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.WeShopPayActivity;

final class PayMethodClickListener implements View.OnClickListener {
    private PayMethodAdapter adapter;
    private int position;
    
    PayMethodClickListener(PayMethodAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public final void onClick(View view) {
        // The type is read from the adapter's shared list at click time, so position must still be
        // a valid index then.
        switch (((PayMethod) adapter.items.get(position)).type) {
            case 1: {
                if (new LoginChecker(adapter.activity).check()) {
                    new PayOrderTask(adapter.activity, WeShopPayActivity.getTids(adapter.activity), 
                            WeShopPayActivity.getTid(adapter.activity), adapter.context, 
                            ((PayMethod) adapter.items.get(position)).type).execute();
                }
            }
            break;
            case 2: {
                // PayOrderTask's success path for type 2 calls activity.dismissProgress() before
                // starting the payment.
                WeShopPayActivity.setProgressDialog(adapter.activity,
                        ProgressDialog.show(adapter.activity, "", 
                                adapter.activity.getString(R.string.paying)));
                new PayOrderTask(adapter.activity, WeShopPayActivity.getTids(adapter.activity), 
                        WeShopPayActivity.getTid(adapter.activity), adapter.context, 
                        ((PayMethod) adapter.items.get(position)).type).execute();
            }
            break;
            default:
            break;
        }
    }
}
