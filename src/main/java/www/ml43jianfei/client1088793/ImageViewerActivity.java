package www.ml43jianfei.client1088793;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AddressApi;
import unnamed.ImageChromeClient;
import unnamed.ImageViewerClickListener;
import unnamed.ImageViewerCloseListener;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageWebViewClient;
import unnamed.MenuBarAdapter;

/**
 * Shows one picture (the "SourceID" extra) at full size in a zoomable web view. Its menu offers
 * back home (action 100) and saving the picture (action 105).
 */
public class ImageViewerActivity extends BaseActivity {
	/**
	 * The picture's address as given; saving downloads the original from it.
	 */
	private String savePath;
	private WebView webView;

	public static String getSavePath(ImageViewerActivity imageViewerActivity) {
		return imageViewerActivity.savePath;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The viewer is its own page: BaseActivity must not open the ActionItem (type 11) it may
		// carry, which would start another viewer.
		getIntent().putExtra("isExtends", true);
		super.onCreate(savedInstanceState);
		savePath = getIntent().getStringExtra("SourceID");

		View page = View.inflate(this, R.layout.image_viewer, null);
		webView = (WebView) page.findViewById(R.id.imageviewer_webview);
		WebSettings settings = webView.getSettings();
		settings.setBuiltInZoomControls(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		webView.setWebViewClient(new ImageWebViewClient(this));
		webView.setWebChromeClient(new ImageChromeClient(this));
		webView.setOnTouchListener(new ImageViewerFocusTouchListener(this));
		page.setOnTouchListener(new ImageViewerTouchListener(this));
		leftButton.setOnClickListener(new ImageViewerCloseListener(this));
		menuButton.setOnClickListener(new ImageViewerClickListener(this));
		mainContainer.removeAllViews();
		mainContainer.addView(page, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

		setTitleAndList(getString(R.string.imageviewer), null);
		ArrayList<ActionItem> items = new ArrayList<ActionItem>();
		ActionItem home = new ActionItem();
		home.actionId = 100;
		items.add(home);
		ActionItem save = new ActionItem();
		save.actionId = 105;
		items.add(save);
		menuBar.setAdapter(new MenuBarAdapter(this, this, items));

		webView.loadUrl(AddressApi.getImageUrl(this, savePath, 0, 0));
	}
}
