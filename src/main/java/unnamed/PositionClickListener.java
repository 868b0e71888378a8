/*
 * Click handler holding a fixed position that calls selectTab on the activity with that position
 * and true, the same effect as ItemClickListener.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.BaseActivity;

public final class PositionClickListener
  implements View.OnClickListener
{
  private BaseActivity activity;
  private int position;

  public PositionClickListener(BaseActivity paramBaseActivity, int paramInt)
  {
    this.activity = paramBaseActivity;
    this.position = paramInt;
  }

  @Override
  public final void onClick(View paramView)
  {
    activity.selectTab(this.position, true);
  }
}
