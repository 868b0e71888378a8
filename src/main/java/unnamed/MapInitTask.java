/*
 * Sets up the map for the loaded result: it centres on the first item's coordinates at zoom 14,
 * enables clicks and zoom controls, adds an overlay of the result's items drawn with the map mark,
 * and attaches a popup view. The overlay and popup are stored on CListMapView for later use, so
 * the result must be loaded before this runs.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.CListMapView;

public final class MapInitTask implements Runnable {
	private CListMapView mapView;
	
	public MapInitTask(CListMapView cListMaView) {
		mapView = cListMaView;
	}
	
	public void run() {
		// Coordinate strings become integer microdegrees, truncated: "39.9" gives 39900000. Empty
		// coordinates leave the map uncentred. Throws if there are no items or a non-empty
		// coordinate isn't numeric.
		BaseItem firstItem = (BaseItem)CListMapView.getResult(mapView).listItems.get(0);
		GeoPoint geopoint = firstItem.extra.location.latitude.equals("") || firstItem.extra.location.longitude.equals("") ? null : new GeoPoint((int)(Double.parseDouble(firstItem.extra.location.latitude) * 1000000D), (int)(Double.parseDouble(firstItem.extra.location.longitude) * 1000000D));
		// The zoom is applied even when there is no centre.
		CListMapView.getMapController(mapView).setZoom(14);
        if (geopoint != null) CListMapView.getMapController(mapView).setCenter(geopoint);
        CListMapView.getMapController(mapView).enableClick(true);
        CListMapView.getMapView().setBuiltInZoomControls(true);
		Drawable drawable = mapView.getResources().getDrawable(R.drawable.map_mark);
		// The bounds are set to the drawable's own size from the top-left corner, because a
		// drawable with empty bounds draws nothing.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		CListMapView.setItemOverlay(mapView, new MapOverlay(mapView, drawable, CListMapView.getResult(mapView).listItems, CListMapView.getMapView()));
		// The overlay is registered with the map before its items are added, and the refresh after
		// that redraws the map with them.
		CListMapView.getMapView().getOverlays().add(CListMapView.getItemOverlay(mapView));
		CListMapView.getItemOverlay(mapView).addItem(CListMapView.getOverlayItems(mapView));
		CListMapView.getMapView().refresh();
		CListMapView.setPopupView(CListMapView.getActivity(mapView).getLayoutInflater().inflate(R.layout.map_popview, null));
		// -2 is Android's WRAP_CONTENT, so the popup sizes to its content; no map point is given
		// yet.
		CListMapView.getMapView().addView(CListMapView.getPopupView(), new MapView.LayoutParams(-2, -2, null, 0));
		// The popup takes no space until it is shown.
		CListMapView.getPopupView().setVisibility(View.GONE);
	}
}
