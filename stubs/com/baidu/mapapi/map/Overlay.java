/*
 * Stand-in for the Baidu map SDK's Overlay (com.baidu.mapapi.map), which no registry serves: a
 * layer of a MapView that draws itself and may take taps on the map.
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class Overlay {

	/** Draws this layer on the map; the base draws nothing. */
	protected void draw(Canvas canvas, MapView mapView) {
	}

	/** A tap on the map at the given point; true when this layer took it. */
	public boolean onTap(GeoPoint point, MapView mapView) {
		return false;
	}
}
