/*
 * Opens the shop cart when clicked. Once checkLogin passes, it runs a ShopCartTask with an
 * ActionItem of type 250. If the check fails, this listener does nothing more, and exceptions are
 * only logged.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

public final class ReloadClickListener2
  implements OnClickListener
{
  private WeShopDetailPageView detailView;

  public ReloadClickListener2(WeShopDetailPageView paramGoodsDetailPageView)
  {
    this.detailView = paramGoodsDetailPageView;
  }

  @Override
  public final void onClick(View paramView)
  {
    try
    {
      if (WeShopDetailPageView.checkLogin(detailView))
      {
        ActionItem localActionItem = new ActionItem();
        localActionItem.actionType = 250;
        new ShopCartTask(WeShopDetailPageView.getActivity(this.detailView), localActionItem, 0, null, null, null).execute();
        return;
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
