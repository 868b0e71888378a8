/*
 * Save-state callback that writes the shared map view's state into the given bundle; the
 * constructor argument is not kept.
 */
package unnamed;

import android.os.Bundle;

import www.ml43jianfei.client1088793.view.CListMapView;

public final class MapSaveStateCallback implements SaveStateCallback {

    public MapSaveStateCallback(CListMapView cListMapView) {
    }

    @Override
    public final void saveState(Bundle bundle) {
        CListMapView.getMapView().onSaveInstanceState(bundle);
    }
}
