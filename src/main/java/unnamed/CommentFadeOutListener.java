/*
 * Finishes a comment deletion when its fade-out ends by removing the item from the list view's
 * comment list and telling the adapter to redraw.
 */
package unnamed;

import android.view.animation.Animation;

import www.ml43jianfei.client1088793.view.WeShopCommentListView;

final class CommentFadeOutListener implements Animation.AnimationListener {
   private CommentFadeOutTask fadeOutTask;

   CommentFadeOutListener(CommentFadeOutTask fadeOutTask) {
      this.fadeOutTask = fadeOutTask;
   }

   @Override
   final public void onAnimationStart(Animation animation) {
   }

   @Override
   final public void onAnimationEnd(Animation animation) {
      // Removal is by object, not by position, so it still finds the item if the list shifted
      // while the row faded.
      WeShopCommentListView.getComments(this.fadeOutTask.deleteTask.deleteListener.adapter.listView).remove(this.fadeOutTask.deleteTask.deleteListener.item);
      WeShopCommentListView.getAdapter(this.fadeOutTask.deleteTask.deleteListener.adapter.listView).notifyDataSetChanged();
   }

   @Override
   final public void onAnimationRepeat(Animation animation) {
   }
}
