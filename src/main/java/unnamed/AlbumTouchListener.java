/*
 * TouchCallback for the album that hides the menu bar on every event. It treats a press and
 * release within 5 pixels on both axes as a tap, which finishes the activity.
 */
package unnamed;

import android.view.MotionEvent;

import www.ml43jianfei.client1088793.AlbumActivity;

public final class AlbumTouchListener
  implements TouchCallback
{
  private AlbumActivity activity;

  public AlbumTouchListener(AlbumActivity paramAlbumActivity)
  {
    this.activity = paramAlbumActivity;
  }

  @Override
  public final void onTouchEvent(MotionEvent paramMotionEvent) {
    this.activity.hideMenuBar();
    // Action 0 is ACTION_DOWN; the press point is stored on the activity so it can be compared
    // when the finger lifts.
    if (paramMotionEvent.getAction() == 0) {
      AlbumActivity.setDownX(this.activity, paramMotionEvent.getX());
      AlbumActivity.setDownY(this.activity, paramMotionEvent.getY());
    }
    // a tap that barely moved closes the album
    if ((paramMotionEvent.getAction() == 1) && (Math.abs(AlbumActivity.getDownX(this.activity) - paramMotionEvent.getX()) < 5.0F) && (Math.abs(AlbumActivity.getDownY(this.activity) - paramMotionEvent.getY()) < 5.0F)) {
      // Action 1 is ACTION_UP. A press at (100,200) and release at (103,198) differ by 3 and 2, so
      // this runs; a move of 5 or more pixels on either axis does not.
      this.activity.finish();
    }
  }
}
