/*
 * Receives location fixes from the location SDK, stores them in the map view's location data,
 * feeds them to the location overlay and moves the map to the new position.
 */
package unnamed;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import www.ml43jianfei.client1088793.view.CListMapView;

public final class MapLocationListener implements BDLocationListener {

    private CListMapView mapView;

    public MapLocationListener(CListMapView cListMapView) {
        mapView = cListMapView;
    }

    @Override
    public final void onReceiveLocation(BDLocation location) {
        // A null fix is ignored, and the last stored position stays in place.
        if (location != null) {
            CListMapView.getLocationData(mapView).latitude = location.getLatitude();
            CListMapView.getLocationData(mapView).longitude = location.getLongitude();
            CListMapView.getLocationData(mapView).accuracy = location.getRadius();
            CListMapView.getLocationData(mapView).direction = location.getDerect();
            CListMapView.getLocationOverlay(mapView).setData(CListMapView.getLocationData(mapView));
            CListMapView.getMapView().refresh();
            // GeoPoint takes integer microdegrees, so a latitude of 31.23 becomes 31230000, and
            // the cast drops any further digits; a handler message with what 1 is passed to
            // animateTo.
            CListMapView.getMapController(mapView).animateTo(
                    new GeoPoint((int) (CListMapView.getLocationData(mapView).latitude * 1E6),
                            (int) (CListMapView.getLocationData(mapView).longitude * 1E6)),
                    CListMapView.getHandler(mapView).obtainMessage(1));
        }
    }

    /**
     * POI results are not used.
     */
    @Override
    public final void onReceivePoi(BDLocation location) {
    }

}
