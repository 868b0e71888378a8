/*
 * Refresh listener that calls refreshModule on the module page view each time onRefresh fires.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.ModulePageView;

public final class ModulePageThirdCallback implements RefreshListener {

    private ModulePageView view;

    public ModulePageThirdCallback(ModulePageView view) {
        this.view = view;
    }

    @Override
    public final void onRefresh() {
        ModulePageView.refreshModule(this.view);
    }
}
