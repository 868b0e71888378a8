/*
 * Gallery selection listener that lets touchView take touches only while the first picture is
 * selected. It also sets the counter text to the 1-based position over the picture count.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import www.ml43jianfei.client1088793.AlbumActivity;

final class AlbumItemListener
  implements AdapterView.OnItemSelectedListener
{
  private AlbumLayout layout;

  /**
   * The activity argument is not kept; the activity is reached through the layout instead.
   */
  AlbumItemListener(AlbumLayout paramAlbumLayout, AlbumActivity paramAlbumActivity)
  {
    this.layout = paramAlbumLayout;
  }

  @Override
  public final void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
    if (paramInt == 0)
      this.layout.activity.touchView.setTouchable(true);
    else {
      this.layout.activity.touchView.setTouchable(false);
    }
    // For example, selecting index 2 of 5 pictures shows "3/5".
    AlbumActivity.getNumberView(this.layout.activity).setText(paramInt + 1 + "/" + AlbumActivity.getPicList(this.layout.activity).length);
  }

  @Override
  public final void onNothingSelected(AdapterView<?> paramAdapterView)
  {
  }
}
