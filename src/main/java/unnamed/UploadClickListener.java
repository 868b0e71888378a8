/*
 * Retry handler for a failed picture upload. It creates an UploadTask for the row's position,
 * whose constructor at once resets that item's failed flag and progress, and then runs the task.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class UploadClickListener
  implements View.OnClickListener
{
  private EvaluationAdapter adapter;
  private int position;

  UploadClickListener(EvaluationAdapter paramEvaluationAdapter, int paramInt)
  {
    this.adapter = paramEvaluationAdapter;
    this.position = paramInt;
  }

  public final void onClick(View paramView)
  {
    UploadTask task = new UploadTask(this.adapter.evaluationView, this.position);
    // On Honeycomb and later, the task runs on a new pool with 3 core threads. Calling shutdown
    // right after submitting lets the queued task finish but accepts no more work.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
    {
      ThreadPoolExecutor pool = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
      task.executeOnExecutor(pool, new Void[0]);
      pool.shutdown();
      return;
    }
    task.execute(new Void[0]);
  }
}
