package unnamed;

import www.ml43jianfei.client1088793.view.CListMapView;

/**
 * Forwards resume to the shared map view; the passed view is not kept.
 */
public final class MapResumeCallback implements RefreshCallback {

	public MapResumeCallback(CListMapView cListMapView) {
	}

	@Override
	public final void refresh() {
		CListMapView.getMapView().onResume();
	}

}
