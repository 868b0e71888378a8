/*
 * Handles a click on the map card's phone row by reading the card's telephone field and opening
 * the dialer with it.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import www.ml43jianfei.client1088793.MapCardActivity;

final class DialNumberListener implements View.OnClickListener {
    private MapCardRunnable task;

    DialNumberListener(MapCardRunnable task) {
        this.task = task;
    }

    @Override
    public final void onClick(View view) {
        String number = MapCardActivity.getCardInfo(task.activity).telephone;
        Uri uri = Uri.parse("tel:" + number);
        // ACTION_DIAL only fills in the dialer with the tel: URI, so the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        task.activity.startActivity(intent);
    }
}
