package unnamed;

import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.ActionView;

public final class ActionItemClickListener implements DialogInterface.OnClickListener {

    private ActionView view;

    private StatusInfo result;

    private CharSequence[] items;

    public ActionItemClickListener(ActionView view, StatusInfo result,
                                   CharSequence[] items) {
        this.view = view;
        this.result = result;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int item) {
        // Indices below items.size() open that item. The next index retries unless refreshDisabled is set,
        // and the last entry finishes. For example, with 3 items, 3 retries and 4 closes.
        if (item < result.actions.size()) {
            ItemOpener.launchFromContext(ActionView.getActivity(view), result.actions.get(item), null);
        } else if (item == result.actions.size() && !result.refreshDisabled) {
            ActionView.getProgressDialog(view).show();
            new Thread(ActionView.getLoadTask(view)).start();
        } else if (item == (items.length - 1)) {
            ActionView.getActivity(view).finish();
        }
    }
}
