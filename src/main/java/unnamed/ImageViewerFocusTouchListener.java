/*
 * Touch handler that keeps the viewer's menuBar visible on every touch. On press or release it
 * also gives the touched view focus if the view lacks it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import www.ml43jianfei.client1088793.ImageViewerActivity;

public final class ImageViewerFocusTouchListener
  implements View.OnTouchListener
{
  private ImageViewerActivity activity;

  public ImageViewerFocusTouchListener(ImageViewerActivity paramImageViewerActivity)
  {
    this.activity = paramImageViewerActivity;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    this.activity.menuBar.keepVisible();
    // Actions 0 and 1 are ACTION_DOWN and ACTION_UP; moves and other actions only keep the bar
    // visible.
    switch (paramMotionEvent.getAction())
    {
    case 1:
    case 0:
      if (!paramView.hasFocus()) {
        paramView.requestFocus();
      }
      break;
    }
    // Returning false leaves the event to the view's own handling.
    return false;
  }
}
