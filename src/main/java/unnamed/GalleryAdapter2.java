/*
 * Supplies the gallery's images from a list of URL strings. Each item is shown in an ImageView as
 * wide as the screen and 739/1000 of that width high. Rows are inflated once with the ImageView
 * kept as the tag, and the image is loaded through the activity's resourceManager at the same size
 * that is passed to AddressApi.getImageUrl.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

public final class GalleryAdapter2 extends BaseAdapter
{

  private WeShopDetailPageView detailView;
  private List imageUrls;
  private LayoutInflater inflater;

  public GalleryAdapter2(WeShopDetailPageView paramGoodsDetailPageView, List paramList)
  {
    this.detailView = paramGoodsDetailPageView;
    this.imageUrls = paramList;
    this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(paramGoodsDetailPageView));
  }

  @Override
  public final int getCount()
  {
    return this.imageUrls.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.imageUrls.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    View convertView;
    ImageView imageView;
    if (paramView == null)
    {
      convertView = inflater.inflate(R.layout.moduleitem_gallery, null);
      imageView = (ImageView)convertView.findViewById(R.id.image);
      // The tag holds the ImageView itself rather than a holder object.
      convertView.setTag(imageView);
    }
    else
    {
      convertView = paramView;
      imageView = (ImageView)paramView.getTag();
    }
    // Layout params are set on every bind; for example, a screen 1080 px wide gives an image 1080
    // by 798 px.
    imageView.getLayoutParams().width = WeShopDetailPageView.getActivity(detailView).screenWidth;
    imageView.getLayoutParams().height = (WeShopDetailPageView.getActivity(detailView).screenWidth * 739 / 1000);
    // Center-crop fills the fixed frame and cuts off whatever does not fit the ratio.
    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    WeShopDetailPageView.getActivity(detailView).resourceManager.
            display(WeShopDetailPageView.getActivity(detailView), 
            AddressApi.getImageUrl(WeShopDetailPageView.getActivity(detailView), (String)imageUrls.get(paramInt), 
              WeShopDetailPageView.getActivity(detailView).screenWidth, 
              WeShopDetailPageView.getActivity(detailView).screenWidth * 739 / 1000), imageView, 
            WeShopDetailPageView.getActivity(detailView).iconBitmap, 0, 0, 
            null, 0);
    return convertView;
  }
}
