package www.ml43jianfei.client1088793;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.AlbumAdapter;
import unnamed.AlbumLayout;
import unnamed.AlbumTouchListener;
import www.ml43jianfei.client1088793.component.LayoutRelative;

/**
 * Shows the pictures of the "piclist" extra one at a time (AlbumLayout). A tap closes it; the
 * swipe that closes a page only works on the first picture, where the gallery cannot go back.
 */
public class AlbumActivity extends BaseActivity {
	private String[] picList;
	private Gallery gallery;
	private TextView numberView;
	private AlbumAdapter adapter;
	private float downX;
	private float downY;

	/**
	 * Size each picture is requested and shown at: the page area under the title bar.
	 */
	public int imageWidth;
	public int imageHeight;
	/**
	 * The page container, whose swipe-to-close is on only while the first picture shows.
	 */
	public LayoutRelative touchView;

	public static String[] getPicList(AlbumActivity albumActivity) {
		return albumActivity.picList;
	}

	public static void setPicList(AlbumActivity albumActivity, String[] picList) {
		albumActivity.picList = picList;
	}

	public static Gallery getGallery(AlbumActivity albumActivity) {
		return albumActivity.gallery;
	}

	public static void setGallery(AlbumActivity albumActivity, Gallery gallery) {
		albumActivity.gallery = gallery;
	}

	public static TextView getNumberView(AlbumActivity albumActivity) {
		return albumActivity.numberView;
	}

	public static void setNumberView(AlbumActivity albumActivity, TextView numberView) {
		albumActivity.numberView = numberView;
	}

	public static AlbumAdapter getAdapter(AlbumActivity albumActivity) {
		return albumActivity.adapter;
	}

	public static void setAdapter(AlbumActivity albumActivity, AlbumAdapter adapter) {
		albumActivity.adapter = adapter;
	}

	public static float getDownX(AlbumActivity albumActivity) {
		return albumActivity.downX;
	}

	public static void setDownX(AlbumActivity albumActivity, float downX) {
		albumActivity.downX = downX;
	}

	public static float getDownY(AlbumActivity albumActivity) {
		return albumActivity.downY;
	}

	public static void setDownY(AlbumActivity albumActivity, float downY) {
		albumActivity.downY = downY;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageWidth = screenWidth;
		// the status bar and the 48dp title bar are not the page's
		imageHeight = screenHeight - (int) (73 * displayMetrics.density);
		touchView = mainContainer;
		mainContainer.setOndispatchTouchEvent(new AlbumTouchListener(this));
		mainContainer.removeAllViews();
		mainContainer.addView(new AlbumLayout(this, this), new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
	}
}
