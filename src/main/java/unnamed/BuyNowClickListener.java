/*
 * Handles the buy-now button with the same spec checks as the add-to-cart button. An unfinished
 * sku or sub-sku choice opens the spec panel or shows a toast, and an item without specs opens the
 * panel while the flag is true. Once past those checks it sends no request itself; it packs the
 * item, sku and quantity into an ActionItem of type 230 and passes that to ItemOpener with the
 * activity.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

public final class BuyNowClickListener
  implements OnClickListener
{
  private WeShopDetailPageView detailView;

  public BuyNowClickListener(WeShopDetailPageView paramGoodsDetailPageView)
  {
    this.detailView = paramGoodsDetailPageView;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Index -1 on a level the item has means that level is still unchosen.
    if (((WeShopDetailPageView.getDetailData(this.detailView).itemInfo.hasSku) && (WeShopDetailPageView.getSkuIndex(this.detailView) == -1)) || ((WeShopDetailPageView.getDetailData(this.detailView).itemInfo.hasSubSku) && (WeShopDetailPageView.getSubSkuIndex(this.detailView) == -1)))
    {
      // The panel opens with the param container's height as distance and 15 as step, and the task
      // flips the flag when done.
      if (WeShopDetailPageView.getFlag(this.detailView).booleanValue())
      {
        WeShopDetailPageView.getParamContainer(this.detailView).setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
          WeShopDetailPageView.getExpandImage(this.detailView).setRotation(180.0F);
        new ExpandAnimationTask(this.detailView).execute(new Integer[] { Integer.valueOf(Math.abs(WeShopDetailPageView.getParamContainer(this.detailView).getHeight())), Integer.valueOf(15) });
      }
      else
      {
        Toast.makeText(WeShopDetailPageView.getActivity(this.detailView), WeShopDetailPageView.getActivity(this.detailView).getResources().getString(R.string.selectsku), Toast.LENGTH_SHORT).show();
      }
    }
    else if ((!WeShopDetailPageView.getDetailData(this.detailView).itemInfo.hasSku) && (!WeShopDetailPageView.getDetailData(this.detailView).itemInfo.hasSubSku) && (WeShopDetailPageView.getFlag(this.detailView).booleanValue()))
    {
      WeShopDetailPageView.getParamContainer(this.detailView).setVisibility(View.VISIBLE);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        WeShopDetailPageView.getExpandImage(this.detailView).setRotation(180.0F);
      new ExpandAnimationTask(this.detailView).execute(new Integer[] { Integer.valueOf(Math.abs(WeShopDetailPageView.getParamContainer(this.detailView).getHeight())), Integer.valueOf(15) });
    }
    else
    {
      // Example: goods 12, sku 3 and quantity 2 give "?ItemID=12&SkuID=3&BuyCount=2"; these keys
      // differ from the cart request, which uses SkuId and Num.
      String str = "?ItemID=" + WeShopDetailPageView.getGoodsId(this.detailView) + "&SkuID=" + WeShopDetailPageView.getSkuId(this.detailView) + "&BuyCount=" + WeShopDetailPageView.getRangeView(this.detailView).getValue();
      ActionItem localActionItem = new ActionItem();
      localActionItem.actionType = 230;
      localActionItem.actionParam = str;

      // The third argument is passed as null.
      ItemOpener.launchFromContext(WeShopDetailPageView.getActivity(this.detailView), localActionItem, null);
    }
  }


}
