/*
 * Handles a choice from the module page's action list. Index i below the action count launches
 * that action; the index right after the actions reloads the page on a new thread unless refresh
 * is disabled. With three actions, 0 to 2 launch and 3 refreshes.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.ModulePageView;

public final class ModulePageChoiceListener implements DialogInterface.OnClickListener {

    private ModulePageView view;
    private StatusInfo detail;
    private Context context;
    private CharSequence[] items;

    public ModulePageChoiceListener(ModulePageView view, StatusInfo menuData, Context context, CharSequence[] items) {
        this.view = view;
        this.detail = menuData;
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int index) {

        if (index < this.detail.actions.size()) {
            ItemOpener.launchFromContext(context,
                    this.detail.actions.get(index), null);
        } else if (index == this.detail.actions.size() && !this.detail.refreshDisabled) {
            new Thread(ModulePageView.getLoadRunnable(view)).start();
        } else {
            CharSequence[] items = this.items;
        }
    }
}
