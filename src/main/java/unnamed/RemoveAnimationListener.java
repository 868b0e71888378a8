/*
 * Finishes a comment delete once the row's fade-out ends. The comment is removed from the
 * adapter's list, and the adapter from getCommentAdapter is told to refresh. When no comments
 * remain, the comment layout is hidden and the error layout is shown with the shoperror5 text.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

final class RemoveAnimationListener
  implements AnimationListener
{
  private RemoveCommentAnimationRunnable animationRunnable;

  RemoveAnimationListener(RemoveCommentAnimationRunnable paramRemoveCommentAnimationRunnable)
  {
    this.animationRunnable = paramRemoveCommentAnimationRunnable;
  }

  @Override
  public final void onAnimationEnd(Animation paramAnimation)
  {
    // remove(Object) drops the first entry equal to the saved comment, so shifted positions do not
    // matter for this step.
    this.animationRunnable.deleteRunnable.listener.adapter.comments.remove(this.animationRunnable.deleteRunnable.listener.comment);
    WeShopDetailPageView.getCommentAdapter(this.animationRunnable.deleteRunnable.listener.adapter.detailView).notifyDataSetChanged();
    if (this.animationRunnable.deleteRunnable.listener.adapter.comments.size() <= 0)
    {
      WeShopDetailPageView.getCommentLayout(this.animationRunnable.deleteRunnable.listener.adapter.detailView).setVisibility(View.GONE);
      WeShopDetailPageView.getErrorLayout(this.animationRunnable.deleteRunnable.listener.adapter.detailView).setVisibility(View.VISIBLE);
      WeShopDetailPageView.getErrorText(this.animationRunnable.deleteRunnable.listener.adapter.detailView).setText(R.string.shoperror5);
    }
  }

  @Override
  public final void onAnimationRepeat(Animation paramAnimation)
  {
  }

  @Override
  public final void onAnimationStart(Animation paramAnimation)
  {
  }
}
