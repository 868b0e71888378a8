/*
 * Highlights a list row while a finger is down on it and restores listcolor1 on any other touch
 * action except a move.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import www.ml43jianfei.client1088793.R;

final class ItemPressHighlightListener
implements View.OnTouchListener
{
ItemPressHighlightListener(ItemListAdapter adapter)
{
}

public boolean onTouch(View view, MotionEvent event)
{
// 0 is MotionEvent.ACTION_DOWN and 2 is ACTION_MOVE, so the highlight lasts through dragging and
// ends on up or cancel.
if (event.getAction() == 0) {
	view.setBackgroundColor(view.getResources().getColor(R.color.listcolor_press));
 } else
  if (event.getAction() != 2)
  view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));

// Returning false leaves the event unconsumed, so the row's click listener still fires.
return false;
}
}
