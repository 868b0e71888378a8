/*
 * Load callback that resumes the shared map view; the constructor argument is not kept.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.CListMapView;

public final class MapResumeCallback implements LoadCallback {

	public MapResumeCallback(CListMapView cListMapView) {
	}

	@Override
	public final void onLoad() {
		CListMapView.getMapView().onResume();
	}

}
