/*
 * Click handler that finishes the given activity whenever its view is clicked, whichever view that
 * is.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.BaseActivity;

public final class FinishClickListener
  implements View.OnClickListener
{
  private BaseActivity activity;

  public FinishClickListener(BaseActivity paramBaseActivity)
  {
    this.activity = paramBaseActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    activity.finish();
  }
}
