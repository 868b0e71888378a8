/*
 * Touch listener that gives a ModuleAdapter cell the pressed colour on touch-down and restores its
 * resting background on any later non-move action. For grid cells the resting colour is the
 * unpressed nav colour. For list rows it repeats getView's background steps: applyItemStyle, then
 * parity striping for types 8 and 9. It returns false so the view still processes the event and
 * clicks still fire.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.component.ModulePageLayout;

final class ModuleAdapterTouchListener implements View.OnTouchListener {
    /**
     * The row position at bind time. Only its parity is used, for background types 8 and 9.
     */
    private int position;
    private ModuleAdapter adapter;

    ModuleAdapterTouchListener(ModuleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Action 0 is a press. Action 2, a move, is ignored so the pressed colour holds while the
        // finger moves. Every other action, such as up or cancel, restores the background.
        if (event.getAction() == 0)
            view.setBackgroundColor(
                    view.getResources().getColor(R.color.navitempressColor));
        else if (event.getAction() != 2) {
            if (this.adapter.gridMode)
                view.setBackgroundColor(
                        view.getResources().getColor(R.color.navitemunpressColor));
            else {
                // A non-zero type first gets the unpressed colour, then applyItemStyle and
                // striping overwrite it as the style requires. Striping uses the position given
                // when the listener was created.
                if (this.adapter.style.bgColorType != 0)
                    view.setBackgroundColor(
                            view.getResources().getColor(R.color.navitemunpressColor));
                // applyItemStyle runs for every type, including 0. Its returned text colour is not
                // applied here.
                ModulePageLayout.applyItemStyle(this.adapter.pageLayout, view, this.adapter.style.bgColorType);
                // For example, under type 9, a row bound at position 3 returns to altOddRowColor.
                if (this.adapter.style.bgColorType > 7) {
                    if (this.adapter.style.bgColorType == 8) {
                        if (this.position % 2 == 0)
                            view.setBackgroundColor(
                                    ModulePageLayout.getColors(this.adapter.pageLayout).evenRowColor);
                        else view.setBackgroundColor(
                                ModulePageLayout.getColors(this.adapter.pageLayout).oddRowColor);
                    } else if (this.adapter.style.bgColorType == 9) {
                        if (this.position % 2 == 0)
                            view.setBackgroundColor(
                                    ModulePageLayout.getColors(this.adapter.pageLayout).altEvenRowColor);
                        else {
                            view.setBackgroundColor(
                                    ModulePageLayout.getColors(this.adapter.pageLayout).altOddRowColor);
                        }
                    }
                }
            }
        }
        return false;
    }
}
