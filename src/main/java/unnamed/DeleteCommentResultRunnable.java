/*
 * Posted to the view's handler when deleting a comment fails; it shows the status message returned
 * by deleteComment in the page's prompt dialog for the activity.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

final class DeleteCommentResultRunnable
  implements Runnable
{
  private DeleteCommentRunnable deleteRunnable;
  private StatusInfo result;

  DeleteCommentResultRunnable(DeleteCommentRunnable paramDeleteCommentRunnable, StatusInfo paramStatusInfo)
  {
    this.deleteRunnable = paramDeleteCommentRunnable;
    this.result = paramStatusInfo;
  }

  @Override
  public final void run()
  {
    WeShopDetailPageView.showPromptDialog(this.deleteRunnable.listener.adapter.detailView, WeShopDetailPageView.getActivity(this.deleteRunnable.listener.adapter.detailView), this.result.message);
  }

}
