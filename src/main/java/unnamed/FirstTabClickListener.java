/*
 * Switches the detail page to its first tab by calling setTab with 0; the second and third tab
 * listeners pass 1 and 2 the same way.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

public final class FirstTabClickListener
  implements OnClickListener
{
  private WeShopDetailPageView detailView;

  public FirstTabClickListener(WeShopDetailPageView paramGoodsDetailPageView)
  {
    this.detailView = paramGoodsDetailPageView;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.detailView.setTab(0);
  }

}
