/*
 * Touch listener that tints a row listcolor_press on ACTION_DOWN (0) and restores listcolor1 on
 * any action but ACTION_MOVE (2), such as up or cancel.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import www.ml43jianfei.client1088793.R;

final class ListItemTouchListener implements View.OnTouchListener {
    ListItemTouchListener(CListAdapter owner) {
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == 0) {
            v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
        }
        else if (event.getAction() != 2) {
            v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
        }
        // False leaves the touch unconsumed, so the row's click listener still runs.
        return false;
    }
}
