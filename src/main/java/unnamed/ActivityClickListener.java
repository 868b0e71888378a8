/*
 * Click handler that forwards every click on its view to the toggle call on the given activity's
 * menuBar, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.BaseActivity;

public final class ActivityClickListener
  implements View.OnClickListener
{
  private BaseActivity activity;

  public ActivityClickListener(BaseActivity paramBaseActivity)
  {
    this.activity = paramBaseActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    activity.menuBar.toggle();
  }
}
