/*
 * List adapter for the evaluation view's picture grid. Each AlbumItem in the list becomes either
 * an add-picture cell (type 3) or a thumbnail cell showing upload progress and failure state.
 * Thumbnail cells reuse recycled views through a ViewHolder4 tag, while add cells are inflated
 * anew each time. The fail icon retries the upload through an UploadClickListener for that
 * position. UploadTask and UploadFailureRunnable change progress and failed on these same items,
 * then call notifyDataSetChanged to redraw.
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
import www.ml43jianfei.client1088793.view.WeShopEvaluationView;

public final class EvaluationAdapter
  extends BaseAdapter
{
  /**
   * Package-visible so the click listeners can reach the owning view and its activity.
   */
  final WeShopEvaluationView evaluationView;
  private ArrayList items = new ArrayList();
  private LayoutInflater inflater;

  public final Object getItem(int paramInt)
  {
    return getItemAt(paramInt);
  }

  public EvaluationAdapter(WeShopEvaluationView paramWeShopEvaluationView, ArrayList paramArrayList)
  {
    this.evaluationView = paramWeShopEvaluationView;
    // The caller's list is kept as is, so later changes to it appear on the next redraw after
    // notifyDataSetChanged.
    this.items = paramArrayList;
    this.inflater = LayoutInflater.from(WeShopEvaluationView.getActivity(paramWeShopEvaluationView));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final ArrayList getItems()
  {
    return this.items;
  }

  public final AlbumItem getItemAt(int paramInt)
  {
    return (AlbumItem)this.items.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    View localView;
    ViewHolder4 localViewHolder4;
    AlbumItem localAlbumItem = (AlbumItem)this.items.get(paramInt);
    // A null item returns the recycled view unchanged, which may itself be null.
    if (localAlbumItem == null)
    {
      localView = paramView;
    }
    else if (localAlbumItem.type == 3)
    {
      // Trailing "add picture" cell
      localView = this.inflater.inflate(R.layout.shop_evaluation_item_add, null);
      ImageView localImageView = (ImageView)localView.findViewById(R.id.add);
      localImageView.setImageResource(R.drawable.icon_addupload);
      localImageView.setOnClickListener(new AddPhotoClickListener(this));
    }
    else
    {
      // A recycled view is reused only if it carries a ViewHolder4 tag. Add cells never get a tag,
      // so they are never reused for a picture.
      if ((paramView == null) || (paramView.getTag() == null) || (!(paramView.getTag() instanceof ViewHolder4)))
      {
        localViewHolder4 = new ViewHolder4(this);
        localView = this.inflater.inflate(R.layout.shop_evaluation_item, null);
        localViewHolder4.avatar = ((ImageView)localView.findViewById(R.id.avatar));
        localViewHolder4.progress = ((TextView)localView.findViewById(R.id.progress));
        localViewHolder4.mock = localView.findViewById(R.id.mock);
        localViewHolder4.failIcon = ((ImageView)localView.findViewById(R.id.failicon));
        localView.setTag(localViewHolder4);
      }
      else
      {
        localViewHolder4 = (ViewHolder4)paramView.getTag();
        localView = paramView;
      }
      // Only type 1 items load a thumbnail, keyed by the item id as a string.
      if (localAlbumItem.type == 1)
        WeShopEvaluationView.getActivity(this.evaluationView).resourceManager.display(WeShopEvaluationView.getActivity(this.evaluationView), "" + localAlbumItem.id, localViewHolder4.avatar, null, 0, 0, null, 5);
      if (localAlbumItem.progress != 100)
      {
        localViewHolder4.progress.setVisibility(View.VISIBLE);
        localViewHolder4.mock.setVisibility(View.VISIBLE);
        localViewHolder4.progress.setText(localAlbumItem.progress + "%");
        // With an avatar height of 200 and progress 40, the overlay height is 200 * 60 / 100 =
        // 120. Any exception here, such as missing layout params, is only logged.
        try
        {
          // The overlay covers the part of the picture that is not uploaded yet
          localViewHolder4.mock.getLayoutParams().height = (localViewHolder4.avatar.getLayoutParams().height * (100 - localAlbumItem.progress) / 100);
        }
        catch (Exception localException)
        {
          localException.printStackTrace();
        }
      }
      else
      {
        localViewHolder4.progress.setVisibility(View.GONE);
        localViewHolder4.mock.setVisibility(View.GONE);
      }
      // A non-zero failed flag shows the retry icon, bound to this row's position.
      if (localAlbumItem.failed != 0)
      {
        localViewHolder4.failIcon.setVisibility(View.VISIBLE);
        localViewHolder4.failIcon.setOnClickListener(new UploadClickListener(this, paramInt));
      }
      else
      {
        localViewHolder4.failIcon.setVisibility(View.GONE);
      }
    }
    return localView;
  }
}
