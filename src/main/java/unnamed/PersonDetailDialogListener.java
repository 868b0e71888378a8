package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.PersonDetailPageView;

public final class PersonDetailDialogListener implements DialogInterface.OnClickListener {
    private PersonDetailPageView view;
    private StatusInfo result;
    private Context context;
    private CharSequence[] items;

    public PersonDetailDialogListener(PersonDetailPageView view, StatusInfo result,
                               Context context, CharSequence[] items) {
        this.view = view;
        this.result = result;
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Indices below the action count open that action. The next index reloads the page on a
        // new thread, but only when refreshDisabled is false. With 3 actions, 0 to 2 open and 3 reloads.
        if(which < this.result.actions.size()) {
            ItemOpener.launchFromContext(context, this.result.actions.get(which), null);
        } else if(which == this.result.actions.size() && !this.result.refreshDisabled) {
            (new Thread(PersonDetailPageView.getLoadRunnable(view))).start();
        } else {
            CharSequence[] items = this.items;
        }

    }
}
