/*
 * Map marker overlay over a list of items. The constructor turns each item's text coordinates into
 * a point and registers an overlay item only when both coordinates are present. A first tap on a
 * marker moves the shared popup there and shows the item's location title; a second tap on the
 * same marker runs the item's action. A tap on the map hides the popup. Because items without
 * coordinates get no marker, itemIndex translates marker indices back to list positions.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

import www.ml43jianfei.client1088793.MapCardActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.CListMapView;

public final class MapOverlay extends ItemizedOverlay {

    private ArrayList items;
    private CListMapView mapView;
    /**
     * One slot per list item, null where latitude or longitude is empty; itemIndex relies on these
     * nulls.
     */
    private GeoPoint[] points;
    private TextView titleView;

    public MapOverlay(CListMapView cListMapView, Drawable maker,
            ArrayList arrayList, MapView localMapView) {

        super(maker, localMapView);
        mapView = cListMapView;
        items = arrayList;
        points = new GeoPoint[arrayList.size()];
        for (int i = 0; i < points.length; i++) {
            // Coordinates are decimal strings scaled to integer microdegrees, e.g. "39.9" gives
            // 39900000; a non-numeric value makes parseDouble throw from the constructor.
            if (!((BaseItem) arrayList.get(i)).extra.location.latitude.equals("")
                    && !((BaseItem) arrayList.get(i)).extra.location.longitude.equals("")) {
                points[i] = new GeoPoint(
                        (int) (1.0E6D * Double
                                .parseDouble(((BaseItem) arrayList.get(i)).extra.location.latitude)),
                        (int) (1.0E6D * Double
                                .parseDouble(((BaseItem) arrayList.get(i)).extra.location.longitude)));
                CListMapView.getOverlayItems(mapView).add(
                        new OverlayItem(points[i], "", ""));
            }
        }
    }

    @Override
    protected final boolean onTap(int index) {
        BaseItem item;
        ActionItem action;
        Intent intent;
        Bundle args;
        boolean handled = true;
        // A second tap on the selected marker opens its item, otherwise the popup moves to it
        if (CListMapView.getSelectedIndex(this.mapView) == index) {
	    	// If the item has no actions, the second tap does nothing and the marker stays
	    	// selected.
	    	item = (BaseItem) items.get(itemIndex(CListMapView.getSelectedIndex(this.mapView)));
	        if ((item.actions != null) && item.actions.size() > 0) {
	            // The first action is the fallback, and the first one flagged isDefault replaces
	            // it.
	            action = item.actions.get(0);
	            for (int i = 0; i < item.actions.size(); i++) {
	                if (item.actions.get(i).isDefault) {
	                    action = item.actions.get(i);
	                    break;
	                }
	            }
	            if (action != null) {
	                // Selection is reset so the next tap on this marker shows the popup again.
	                CListMapView.setSelectedIndex(mapView, -1);
	                // Action type 16 opens MapCardActivity with the item's location under
	                // "mapitem"; every other type goes through ItemOpener.
	                if (action.actionType == 16) {
	                    intent = new Intent(CListMapView.getActivity(this.mapView),
	                            MapCardActivity.class);
	                    intent.putExtra("isExtends", true);
	                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	                    args = new Bundle();
	                    args.putSerializable("mapitem", item.extra.location);
	                    intent.putExtras(args);
	                    CListMapView.getActivity(this.mapView).startActivity(intent);
	                } else {
	                    ItemOpener.launch(CListMapView.getActivity(this.mapView), action,
	                            null);
	                }
	            }
	        }
        } else {
        	// The popup is anchored at the marker's point at wrap-content size (-2) and titled
        	// from the matching list item.
        	GeoPoint point = CListMapView.getOverlayItems(this.mapView).get(index).getPoint();
        	CListMapView.getMapView().updateViewLayout(
        			CListMapView.getPopupView(), new MapView.LayoutParams(-2, -2, point, 1));
        	CListMapView.getPopupView().setVisibility(View.VISIBLE);
        	this.titleView = (TextView)CListMapView.getPopupView().findViewById(R.id.title);
        	this.titleView.setText(((BaseItem) items.get(itemIndex(index))).extra.location.title);
        	CListMapView.setSelectedIndex(this.mapView, index);
        }

        // Always reports the tap as handled.
        return handled;
    }

    // Maps an overlay index to the list index of the item with coordinates at that position.
    private int itemIndex(int index) {
        // Counts down over non-null points only: with points [a, null, c], index 1 passes a, skips
        // the null and returns 2; an index past the last marker gives -1.
        for (int i = 0; i < points.length; i++) {
            if (points[i] != null && index-- == 0) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final boolean onTap(GeoPoint geoPoint, MapView mapView) {
        // Hides the popup on any map tap, then lets the base class handle the tap.
        CListMapView.getPopupView().setVisibility(View.GONE);
        return super.onTap(geoPoint, mapView);
    }

}
