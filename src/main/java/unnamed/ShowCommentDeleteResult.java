/*
 * Runs on the list's handler after a failed delete and shows the server's message in a dialog over
 * the adapter's activity.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopCommentListView;

final class ShowCommentDeleteResult implements Runnable {
   private CommentDeleteTask deleteTask;
   private StatusInfo result;

   ShowCommentDeleteResult(CommentDeleteTask deleteTask, StatusInfo result) {
      this.deleteTask = deleteTask;
      this.result = result;
   }

   @Override
   final public void run() {
      this.deleteTask.deleteListener.adapter.listView.showMessageDialog(this.deleteTask.deleteListener.adapter.activity, this.result.message);
   }
}
