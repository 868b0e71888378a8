/*
 * Calls AddressApi.deleteComment with the comment id on a background thread and posts the outcome
 * to the view's handler. A failed status goes to DeleteCommentResultRunnable, and a success goes
 * to RemoveCommentAnimationRunnable, which fades the row before it is removed.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

final class DeleteCommentRunnable
  implements Runnable
{
  final DeleteCommentClickListener listener;

  DeleteCommentRunnable(DeleteCommentClickListener paramDeleteCommentClickListener)
  {
    this.listener = paramDeleteCommentClickListener;
  }

  @Override
  public final void run()
  {
    try
    {
      StatusInfo localStatusInfo = AddressApi.deleteComment(WeShopDetailPageView.getActivity(listener.adapter.detailView), listener.comment.commentId);
      if (!localStatusInfo.success)
        WeShopDetailPageView.getHandler(listener.adapter.detailView).post(new DeleteCommentResultRunnable(this, localStatusInfo) );
      else
        WeShopDetailPageView.getHandler(listener.adapter.detailView).post(new RemoveCommentAnimationRunnable(this));
    }
    catch (Exception localException)
    {
      // An exception is only logged; the user sees no message.
      localException.printStackTrace();
    }
  }

}
