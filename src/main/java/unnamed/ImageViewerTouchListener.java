/*
 * Touch handler that calls keepVisible on the viewer's menuBar for every touch and returns false,
 * so the view still gets the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import www.ml43jianfei.client1088793.ImageViewerActivity;

public final class ImageViewerTouchListener
  implements View.OnTouchListener
{
  private ImageViewerActivity activity;

  public ImageViewerTouchListener(ImageViewerActivity paramImageViewerActivity)
  {
    this.activity = paramImageViewerActivity;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    this.activity.menuBar.keepVisible();
    return false;
  }
}
