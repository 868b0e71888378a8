/*
 * Swaps a rounded list row's background on touch so it looks pressed, then released. The shape
 * depends on the row's position: the first row gets the top shape, the last row gets the bottom
 * shape, a single row gets the fully round shape, and all others get the centre shape.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import www.ml43jianfei.client1088793.R;

final class ItemBackgroundTouchListener
        implements View.OnTouchListener {
    private OptionAdapter adapter;
    private int position;

    ItemBackgroundTouchListener(OptionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Example: with three items, position 0 uses top, 1 uses centre and 2 uses bottom;
            // with one item, position 0 is also the last and gets the round shape.
            if (position == 0) {
                if (position == adapter.items.size() - 1)
                    v.setBackgroundResource(R.drawable.roundlistview_item_round_down);
                else
                    v.setBackgroundResource(R.drawable.roundlistview_item_top_down);
            } else
                if (position == adapter.items.size() - 1)
                    v.setBackgroundResource(R.drawable.roundlistview_item_bottom_down);
                else
                    v.setBackgroundResource(R.drawable.roundlistview_item_center_down);
        } else
            if (event.getAction() != MotionEvent.ACTION_MOVE) {
                // Any action other than down or move, such as up or cancel, restores the released
                // shape.
                if (position == 0) {
                    if (position == adapter.items.size() - 1)
                        v.setBackgroundResource(R.drawable.roundlistview_item_round_up);
                    else
                        v.setBackgroundResource(R.drawable.roundlistview_item_top_up);
                } else
                    if (position == adapter.items.size() - 1)
                        v.setBackgroundResource(R.drawable.roundlistview_item_bottom_up);
                    else
                        v.setBackgroundResource(R.drawable.roundlistview_item_center_up);
            }
        // Returning false lets the touch still reach the view's click handling.
        return false;
    }
}
