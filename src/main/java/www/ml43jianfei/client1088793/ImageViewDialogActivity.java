package www.ml43jianfei.client1088793;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import unnamed.AddressApi;
import unnamed.DensityUtil;
import unnamed.ImageDetailClickListener;
import unnamed.ImageLoader;

/**
 * A picture (the "SourceID" extra) in a small window over the page; tapping it opens the picture
 * in the image viewer.
 */
public class ImageViewDialogActivity extends Activity {
	private String sourceId;

	public static String getSourceId(ImageViewDialogActivity imageViewDialogActivity) {
		return imageViewDialogActivity.sourceId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.activityManager.addActivity(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.image_view_dialog);
		sourceId = getIntent().getStringExtra("SourceID");

		ImageView picture = (ImageView) findViewById(R.id.imagedialog_picture);
		// four fifths of the screen's width, the height in proportion
		int width = getResources().getDisplayMetrics().widthPixels * 4 / 5;
		picture.setMaxWidth(width);
		new ImageLoader(this).display(this, AddressApi.getImageUrl(this, sourceId, width), picture,
				DensityUtil.toBitmap(DensityUtil.fromDrawable(getResources().getDrawable(R.drawable.icon))), width, 0, null, 0);
		picture.setOnClickListener(new ImageDetailClickListener(this));
	}
}
