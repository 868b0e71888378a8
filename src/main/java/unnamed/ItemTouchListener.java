/*
 * Gives a city row touch feedback. On touch down the row takes the pressed colour, and on any
 * action other than move it gets back its resting colour. The resting colour depends on the
 * current level index and the row position. It returns false, so the touch is not consumed and the
 * row's click listener still runs.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopSelectCityView;

final class ItemTouchListener implements View.OnTouchListener {
    private CityListAdapter owner;
    private int position;

    ItemTouchListener(CityListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE, so up, cancel and other actions restore
        // the colour.
        if(event.getAction() == 0) {
            view.setBackgroundColor(view.getResources().getColor(R.color.listcolor_press));
        } else if(event.getAction() != 2) {
            // At level 1 only row 0 gets listcolor2. At level 2 rows 0 and 1 do, with row 1 at
            // half alpha; for example "#ff112233" becomes "#7f112233", alpha 255 to 127. Every
            // other case gets listcolor1.
            switch(WeShopSelectCityView.getCityIndex(this.owner.view)) {
                case 1:
                    if(this.position == 0) {
                        view.setBackgroundResource(R.color.listcolor2);
                    } else {
                        view.setBackgroundResource(R.color.listcolor1);
                    }
                    break;
                case 2:
                    if(this.position == 0) {
                        view.setBackgroundResource(R.color.listcolor2);
                    } else if(this.position == 1) {
                        // half-transparent variant of listcolor2
                        view.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.owner.view).getString(R.color.listcolor2).replace("#ff", "#7f")));
                    } else {
                        view.setBackgroundResource(R.color.listcolor1);
                    }
                    break;
                default:
                    view.setBackgroundResource(R.color.listcolor1);
            }
        }

        return false;
    }
}
