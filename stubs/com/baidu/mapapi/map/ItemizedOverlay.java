/*
 * Stand-in for the Baidu map SDK's ItemizedOverlay (com.baidu.mapapi.map), which no registry
 * serves: markers drawn with one drawable at their items' points. A tap on the map that falls on a
 * marker (within the drawable's bounds placed at the item's point) goes to onTap(index).
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay extends Overlay {
	private Drawable marker;
	private MapView mapView;
	private ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
		this.marker = marker;
		this.mapView = mapView;
	}

	public void addItem(OverlayItem item) {
		items.add(item);
		mapView.refresh();
	}

	public void addItem(List<OverlayItem> list) {
		items.addAll(list);
		mapView.refresh();
	}

	public OverlayItem getItem(int index) {
		return items.get(index);
	}

	public int size() {
		return items.size();
	}

	/** A tap on the marker of item index; true when handled. */
	protected boolean onTap(int index) {
		return false;
	}

	/** Hands a tap on a marker to onTap(index), the topmost (last added) marker first. */
	@Override
	public boolean onTap(GeoPoint point, MapView mapView) {
		Point tap = mapView.toPixels(point);
		for (int i = items.size() - 1; i >= 0; i--) {
			Point at = mapView.toPixels(items.get(i).getPoint());
			if (marker.getBounds().contains(tap.x - at.x, tap.y - at.y)) {
				return onTap(i);
			}
		}
		return false;
	}

	@Override
	protected void draw(Canvas canvas, MapView mapView) {
		for (OverlayItem item : items) {
			Point at = mapView.toPixels(item.getPoint());
			canvas.save();
			canvas.translate(at.x, at.y);
			marker.draw(canvas);
			canvas.restore();
		}
	}
}
