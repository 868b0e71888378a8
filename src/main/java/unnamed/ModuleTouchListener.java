/*
 * Touch listener for rows built by ModuleItemAdapter. It shows the pressed colour on touch-down
 * and rebuilds the row's resting background on release or cancel. The resting background comes
 * from the adapter's config and layout through applyItemStyle and, for types 8 and 9, from
 * striping by the position given at construction.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.component.ModulePageLayout;

final class ModuleTouchListener implements View.OnTouchListener {
    private ModuleItemAdapter holder;
    private int position;

    ModuleTouchListener(ModuleItemAdapter adapter, int position) {
        this.holder = adapter;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Action 0 is a press. Action 2, a move, is skipped, so any other action, such as up or
        // cancel, resets the colour.
        if (event.getAction() == 0) {
            view.setBackgroundColor(
                    view.getResources().getColor(R.color.navitempressColor));
        } else if (event.getAction() != 2) {
            // Non-zero types first get the unpressed colour. Type 0 goes straight to
            // applyItemStyle with the pressed colour still set.
            if (this.holder.config.bgColorType != 0)
                view.setBackgroundColor(
                        view.getResources().getColor(R.color.navitemunpressColor));
            ModulePageLayout.applyItemStyle(this.holder.layout, view, this.holder.config.bgColorType);
            // Types 8 and 9 stripe rows by position parity and override what applyItemStyle set,
            // so the position passed in must match the drawn row.
            if (this.holder.config.bgColorType > 7) {
                if (this.holder.config.bgColorType == 8) {
                    if (this.position % 2 == 0)
                        view.setBackgroundColor(
                                ModulePageLayout.getColors(this.holder.layout).evenRowColor);
                    else
                        view.setBackgroundColor(
                                ModulePageLayout.getColors(this.holder.layout).oddRowColor);
                } else if (this.holder.config.bgColorType == 9) {
                    if (this.position % 2 == 0)
                        view.setBackgroundColor(
                                ModulePageLayout.getColors(this.holder.layout).altEvenRowColor);
                    else {
                        view.setBackgroundColor(
                                ModulePageLayout.getColors(this.holder.layout).altOddRowColor);
                    }
                }
            }
        }
        // Returns false so the view still handles the event and fires its click.
        return false;
    }
}
