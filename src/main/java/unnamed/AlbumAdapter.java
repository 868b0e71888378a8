/*
 * Gallery adapter over an array of image strings. Each non-empty entry gets an ImageView from the
 * albumitem_b layout, sized to the activity's imageWidth and imageHeight. Its picture is fetched
 * through the activity's resourceManager, using a URL built by AddressApi.getImageUrl. Row views
 * are reused by keeping their ImageView in the view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import www.ml43jianfei.client1088793.AlbumActivity;
import www.ml43jianfei.client1088793.R;

public final class AlbumAdapter extends BaseAdapter
{
  private Context context;
  private LayoutInflater inflater;
  /**
   * Holds the ImageView bound by the latest getView call and is overwritten on each call, so it
   * only has meaning within that call.
   */
  private ImageView imageView;
  private String[] imageUrls;
  private AlbumActivity activity;

  public AlbumAdapter(AlbumActivity paramAlbumActivity, Context paramContext, String[] paramArrayOfString)
  {
    this.activity = paramAlbumActivity;
    this.context = paramContext;
    this.imageUrls = paramArrayOfString;
    this.inflater = ((LayoutInflater)paramContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  @Override
  public final int getCount() {
    return this.imageUrls.length;
  }

  @Override
  public final Object getItem(int paramInt) {
    return this.imageUrls[paramInt];
  }

  @Override
  public final long getItemId(int paramInt) {
    // Every item reports id 0, so item ids cannot tell entries apart.
    return 0L;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
    String str = this.imageUrls[paramInt];
    // An empty entry is left unbound; the passed view, or a fresh one if none was passed, is returned.
    if (!str.equals("")) {
      // A view passed in without a tag was inflated for an empty entry and never got an ImageView
      // tag, so a fresh view is inflated instead of reusing it.
      if ((paramView == null) || (paramView.getTag() == null)) {
        paramView = this.inflater.inflate(R.layout.albumitem_b, null);
        this.imageView = ((ImageView)paramView.findViewById(R.id.albumpic_b));
        paramView.setTag(this.imageView);
      } else {
        this.imageView = ((ImageView)paramView.getTag());
      }
      // The size is set before display, so the view and the requested image URL use the same width
      // and height.
      this.imageView.getLayoutParams().width = this.activity.imageWidth;
      this.imageView.getLayoutParams().height = this.activity.imageHeight;
      this.activity.resourceManager.display(this.context, AddressApi.getImageUrl(this.context, str, this.activity.imageWidth, this.activity.imageHeight), this.imageView, this.activity.iconBitmap, this.activity.imageWidth, this.activity.imageHeight, null, 0);
    } else if (paramView == null) {
      paramView = this.inflater.inflate(R.layout.albumitem_b, null);
    }
    return paramView;
  }
}
