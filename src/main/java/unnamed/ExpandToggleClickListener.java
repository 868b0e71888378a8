/*
 * Toggles the spec panel from its expand button. Clicks are ignored while isLiked is set, which
 * ExpandAnimationTask does for the length of its run. A true flag opens the panel with step 15 and
 * turns the image to 180 degrees; otherwise the panel closes with step -22, which skips the
 * bounce, and the image turns to 360.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.View.OnClickListener;

import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

public final class ExpandToggleClickListener
  implements OnClickListener
{
  private WeShopDetailPageView detailView;

  public ExpandToggleClickListener(WeShopDetailPageView paramGoodsDetailPageView)
  {
    this.detailView = paramGoodsDetailPageView;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (WeShopDetailPageView.isLiked(this.detailView))
      return;
    if (WeShopDetailPageView.getFlag(this.detailView).booleanValue())
    {
      WeShopDetailPageView.getParamContainer(this.detailView).setVisibility(View.VISIBLE);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        WeShopDetailPageView.getExpandImage(this.detailView).setRotation(180.0F);
      new ExpandAnimationTask(this.detailView).execute(new Integer[] { Integer.valueOf(Math.abs(WeShopDetailPageView.getParamContainer(this.detailView).getHeight())), Integer.valueOf(15) });
    }
    else
    {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        WeShopDetailPageView.getExpandImage(this.detailView).setRotation(360.0F);
      // Visibility is left alone here; the task hides the container when the closing run ends.
      new ExpandAnimationTask(this.detailView).execute(new Integer[] { Integer.valueOf(Math.abs(WeShopDetailPageView.getParamContainer(this.detailView).getHeight())), Integer.valueOf(-22) });
    }
  }

}
