/*
 * Refresh and menu reload both call refreshModule on the module page view, so the two behave the
 * same.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.ModulePageView;

public final class ModulePageSecondCallback implements RefreshListener, ReloadCallback {

    private ModulePageView view;

    public ModulePageSecondCallback(ModulePageView view) {
        this.view = view;
    }

    @Override
    public final void onRefresh() {
        ModulePageView.refreshModule(this.view);
    }

    /** Refresh on the menu bar does the same. */
    @Override
    public final void onReload() {
        onRefresh();
    }
}
