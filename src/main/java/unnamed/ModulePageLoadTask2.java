/*
 * Runnable that loads a module page and hands the outcome back through the view. It fetches module
 * data for the view's key and args, stores it on the view, then either reports the load or,
 * through the handler, shows a failed status menu or an error dialog.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.ModulePageView;

public final class ModulePageLoadTask2 implements Runnable {

    final ModulePageView view;

    public ModulePageLoadTask2(ModulePageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            // Does nothing while a load is already marked in progress, so overlapping runs do not
            // fetch twice.
            if (!ModulePageView.isLoading(this.view)) {
                ModulePageView.setLoading(view, true);
                ModulePageView.setModuleData(this.view, AddressApi.getModulePage(
                        ModulePageView.getActivity(this.view),
                        ModulePageView.getModuleKey(this.view),
                        ModulePageView.getModuleArgs(this.view)));
                // A failed status is posted to the handler as an action menu instead of completing the load,
                // and the progress dialog is not dismissed on that path.
                if (!ModulePageView.getModuleData(view).statusInfo.success) {
                    StatusInfo menu = ModulePageView.getModuleData(this.view).statusInfo;
                    ModulePageView.getHandler(this.view).post(new ModulePageLoadPostTask(this, menu));
                } else {
                    ModulePageView.onModuleLoaded(this.view);
                    ModulePageView.getProgressDialog(this.view).dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the flag is cleared so a later retry can run, and the error dialog is
            // posted to the handler so it is shown on that handler's thread.
            ModulePageView.setLoading(this.view, false);
            ModulePageView.getProgressDialog(this.view).dismiss();
            ModulePageView.getHandler(this.view).post(new ModulePageErrorDialog(this, e));
        }
    }
}
