/*
 * Focus listener that shows the pressed list colour on a grid cell while the cell holds focus.
 * When focus leaves, it restores the normal list colour. The constructor does not keep the grid
 * item it is given.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.component.MyGridImageTextItem;

public final class GridItemFocusListener implements View.OnFocusChangeListener {
    public GridItemFocusListener(MyGridImageTextItem item) {
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus)
            view.setBackgroundColor(
                    view.getResources().getColor(R.color.listcolor_press));
        else
            view.setBackgroundColor(
                    view.getResources().getColor(R.color.listcolor1));
    }
}
