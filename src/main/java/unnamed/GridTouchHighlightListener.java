/*
 * Touch listener for shop cards: ACTION_DOWN (0) paints listcolor_press, and any action except
 * ACTION_MOVE (2) restores listcolor1. It returns false, so the card's click listener still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import www.ml43jianfei.client1088793.R;

final class GridTouchHighlightListener
    implements android.view.View.OnTouchListener
{

    GridTouchHighlightListener(GridItemAdapter adapter)
    {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent)
    {
        if(motionEvent.getAction() == 0)
            view.setBackgroundColor(view.getResources().getColor(R.color.listcolor_press));
        else
        if(motionEvent.getAction() != 2)
            view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
        return false;
    }
}
