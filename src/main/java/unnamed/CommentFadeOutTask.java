/*
 * Fades the deleted comment's row out over 500 ms after a successful delete;
 * CommentFadeOutListener then removes the item.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import www.ml43jianfei.client1088793.view.WeShopCommentListView;

final class CommentFadeOutTask implements Runnable {
   final CommentDeleteTask deleteTask;

   CommentFadeOutTask(CommentDeleteTask deleteTask) {
      this.deleteTask = deleteTask;
   }

   @Override
   final public void run() {
      AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
      animation.setDuration(500L);
      CommentFadeOutListener listener = new CommentFadeOutListener(this);
      animation.setAnimationListener(listener);
      // Children exist only for visible rows, so the index is position minus first visible
      // position: position 7 with row 5 first on screen gives child 2.
      View child = WeShopCommentListView.getCommentList(this.deleteTask.deleteListener.adapter.listView).getChildAt(this.deleteTask.deleteListener.position - WeShopCommentListView.getCommentList(this.deleteTask.deleteListener.adapter.listView).getFirstVisiblePosition());
      // An off-screen row has no child view, so the end callback runs at once and the item is
      // still removed.
      if (child == null) {
         listener.onAnimationEnd(animation);
         return;
      }
      child.startAnimation(animation);
   }
}
