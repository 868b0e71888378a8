/*
 * UI-thread step after a request whose status reports failure: it shows that status on the view
 * and then marks the view finished.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.ActionView;

final class ShowResultTask implements Runnable {
    private SendActionTask owner;
    private StatusInfo result;

    ShowResultTask(SendActionTask parent, StatusInfo result)
    {
        owner = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        owner.view.showStatus(result);
        ActionView.setFinished(owner.view, Boolean.valueOf(true));
    }
}
