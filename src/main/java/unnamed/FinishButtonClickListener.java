package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.WeShopFinishView;

public final class FinishButtonClickListener
  implements View.OnClickListener
{
  private WeShopFinishView finishView;

  public FinishButtonClickListener(WeShopFinishView paramWeShopFinishView)
  {
    this.finishView = paramWeShopFinishView;
  }

  /**
   * Hands action type 232, with silent turned off, to MyOrderLoadTask with the finish view's
   * activity and no further arguments.
   */
  public final void onClick(View paramView)
  {
    ActionItem localActionItem = new ActionItem();
    localActionItem.actionType = 232;
    localActionItem.silent = false;
    new MyOrderLoadTask(WeShopFinishView.getActivity(this.finishView), localActionItem, 0, null, null, null).execute();
  }
}
