/*
 * Stand-in for the Baidu map SDK's OverlayItem (com.baidu.mapapi.map), which no registry serves: a
 * marker's position (the stand-in draws no title or snippet).
 */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class OverlayItem {
	private GeoPoint point;

	public OverlayItem(GeoPoint point, String title, String snippet) {
		this.point = point;
	}

	public GeoPoint getPoint() {
		return point;
	}
}
