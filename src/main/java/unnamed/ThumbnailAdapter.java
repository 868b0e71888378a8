/*
 * Shows the favorites users as square avatar images, each one eighth of the favorites layout's
 * width on a side. Each LikeUser's avatar URL is loaded through the activity's resourceManager
 * into its ImageView at that size.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

public final class ThumbnailAdapter extends BaseAdapter
{
  private WeShopDetailPageView detailView;
  private ArrayList items;

  public ThumbnailAdapter(WeShopDetailPageView paramGoodsDetailPageView, ArrayList paramArrayList)
  {
    this.detailView = paramGoodsDetailPageView;
    this.items = paramArrayList;
  }

  @Override
  public final int getCount()
  {
    return items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    LikeUser localUserRecord = (LikeUser)items.get(paramInt);
    View convertView;
    // A null item returns paramView unbound.
    if (localUserRecord == null)
    {
      convertView = paramView;
    }
    else
    {
      // A new ImageView is made on every call, and paramView is not reused for non-null items.
      convertView = (new ImageView(WeShopDetailPageView.getActivity(detailView)));
      // For example, a favorites layout 800 px wide gives 100 by 100 px cells.
      convertView.setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getFavLayout(detailView).getWidth() / 8, WeShopDetailPageView.getFavLayout(detailView).getWidth() / 8));
      WeShopDetailPageView.getActivity(detailView).resourceManager.display(WeShopDetailPageView.getActivity(detailView), localUserRecord.avatarUrl, (ImageView)convertView, WeShopDetailPageView.getFavLayout(detailView).getWidth() / 8, WeShopDetailPageView.getFavLayout(detailView).getWidth() / 8, null, 0);
    }
    return convertView;
  }

}
