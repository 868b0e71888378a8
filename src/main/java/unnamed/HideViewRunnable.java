/*
 * Runnable that sets the activity's tipLayout to GONE when run, the same action
 * HideViewClickListener performs on a click.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.BaseActivity;

public final class HideViewRunnable
  implements Runnable
{
  private BaseActivity activity;

  public HideViewRunnable(BaseActivity paramBaseActivity)
  {
    this.activity = paramBaseActivity;
  }

  @Override
  public final void run()
  {
    this.activity.tipLayout.setVisibility(View.GONE);
  }
}
