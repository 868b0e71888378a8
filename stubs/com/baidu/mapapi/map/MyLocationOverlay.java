/*
 * Stand-in for the Baidu map SDK's MyLocationOverlay (com.baidu.mapapi.map), which no registry
 * serves: draws the user's position as a dot and, with the compass on, a line towards the fix's
 * direction (there is no sensor).
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MyLocationOverlay extends Overlay {
	private LocationData data;
	private boolean compassEnabled;

	public MyLocationOverlay(MapView mapView) {
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public void enableCompass() {
		compassEnabled = true;
	}

	public void disableCompass() {
		compassEnabled = false;
	}

	@Override
	protected void draw(Canvas canvas, MapView mapView) {
		if (data != null) {
			Point at = mapView.toPixels(new GeoPoint((int) (data.latitude * 1E6), (int) (data.longitude * 1E6)));
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(0xFF1E88E5);
			float radius = 8 * mapView.getResources().getDisplayMetrics().density;
			canvas.drawCircle(at.x, at.y, radius, paint);
			if (compassEnabled) {
				paint.setStrokeWidth(radius / 3);
				double heading = Math.toRadians(data.direction);
				canvas.drawLine(at.x, at.y, at.x + (float) (3 * radius * Math.sin(heading)),
						at.y - (float) (3 * radius * Math.cos(heading)), paint);
			}
		}
	}
}
