/*
 * Toggles location tracking for the map view, switching the location client, the overlay's compass
 * and the locate button's icon together.
 */
package unnamed;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.CListMapView;

final class MapLocateTask implements Runnable {
    private MapLocateClickListener listener;

    MapLocateTask(MapLocateClickListener mapLocateClickListener) {
        listener = mapLocateClickListener;
    }

    @Override
    public final void run() {
        // Toggle locating on or off
        CListMapView.setLocating(this.listener.mapView,
                !CListMapView.isLocating(this.listener.mapView));
        // Turning on starts the client only if it is stopped, then prepares the location state
        // before requesting a fix, enables the compass and shows the on icon.
        if (CListMapView.isLocating(this.listener.mapView)) {
            if (!CListMapView.getLocationClient(this.listener.mapView).isStarted()) {
                CListMapView.getLocationClient(this.listener.mapView).start();
            }
            CListMapView.prepareLocation(this.listener.mapView);
            CListMapView.getLocationClient(this.listener.mapView).requestLocation();
            CListMapView.getLocationOverlay(this.listener.mapView).enableCompass();
            CListMapView.getLocateButton(this.listener.mapView).setBackgroundResource(
                    R.drawable.map_icon_location_on);
        } else {
            // Turning off stops the client only if it is running, disables the compass and shows
            // the off icon, so repeated toggles never start or stop it twice.
            if (CListMapView.getLocationClient(this.listener.mapView).isStarted()) {
                CListMapView.getLocationClient(this.listener.mapView).stop();
            }
            CListMapView.getLocationOverlay(this.listener.mapView).disableCompass();
            CListMapView.getLocateButton(this.listener.mapView).setBackgroundResource(
                    R.drawable.map_icon_location_off);
        }
    }
}
