/*
 * Inflates the map info layout into itself and stores its picture, title, vehicle, address and
 * phone views on the card activity. Only after that does it start the activity's data load.
 * Because the views are stored before loadData, code that fills them finds them already set.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import www.ml43jianfei.client1088793.MapCardActivity;
import www.ml43jianfei.client1088793.R;

public final class MapInfoLayout extends LinearLayout {
    public MapInfoLayout(MapCardActivity activity, Context context) {
        super(context);
        inflate(context, R.layout.map_info, this);

        MapCardActivity.setPictureView(activity, (ImageView) findViewById(R.id.picture));
        MapCardActivity.setTitleView(activity, (TextView) findViewById(R.id.title));
        MapCardActivity.setVehicleView(activity, (TextView) findViewById(R.id.vehicleText));
        MapCardActivity.setAddressView(activity, (TextView) findViewById(R.id.addressText));
        MapCardActivity.setPhoneView(activity, (TextView) findViewById(R.id.phonetemptext));
        MapCardActivity.setPhoneLayout(activity, (RelativeLayout) findViewById(R.id.layout_phone));

        MapCardActivity.loadData(activity);
    }
}
