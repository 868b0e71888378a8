/*
 * Click handler that sets the activity's tipLayout to GONE on any click, so the tip takes no
 * layout space.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.BaseActivity;

public final class HideViewClickListener
  implements View.OnClickListener
{
  private BaseActivity activity;

  public HideViewClickListener(BaseActivity paramBaseActivity)
  {
    this.activity = paramBaseActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.tipLayout.setVisibility(View.GONE);
  }
}
