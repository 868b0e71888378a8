/*
 * Holds one share cell's icon and label views so ShareGridAdapter can reuse them. The activity
 * argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import www.ml43jianfei.client1088793.ShareActivity;

public final class ShareGridHolder {
    ImageView icon;
    TextView label;

    ShareGridHolder(ShareActivity activity) {
    }
}
