/*
 * Shows the card of one map place. onCreate works out the picture size and hands the page to
 * MapInfoLayout. The static loadData reads the ShopLocation from the "mapitem" extra and posts a
 * MapCardRunnable to fill the card. The static getters and setters give those helper classes,
 * which receive the activity, access to its private views and sizes. The view fields stay null
 * until their setters are called.
 */
package www.ml43jianfei.client1088793;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.MapCardRunnable;
import unnamed.MapInfoLayout;
import unnamed.ShopLocation;

/**
 * The card of a place picked on the map (the "mapitem" extra): picture, name, transport, address
 * and a phone row that opens the dialer (MapInfoLayout, MapCardRunnable).
 */
public class MapCardActivity extends BaseActivity {
	/**
	 * Created when the activity is constructed on the main thread, so runnables posted to it run
	 * there.
	 */
	private Handler handler = new Handler();
	private ShopLocation cardInfo;
	private ImageView pictureView;
	private TextView nameView;
	private TextView vehicleView;
	private TextView addressView;
	private TextView phoneView;
	private RelativeLayout phoneLayout;
	private int pictureWidth;
	private int pictureHeight;

	public static ShopLocation getCardInfo(MapCardActivity mapCardActivity) {
		return mapCardActivity.cardInfo;
	}

	/**
	 * Takes the place from the intent and fills the card on the UI thread.
	 */
	public static void loadData(MapCardActivity mapCardActivity) {
		// Replaced on every call; it is null when the intent carries no "mapitem" extra.
		mapCardActivity.cardInfo = (ShopLocation) mapCardActivity.getIntent().getSerializableExtra("mapitem");
		// Posted rather than run directly, so the card's views are only touched on the handler's
		// thread whichever thread calls loadData.
		mapCardActivity.handler.post(new MapCardRunnable(mapCardActivity));
	}

	public static ImageView getPictureView(MapCardActivity mapCardActivity) {
		return mapCardActivity.pictureView;
	}

	public static void setPictureView(MapCardActivity mapCardActivity, ImageView pictureView) {
		mapCardActivity.pictureView = pictureView;
	}

	/**
	 * Returns the place's name view (the nameView field).
	 */
	public static TextView getTitleView(MapCardActivity mapCardActivity) {
		return mapCardActivity.nameView;
	}

	public static void setTitleView(MapCardActivity mapCardActivity, TextView titleView) {
		mapCardActivity.nameView = titleView;
	}

	public static TextView getVehicleView(MapCardActivity mapCardActivity) {
		return mapCardActivity.vehicleView;
	}

	public static void setVehicleView(MapCardActivity mapCardActivity, TextView vehicleView) {
		mapCardActivity.vehicleView = vehicleView;
	}

	public static TextView getAddressView(MapCardActivity mapCardActivity) {
		return mapCardActivity.addressView;
	}

	public static void setAddressView(MapCardActivity mapCardActivity, TextView addressView) {
		mapCardActivity.addressView = addressView;
	}

	public static TextView getPhoneView(MapCardActivity mapCardActivity) {
		return mapCardActivity.phoneView;
	}

	public static void setPhoneView(MapCardActivity mapCardActivity, TextView phoneView) {
		mapCardActivity.phoneView = phoneView;
	}

	public static RelativeLayout getPhoneLayout(MapCardActivity mapCardActivity) {
		return mapCardActivity.phoneLayout;
	}

	public static void setPhoneLayout(MapCardActivity mapCardActivity, RelativeLayout phoneLayout) {
		mapCardActivity.phoneLayout = phoneLayout;
	}

	/**
	 * Zero until onCreate has run.
	 */
	public static int getPictureWidth(MapCardActivity mapCardActivity) {
		return mapCardActivity.pictureWidth;
	}

	public static int getPictureHeight(MapCardActivity mapCardActivity) {
		return mapCardActivity.pictureHeight;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// the picture of map_info: the card's width inside its 12dp padding, 180dp high
		pictureWidth = screenWidth - (int) (24 * displayMetrics.density);
		pictureHeight = (int) (180 * displayMetrics.density);
		// BaseActivity's own content is cleared so the card layout fills the container alone.
		mainContainer.removeAllViews();
		mainContainer.addView(new MapInfoLayout(this, this), new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
	}
}
