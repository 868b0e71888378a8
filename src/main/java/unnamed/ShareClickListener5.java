package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

public final class ShareClickListener5
  implements View.OnClickListener
{
  private WeShopDetailPageView detailView;

  public ShareClickListener5(WeShopDetailPageView paramWeShopDetailPageView)
  {
    this.detailView = paramWeShopDetailPageView;
  }

  public final void onClick(View paramView)
  {
    // Hands the detail's own action item to ItemOpener.launch, with null as the last argument.
    ItemOpener.launch(WeShopDetailPageView.getActivity(this.detailView), WeShopDetailPageView.getDetailData(this.detailView).buyActionItem, null);
  }
}
