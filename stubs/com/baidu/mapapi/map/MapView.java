/*
 * Stand-in for the Baidu map SDK's MapView (com.baidu.mapapi.map), which no registry serves (the
 * real one renders map tiles from Baidu's servers). This one draws no tiles: a plain background on
 * which its overlays draw at their geo positions, and child views placed at the geo position of
 * their MapView.LayoutParams. Positions map to pixels linearly around the centre, at
 * 256 * 2^zoom pixels per 360 degrees. A tap goes to the overlays' onTap(GeoPoint, MapView), the
 * topmost first.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {
	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 12;
	boolean clickEnabled = true;
	private MapController controller = new MapController(this);
	private ArrayList<Overlay> overlays = new ArrayList<Overlay>();
	private boolean builtInZoomControls;
	private float downX;
	private float downY;

	public MapView(Context context) {
		this(context, null);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(0xFFE8E4D8);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	/** The stand-in shows no zoom buttons; the flag is kept for the saved state. */
	public void setBuiltInZoomControls(boolean on) {
		builtInZoomControls = on;
	}

	/** Places the child views again and redraws the overlays. */
	public void refresh() {
		requestLayout();
		invalidate();
	}

	public void onResume() {
		refresh();
	}

	public void destroy() {
		overlays.clear();
		removeAllViews();
	}

	public void onSaveInstanceState(Bundle state) {
		state.putInt("mapCenterLatitudeE6", center.getLatitudeE6());
		state.putInt("mapCenterLongitudeE6", center.getLongitudeE6());
		state.putInt("mapZoom", zoom);
		state.putBoolean("mapZoomControls", builtInZoomControls);
	}

	/** Pixels per microdegree at the current zoom. */
	private double scale() {
		return 256 * Math.pow(2, zoom) / 360E6;
	}

	/** Where a point lies in this view. */
	Point toPixels(GeoPoint point) {
		return new Point((int) Math.round(getWidth() / 2 + (point.getLongitudeE6() - center.getLongitudeE6()) * scale()),
				(int) Math.round(getHeight() / 2 - (point.getLatitudeE6() - center.getLatitudeE6()) * scale()));
	}

	/** The point shown at a pixel of this view. */
	GeoPoint fromPixels(float x, float y) {
		return new GeoPoint((int) Math.round(center.getLatitudeE6() - (y - getHeight() / 2) / scale()),
				(int) Math.round(center.getLongitudeE6() + (x - getWidth() / 2) / scale()));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
	}

	/**
	 * A child with a point stands above it (its bottom edge on the point), centred on it when its
	 * alignment has Gravity.CENTER_HORIZONTAL; a child without one sits at the top left.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int x = 0;
			int y = 0;
			if (child.getLayoutParams() instanceof LayoutParams && ((LayoutParams) child.getLayoutParams()).point != null) {
				LayoutParams params = (LayoutParams) child.getLayoutParams();
				Point at = toPixels(params.point);
				x = (params.alignment & Gravity.CENTER_HORIZONTAL) != 0 ? at.x - child.getMeasuredWidth() / 2 : at.x;
				y = at.y - child.getMeasuredHeight();
			}
			child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
		}
	}

	@Override
	protected void dispatchDraw(android.graphics.Canvas canvas) {
		for (Overlay overlay : overlays) {
			overlay.draw(canvas, this);
		}
		super.dispatchDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			downY = event.getY();
			return true;
		}
		int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		if (event.getAction() == MotionEvent.ACTION_UP && clickEnabled
				&& Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
			GeoPoint point = fromPixels(event.getX(), event.getY());
			for (int i = overlays.size() - 1; i >= 0; i--) {
				if (overlays.get(i).onTap(point, this)) {
					break;
				}
			}
			return true;
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null, 0);
	}

	/** A child's size and the geo point it stands at; alignment takes Gravity.CENTER_HORIZONTAL. */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public GeoPoint point;
		public int alignment;

		public LayoutParams(int width, int height, GeoPoint point, int alignment) {
			super(width, height);
			this.point = point;
			this.alignment = alignment;
		}
	}
}
