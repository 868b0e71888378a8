/*
 * Touch handler that calls keepVisible on the activity's menuBar for every touch and returns
 * false, so the view still handles the event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import www.ml43jianfei.client1088793.BaseActivity;

public final class ActivityEventTouchListener
  implements View.OnTouchListener
{
  private BaseActivity activity;

  public ActivityEventTouchListener(BaseActivity paramBaseActivity) {
    this.activity = paramBaseActivity;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
    activity.menuBar.keepVisible();
    return false;
  }
}
