/*
 * Touch listener that shows the pressed colour on a grid cell while a finger is down, then
 * restores the normal list colour when the gesture ends. The constructor argument is not kept.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.component.MyGridImageTextItem;

public final class GridItemTouchListener implements View.OnTouchListener {
    public GridItemTouchListener(MyGridImageTextItem item) {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Action 0 is touch-down. Actions 1, 4 and 3 (up, outside and cancel) reset the colour.
        // Moves and any other actions leave the colour unchanged.
        if (event.getAction() == 0)
            view.setBackgroundColor(
                    view.getResources().getColor(R.color.listcolor_press));
        else if ((event.getAction() == 1)
                || (event.getAction() == 4)
                || (event.getAction() == 3))
            view.setBackgroundColor(
                    view.getResources().getColor(R.color.listcolor1));
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
