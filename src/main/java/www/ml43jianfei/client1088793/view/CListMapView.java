package www.ml43jianfei.client1088793.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;

import java.util.ArrayList;

import unnamed.ListInfo;
import unnamed.MapDestroyCallback;
import unnamed.MapInitTask;
import unnamed.MapLocateClickListener;
import unnamed.MapLocationListener;
import unnamed.MapOverlay;
import unnamed.MapResumeCallback;
import unnamed.MapSaveStateCallback;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;

/**
 * Map list page (template 10 when the showMap setting is "1"): a marker at each row's location; a
 * tap on a marker shows its title, a second tap opens the row. The locate button turns the
 * device's position and compass on and off.
 */
public class CListMapView extends LinearLayout {
	/** The page's map; one page shows a map at a time. */
	private static MapView mapView;
	/** The bubble over the tapped marker. */
	private static View popupView;
	private BaseActivity activity;
	private ListInfo result;
	private MapController mapController;
	private MapOverlay itemOverlay;
	private ArrayList<OverlayItem> overlayItems = new ArrayList<OverlayItem>();
	private int selectedIndex = -1;
	private LocationClient locationClient;
	private LocationData locationData = new LocationData();
	private MyLocationOverlay locationOverlay;
	private boolean locating = false;
	private Button locateButton;
	private Handler handler = new Handler();

	public CListMapView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.clist_map_view, this);
		locateButton = (Button) findViewById(R.id.locatebtn);
	}

	/**
	 * Shows the rows of listInfo on a new map, centred on the first, and ties the map to the
	 * activity's resume, saved state and end.
	 */
	public final void init(BaseActivity activity, ListInfo listInfo) {
		this.activity = activity;
		this.result = listInfo;
		mapView = new MapView(activity);
		((FrameLayout) findViewById(R.id.mapcontainer)).addView(mapView,
				new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		mapController = mapView.getController();
		locationOverlay = new MyLocationOverlay(mapView);
		locationClient = new LocationClient(activity);
		locationClient.registerLocationListener(new MapLocationListener(this));
		locateButton.setOnClickListener(new MapLocateClickListener(this));
		activity.setLoadListener(new MapResumeCallback(this));
		activity.setSaveStateListener(new MapSaveStateCallback(this));
		activity.setDestroyListener(new MapDestroyCallback(this));
		activity.menuBar.setRefresher(null);
		activity.showListInfo(listInfo);
		if (listInfo.listItems.size() > 0) {
			new MapInitTask(this).run();
		}
	}

	public static MapView getMapView() {
		return mapView;
	}

	public static View getPopupView() {
		return popupView;
	}

	public static void setPopupView(View view) {
		popupView = view;
	}

	public static BaseActivity getActivity(CListMapView view) {
		return view.activity;
	}

	public static ListInfo getResult(CListMapView view) {
		return view.result;
	}

	public static Handler getHandler(CListMapView view) {
		return view.handler;
	}

	public static MapController getMapController(CListMapView view) {
		return view.mapController;
	}

	public static MapOverlay getItemOverlay(CListMapView view) {
		return view.itemOverlay;
	}

	public static void setItemOverlay(CListMapView view, MapOverlay overlay) {
		view.itemOverlay = overlay;
	}

	/**
	 * The markers of the rows that have a location, in the order MapOverlay made them.
	 */
	public static ArrayList<OverlayItem> getOverlayItems(CListMapView view) {
		return view.overlayItems;
	}

	/**
	 * The marker whose bubble shows, -1 for none.
	 */
	public static int getSelectedIndex(CListMapView view) {
		return view.selectedIndex;
	}

	public static void setSelectedIndex(CListMapView view, int index) {
		view.selectedIndex = index;
	}

	public static LocationClient getLocationClient(CListMapView view) {
		return view.locationClient;
	}

	public static LocationData getLocationData(CListMapView view) {
		return view.locationData;
	}

	public static MyLocationOverlay getLocationOverlay(CListMapView view) {
		return view.locationOverlay;
	}

	public static Button getLocateButton(CListMapView view) {
		return view.locateButton;
	}

	public static boolean isLocating(CListMapView view) {
		return view.locating;
	}

	public static void setLocating(CListMapView view, boolean locating) {
		view.locating = locating;
	}

	/**
	 * Puts the position layer on the map, above the markers, before a fix is asked for.
	 */
	public static void prepareLocation(CListMapView view) {
		if (!mapView.getOverlays().contains(view.locationOverlay)) {
			mapView.getOverlays().add(view.locationOverlay);
		}
	}
}
