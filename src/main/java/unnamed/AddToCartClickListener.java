/*
 * Handles the add-to-cart button on the detail page. Depending on the spec choice and the flag, it
 * opens the spec panel, asks the user to pick a spec, or shows the progress dialog and hands the
 * request to AddToCartRunnable on a new thread. The panel opens by making the param container
 * visible, turning the expand image, and running ExpandAnimationTask with the container's height
 * as distance and 15 as step.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

public final class AddToCartClickListener implements OnClickListener
{
  /**
   * Read by AddToCartRunnable through the listener it is given.
   */
  final WeShopDetailPageView detailView;

  public AddToCartClickListener(WeShopDetailPageView paramGoodsDetailPageView)
  {
    this.detailView = paramGoodsDetailPageView;
  }

  @Override
  public final void onClick(View paramView)
  {
    // True when the item has a sku or sub-sku level whose index is still -1, meaning no choice has
    // been made on that level.
    if (((WeShopDetailPageView.getDetailData(this.detailView).itemInfo.hasSku) && (WeShopDetailPageView.getSkuIndex(this.detailView) == -1)) || ((WeShopDetailPageView.getDetailData(this.detailView).itemInfo.hasSubSku) && (WeShopDetailPageView.getSubSkuIndex(this.detailView) == -1)))
    {
      // A true flag takes the opening path of ExpandAnimationTask, so the panel is shown;
      // otherwise only a toast asks for a spec.
      if (WeShopDetailPageView.getFlag(this.detailView).booleanValue())
      {
        WeShopDetailPageView.getParamContainer(this.detailView).setVisibility(View.VISIBLE);
        // setRotation exists from API 11 on, so older devices skip the turn.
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
      // An item with no spec levels still opens the panel first while the flag is true; the
      // request is sent only once the flag is false.
      WeShopDetailPageView.getParamContainer(this.detailView).setVisibility(View.VISIBLE);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        WeShopDetailPageView.getExpandImage(this.detailView).setRotation(180.0F);
      new ExpandAnimationTask(this.detailView).execute(new Integer[] { Integer.valueOf(Math.abs(WeShopDetailPageView.getParamContainer(this.detailView).getHeight())), Integer.valueOf(15) });
    }
    else
    {
      // AddToCartRunnable dismisses the dialog on every exit path of its run.
      WeShopDetailPageView.getProgressDialog(this.detailView).show();
      new Thread(new AddToCartRunnable(this)).start();
    }
  }

}
