/*
 * Handles the locate button by posting MapLocateTask to the map view's handler, which toggles
 * location tracking there.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.CListMapView;

public final class MapLocateClickListener implements View.OnClickListener {

    /**
     * Package-visible so MapLocateTask can reach the map view.
     */
    final CListMapView mapView;

    public MapLocateClickListener(CListMapView cListMapView) {
        this.mapView = cListMapView;
    }

    @Override
    public final void onClick(View v) {
        CListMapView.getHandler(this.mapView).post(new MapLocateTask(this));
    }

}
