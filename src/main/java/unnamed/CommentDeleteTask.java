/*
 * Sends the delete request for one comment off the main thread, then posts to the list view's
 * handler either the server's failure message or the fade-out that removes the row.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopCommentListView;

final class CommentDeleteTask implements Runnable {
   final CommentDeleteClickListener deleteListener;

   CommentDeleteTask(CommentDeleteClickListener deleteListener) {
      this.deleteListener = deleteListener;
   }

   @Override
   final public void run() {
      try {
         StatusInfo result = AddressApi.deleteComment(this.deleteListener.adapter.activity, this.deleteListener.item.commentId);
         if(!result.success) {
            WeShopCommentListView.getHandler(this.deleteListener.adapter.listView).post(new ShowCommentDeleteResult(this, result));
         } else {
            WeShopCommentListView.getHandler(this.deleteListener.adapter.listView).post(new CommentFadeOutTask(this));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
