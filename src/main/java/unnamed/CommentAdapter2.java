/*
 * Binds the detail page's comment list to rows. Each row is inflated once, its child views are
 * cached in a CommentViewHolder2 kept as the row's tag, and the row is then filled from a
 * CommentInfo. Empty text fields and a zero user type hide their views, so a recycled row does not
 * keep another comment's content. Each bind attaches fresh delete and reply listeners carrying the
 * comment and its position, and RemoveAnimationListener later shrinks this same list after a
 * delete.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

public final class CommentAdapter2 extends BaseAdapter
{
  /**
   * Read by the row listeners and the delete chain to reach the page.
   */
  final WeShopDetailPageView detailView;
  private LayoutInflater inflater;
  /**
   * Holds CommentInfo entries; getView casts each one.
   */
  ArrayList comments;

  public CommentAdapter2(WeShopDetailPageView paramGoodsDetailPageView, ArrayList paramArrayList)
  {
    detailView = paramGoodsDetailPageView;
    comments = paramArrayList;
    inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(detailView));
  }

  @Override
  public final int getCount()
  {
    return this.comments.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.comments.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    // The position serves as the id, so ids shift when a comment is removed.
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    CommentViewHolder2 localViewHolder;
    View convertView;
    CommentInfo cmtInfo = (CommentInfo)comments.get(paramInt);
    // A null entry is not bound; the passed-in view is returned as it is.
    if (cmtInfo == null)
    {
      convertView = paramView;
    }
    else
    {
      // Inflation and the findViewById lookups happen only for a new row; recycled rows reuse the
      // holder from the tag.
      if (paramView == null)
      {
        convertView = inflater.inflate(R.layout.shop_detailpage_comment_item, null);
        localViewHolder = new CommentViewHolder2(this);
        localViewHolder.avatarView = ((ImageView)convertView.findViewById(R.id.avatar));
        localViewHolder.nameView = ((TextView)convertView.findViewById(R.id.name));
        localViewHolder.infoView = ((ImageView)convertView.findViewById(R.id.info));
        localViewHolder.contentView = ((TextView)convertView.findViewById(R.id.content));
        localViewHolder.dateView = ((TextView)convertView.findViewById(R.id.date));
        localViewHolder.menuView = ((ImageView)convertView.findViewById(R.id.menu));
        localViewHolder.deleteView = ((TextView)convertView.findViewById(R.id.btnDelete));
        convertView.setTag(localViewHolder);
      }
      else
      {
        convertView = paramView;
        localViewHolder = (CommentViewHolder2)paramView.getTag();
      }
      
      // equals is called on each string field, so avatarUrl, userName, content and date must be
      // non-null.
      if (!cmtInfo.avatarUrl.equals(""))
      {
        localViewHolder.avatarView.setVisibility(View.VISIBLE);
        // The avatar URL asks for an image screenWidth wide and 739/1000 of that high; for
        // example, 720 px gives 720 * 739 / 1000 = 532 px.
        WeShopDetailPageView.getActivity(detailView).resourceManager.display(WeShopDetailPageView.getActivity(detailView), AddressApi.getImageUrl(WeShopDetailPageView.getActivity(detailView), cmtInfo.avatarUrl, WeShopDetailPageView.getActivity(detailView).screenWidth, WeShopDetailPageView.getActivity(detailView).screenWidth * 739 / 1000), localViewHolder.avatarView, WeShopDetailPageView.getActivity(detailView).iconBitmap, 0, 0, null, 0);
      }
      else
      {
        localViewHolder.avatarView.setVisibility(View.GONE);
      }
      if (!cmtInfo.userName.equals(""))
      {
        localViewHolder.nameView.setVisibility(View.VISIBLE);
        localViewHolder.nameView.setText(cmtInfo.userName);
      }
      else
      {
        localViewHolder.nameView.setVisibility(View.GONE);
      }
      // Type 0 hides the badge, 1 shows the shopper icon, and any other value shows the buyer
      // icon.
      if (cmtInfo.userType != 0)
      {
        localViewHolder.infoView.setVisibility(View.VISIBLE);
        if (cmtInfo.userType == 1)
          localViewHolder.infoView.setImageResource(R.drawable.icon_shoper);
        else
          localViewHolder.infoView.setImageResource(R.drawable.icon_buyer);
      }
      else
      {
        localViewHolder.infoView.setVisibility(View.GONE);
      }
      if (!cmtInfo.content.equals(""))
      {
        localViewHolder.contentView.setVisibility(View.VISIBLE);
        localViewHolder.contentView.setText(cmtInfo.content);
      }
      else
      {
        localViewHolder.contentView.setVisibility(View.GONE);
      }
      if (!cmtInfo.date.equals(""))
      {
        localViewHolder.dateView.setVisibility(View.VISIBLE);
        localViewHolder.dateView.setText(cmtInfo.date);
      }
      else
      {
        localViewHolder.dateView.setVisibility(View.GONE);
      }
      // Visibility is reset on every bind because rows are recycled.
      if (cmtInfo.deletable)
      { 
        localViewHolder.deleteView.setVisibility(View.VISIBLE);
      }
      else
      {
        localViewHolder.deleteView.setVisibility(View.GONE);
      }
      // Both listeners are recreated on each bind so that a recycled row points to its current
      // comment and position; the delete listener is set even while its button is hidden.
      localViewHolder.deleteView.setOnClickListener(new DeleteCommentClickListener(this, cmtInfo, paramInt));
      localViewHolder.menuView.setOnClickListener(new ReplyClickListener(this, cmtInfo, paramInt));
    }
    return convertView;
  }

}
