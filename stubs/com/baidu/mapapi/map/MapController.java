/*
 * Stand-in for the Baidu map SDK's MapController (com.baidu.mapapi.map), which no registry serves:
 * sets the centre and zoom of its MapView; animateTo moves at once and then sends its message.
 */
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setZoom(int zoom) {
		mapView.zoom = zoom;
		mapView.refresh();
	}

	public void setCenter(GeoPoint point) {
		mapView.center = point;
		mapView.refresh();
	}

	/** Whether taps on the map reach the overlays. */
	public void enableClick(boolean enabled) {
		mapView.clickEnabled = enabled;
	}

	public void animateTo(GeoPoint point, Message done) {
		setCenter(point);
		if (done != null && done.getTarget() != null) {
			done.sendToTarget();
		}
	}
}
