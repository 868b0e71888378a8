/*
 * Load callback that forwards each onLoad to the module page view's onLoadFinished.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.ModulePageView;

public final class ModulePageFirstCallback implements LoadCallback {

    private ModulePageView view;

    public ModulePageFirstCallback(ModulePageView view) {
        this.view = view;
    }

    @Override
    public final void onLoad() {
        ModulePageView.onLoadFinished(this.view);
    }
}
