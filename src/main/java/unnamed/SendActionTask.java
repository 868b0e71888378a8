/*
 * Background request for an action view. It sends the view's action item (zone, action, source and
 * parameter) through AddressApi and stores the reply on the view. It then shows the content, posts
 * a status message or posts an error dialog.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.ActionView;

public final class SendActionTask implements Runnable {
    final ActionView view;

    public SendActionTask (ActionView view)
    {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            // The reply is stored on the view before the dialog is dismissed, and every branch
            // below reads it back from the view.
            ActionView.setItemData(this.view, AddressApi.request(ActionView.getActivity(this.view), ActionView.getActionItem(this.view).zoneId, ActionView.getActionItem(this.view).actionId, ActionView.getActionItem(this.view).sourceId, ActionView.getActionItem(this.view).actionParam, ActionView.getActionItem(this.view), false));
            ActionView.getProgressDialog(this.view).dismiss();
            if (!ActionView.getItemData(this.view).status.success) {
                StatusInfo result = ActionView.getItemData(this.view).status;
                // The failed status is shown through the view's handler because this code runs on
                // a worker thread.
                view.handler.post(new ShowResultTask(this, result));
            } else {
                ActionView.showContent(this.view);
                ActionView.setFinished(this.view, Boolean.valueOf(true));
            }

        } catch (Exception e) {
            // Any exception dismisses the progress dialog and posts ErrorDialogTask with that
            // exception.
            ActionView.getProgressDialog(this.view).dismiss();
            view.handler.post(new ErrorDialogTask(this, e));
        }
    }
}
