/*
 * Touch listener for FullListAdapter rows. ACTION_DOWN (0) paints listcolor_press, and any action
 * other than ACTION_MOVE (2) restores the alternating color for the stored position: listcolor1 if
 * odd, listcolor2 if even. It returns false, so the click listener still fires.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import www.ml43jianfei.client1088793.R;

final class FullListTouchListener
    implements android.view.View.OnTouchListener
{

    FullListTouchListener(FullListAdapter adapter, int i)
    {
        position = i;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent)
    {
        if(motionEvent.getAction() == 0)
            view.setBackgroundColor(view.getResources().getColor(R.color.listcolor_press));
        else
        if(motionEvent.getAction() != 2)
            if(position % 2 == 1)
                view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
            else
                view.setBackgroundColor(view.getResources().getColor(R.color.listcolor2));
        return false;
    }

    private int position;
}
