/*
 * Fetches an action item for a given action type on a background thread and opens it once loaded.
 * The constructor shows a spinner at once, so it must run on the UI thread. onPostExecute
 * dismisses the spinner and passes a non-null result to ItemOpener. Any exception while loading is
 * printed and yields null, so nothing opens.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import www.ml43jianfei.client1088793.R;

public final class LoadActionItemTask extends AsyncTask<Object, Void, ActionItem> {
    private ProgressDialog progressDialog = null;
    private Context context = null;
    private int actionType = 0;
    
    public LoadActionItemTask(Context context, int actionType) {
        this.context = context;
        this.actionType = actionType;
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(context.getString(R.string.loadingstring1));
        // Cancelling the dialog only hides it: no cancel listener is set, so the task keeps
        // running and still opens the item when it finishes.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();
    }
    
    private ActionItem fetchActionItem() {
        try {
            return AddressApi.loadActionItem(context, false, actionType).actionItem;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
    @Override
    protected final ActionItem doInBackground(Object[] params) {
        return fetchActionItem();
    }
    @Override
    protected final void onPostExecute(ActionItem result) {
        ActionItem actionItem = result;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (actionItem != null) {
            ItemOpener.launchFromContext(context, actionItem, null);
        }
    }
}
