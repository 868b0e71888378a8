/*
 * On destroy, stops the location client if one exists and then destroys the map view shared
 * through CListMapView.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.CListMapView;

public final class MapDestroyCallback implements DestroyCallback {

	private CListMapView mapView;

	public MapDestroyCallback(CListMapView cListMapView) {
		mapView = cListMapView;
	}

	@Override
	public final void onDestroy() {
		if (CListMapView.getLocationClient(mapView) != null) {
			CListMapView.getLocationClient(mapView).stop();
		}
		CListMapView.getMapView().destroy();
	}

}
