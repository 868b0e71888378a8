/*
 * Layout listener that sizes the detail page's cover image to the first product picture's aspect
 * ratio at the view's current width, with FIT_XY stretching the image to fill it.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

public final class ImageScaleLayoutListener
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  private WeShopDetailPageView detailView;

  public ImageScaleLayoutListener(WeShopDetailPageView paramWeShopDetailPageView)
  {
    this.detailView = paramWeShopDetailPageView;
  }

  public final void onGlobalLayout()
  {
    // Example: an 800 by 600 picture in a 400-pixel-wide view gives a height of 600 * 400 / 800 =
    // 300, and integer division truncates any fraction.
    WeShopDetailPageView.getCoverImage(this.detailView).setScaleType(ImageView.ScaleType.FIT_XY);
    // Keep the first picture's aspect ratio at the current width
    WeShopDetailPageView.getCoverImage(this.detailView).getLayoutParams().height = WeShopDetailPageView.getDetailData(this.detailView).itemDetails.pictures.get(0).height * WeShopDetailPageView.getCoverImage(this.detailView).getWidth() / WeShopDetailPageView.getDetailData(this.detailView).itemDetails.pictures.get(0).width;
  }
}
