/*
 * Posted to the main thread when an upload throws. It marks the item at the task's position as
 * failed with progress 0 and redraws the grid, which shows the retry icon.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopEvaluationView;

final class UploadFailureRunnable
  implements Runnable
{
  private UploadTask task;

  UploadFailureRunnable(UploadTask paramUploadTask)
  {
    this.task = paramUploadTask;
  }

  public final void run()
  {
    WeShopEvaluationView.getUploadData(this.task.evaluationView).getItemAt(this.task.position).progress = 0;
    WeShopEvaluationView.getUploadData(this.task.evaluationView).getItemAt(this.task.position).failed = 1;
    WeShopEvaluationView.getUploadData(this.task.evaluationView).notifyDataSetChanged();
  }
}
