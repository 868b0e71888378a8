/*
 * Gives list rows press feedback. ACTION_DOWN paints the press color, ACTION_MOVE keeps it, and
 * every other action restores listcolor1.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import www.ml43jianfei.client1088793.R;

final class PressHighlightTouchListener implements View.OnTouchListener
{
	// construction
	PressHighlightTouchListener(ListItemAdapter adapter)
	{
	}
	
	
	// implements View.OnTouchListener
	public final boolean onTouch(View v, MotionEvent event)
	{
		if(event.getAction() == MotionEvent.ACTION_DOWN)
		{
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
		}
		else if(event.getAction() == MotionEvent.ACTION_MOVE)
		{
			; 			// do nothing
		}
		else
		{
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
		}
		
		// Returning false leaves the event unconsumed, so the row's click listener still receives
		// the tap.
		return false;
	}
}
