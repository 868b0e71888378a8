/*
 * Fills the map card screen from the activity's card info. It loads the picture, sets the title,
 * vehicle, address and phone texts, makes the phone row open the dialer, and sets the screen
 * title. The views it writes are the ones MapInfoLayout stores on the activity.
 */
package unnamed;

import www.ml43jianfei.client1088793.MapCardActivity;

public final class MapCardRunnable implements Runnable {
    final MapCardActivity activity;

    public MapCardRunnable(MapCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The image URL is sized by the stored picture width and height, and the load goes to the
        // activity's resource manager with the picture view as its target.
        activity.resourceManager.display(activity, AddressApi.getImageUrl(activity, MapCardActivity.getCardInfo(activity).picture, MapCardActivity.getPictureWidth(activity), MapCardActivity.getPictureHeight(activity)), MapCardActivity.getPictureView(activity), activity.iconBitmap, 0, 0, null, 0);
        MapCardActivity.getTitleView(activity).setText(MapCardActivity.getCardInfo(activity).title);
        MapCardActivity.getVehicleView(activity).setText(MapCardActivity.getCardInfo(activity).vehicle);
        MapCardActivity.getAddressView(activity).setText(MapCardActivity.getCardInfo(activity).address);
        MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getCardInfo(activity).telephone);
        // DialNumberListener receives this runnable, so at tap time it can reach the activity and
        // the card's telephone.
        MapCardActivity.getPhoneLayout(activity).setOnClickListener(new DialNumberListener(this));
        activity.setTitleAndList(MapCardActivity.getCardInfo(activity).title, null);
    }
}
