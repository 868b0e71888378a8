/*
 * Runs on the view's handler after a successful delete and fades the comment's row from opaque to
 * clear over 500 ms; RemoveAnimationListener removes the data when the fade ends.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

final class RemoveCommentAnimationRunnable
  implements Runnable
{
  final DeleteCommentRunnable deleteRunnable;

  RemoveCommentAnimationRunnable(DeleteCommentRunnable paramDeleteCommentRunnable)
  {
    this.deleteRunnable = paramDeleteCommentRunnable;
  }

  @Override
  public final void run()
  {
    AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
    localAlphaAnimation.setDuration(500L);
    localAlphaAnimation.setAnimationListener(new RemoveAnimationListener(this));
    // getChildAt counts only the visible rows, so the adapter position is offset by the first
    // visible position; for example, position 7 with row 5 first visible gives child 2.
    WeShopDetailPageView.getCommentList(this.deleteRunnable.listener.adapter.detailView).getChildAt(this.deleteRunnable.listener.position - WeShopDetailPageView.getCommentList(this.deleteRunnable.listener.adapter.detailView).getFirstVisiblePosition()).startAnimation(localAlphaAnimation);
  }

}
