/*
 * Handles a click on one payment row by reading the PayInfo type at the row's position and
 * starting a PayTask with that type for the activity's action item.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import www.ml43jianfei.client1088793.PaylistActivity;
import www.ml43jianfei.client1088793.R;

final class PayItemClickListener implements View.OnClickListener {
    private int position;
    private PaylistAdapter adapter;

    PayItemClickListener(PaylistAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Type 1 runs only after LoginChecker passes and shows no progress dialog. Type 2 first
        // shows a paying progress dialog on the activity. Any other type does nothing.
        switch (((PayInfo) adapter.items.get(position)).type) {
            case 1:
                if (new LoginChecker(adapter.activity).check()) {
                    new PayTask(adapter.activity, adapter.activity.actionItem, adapter.context, ((PayInfo) adapter.items.get(position)).type).execute();
                } else {
                    return;
                }
                break;
            case 2:
                PaylistActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.paying)));
                new PayTask(adapter.activity, adapter.activity.actionItem, adapter.context, ((PayInfo) adapter.items.get(position)).type).execute();
                break;
            default:
                break;
        }
    }
}
