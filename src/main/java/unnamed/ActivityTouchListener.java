/*
 * TouchCallback that asks the given activity to hide its menu bar on every touch event, whatever
 * the event's action.
 */
package unnamed;

import android.view.MotionEvent;

import www.ml43jianfei.client1088793.BaseActivity;

public final class ActivityTouchListener implements TouchCallback
{
  private BaseActivity activity;

  public ActivityTouchListener(BaseActivity paramBaseActivity)
  {
    this.activity = paramBaseActivity;
  }

  @Override
  public final void onTouchEvent(MotionEvent paramMotionEvent) {
    activity.hideMenuBar();
  }
}
