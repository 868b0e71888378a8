/*
 * Runnable posted by CartCountTask that makes the count view visible and shows the task's cartInfo
 * count as its text.
 */
package unnamed;

import android.view.View;

final class CartCountUpdater
  implements Runnable
{
  private CartCountTask task;

  CartCountUpdater(CartCountTask paramCartCountTask)
  {
    this.task = paramCartCountTask;
  }

  @Override
  public final void run() {
    this.task.countView.setVisibility(View.VISIBLE);
    this.task.countView.setText("" + this.task.cartInfo.count);
  }
}
