package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

/**
 * Switches the detail view to tab index 2. The other two tab listeners pass 0 and 1.
 */
public final class ThirdTabClickListener
  implements OnClickListener
{
  private WeShopDetailPageView detailView;

  public ThirdTabClickListener(WeShopDetailPageView paramGoodsDetailPageView)
  {
    this.detailView = paramGoodsDetailPageView;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.detailView.setTab(2);
  }

}
