package unnamed;

import android.view.MotionEvent;
import android.view.View;

import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

/**
 * While the product pictures are touched, a swipe turns the pictures instead of sliding the side
 * panel open, except on the first picture, where a swipe to the right may still open the panel.
 */
public final class GalleryTouchListener implements View.OnTouchListener {
    private WeShopDetailPageView view;

    public GalleryTouchListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean first = WeShopDetailPageView.getGoodsPicture(view).getSelectedItemPosition() == 0;
        WeShopDetailPageView.getActivity(view).mainContainer.setTouchable(first);
        // Not consumed: the gallery still scrolls.
        return false;
    }
}
