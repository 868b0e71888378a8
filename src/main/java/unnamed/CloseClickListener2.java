/*
 * Click handler that closes the WeShopArgueActivity it was built with, leaving the screen without
 * submitting anything.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.WeShopArgueActivity;

public final class CloseClickListener2 implements View.OnClickListener {
    private WeShopArgueActivity activity;

    public CloseClickListener2(WeShopArgueActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.finish();
    }
}
