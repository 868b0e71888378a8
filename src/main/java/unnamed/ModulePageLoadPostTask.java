/*
 * Runnable that opens the module page's action menu for a failed StatusInfo, posted by
 * ModulePageLoadTask2 to the view's handler.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.ModulePageView;

final class ModulePageLoadPostTask implements Runnable {

    private ModulePageLoadTask2 task;

    private StatusInfo detail;

    ModulePageLoadPostTask(ModulePageLoadTask2 task, StatusInfo menuData) {
        this.task = task;
        this.detail = menuData;
    }

    @Override
    public final void run() {
        task.view.showActionMenu(ModulePageView.getActivity(task.view), detail);
    }
}
