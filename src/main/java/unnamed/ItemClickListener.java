/*
 * Click handler bound to one position that asks the activity to select that tab, passing true,
 * whenever its view is clicked.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.BaseActivity;

public final class ItemClickListener
  implements View.OnClickListener
{
  private BaseActivity activity;
  private int position;

  public ItemClickListener(BaseActivity paramBaseActivity, int paramInt)
  {
    this.activity = paramBaseActivity;
    this.position = paramInt;
  }

  @Override
  public final void onClick(View paramView) {
    activity.selectTab(this.position, true);
  }
}
