package www.ml43jianfei.client1088793.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ImageLoader;
import unnamed.MenuBarAdapter2;
import unnamed.MenuBarAnimationListener;
import unnamed.MenuBarAnimationListener2;
import unnamed.MenuClickListener;
import unnamed.ReloadCallback;
import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;

/**
 * The page menu at the foot of BaseActivity: a grid of the page's menu items that slides up when
 * shown and down when hidden. It starts hidden, and a page without menu items never shows it.
 */
public class BaseMenuBar extends LinearLayout {
	private GridView gridView;
	private BaseAdapter adapter;
	private ImageLoader imageLoader;
	/**
	 * What the refresh item (action 102) runs; the page showing sets it.
	 */
	private ReloadCallback refresher;
	private boolean menuVisible = false;
	private boolean animating = false;
	private Animation hideAnimation;

	public BaseMenuBar(Context context) {
		super(context);
		init(context);
	}

	public BaseMenuBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		inflate(context, R.layout.base_menu_bar, this);
		gridView = (GridView) findViewById(R.id.basemenubar_grid);
		((ImageView) findViewById(R.id.basemenubar_handle)).setOnClickListener(new MenuClickListener(this));
		setVisibility(GONE);
	}

	/**
	 * Fills the menu with items (none when null); url is the picture the download item saves.
	 */
	public void setlistAdapter(BaseActivity activity, ArrayList<ActionItem> items, String url) {
		imageLoader = activity.resourceManager;
		adapter = new MenuBarAdapter2(this, activity, items != null ? items : new ArrayList<ActionItem>(), url);
		gridView.setAdapter(adapter);
		if (adapter.getCount() == 0) {
			hide();
		}
	}

	/**
	 * Fills the menu from a page's own adapter (the image viewer's MenuBarAdapter).
	 */
	public void setAdapter(BaseAdapter adapter) {
		this.adapter = adapter;
		gridView.setAdapter(adapter);
		if (adapter.getCount() == 0) {
			hide();
		}
	}

	public void setRefresher(ReloadCallback refresher) {
		this.refresher = refresher;
	}

	public void toggle() {
		if (menuVisible) {
			hide();
		} else {
			show();
		}
	}

	public void show() {
		if (menuVisible || animating || adapter == null || adapter.getCount() == 0) {
			return;
		}
		setVisibility(VISIBLE);
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
		animation.setDuration(200);
		animation.setAnimationListener(new MenuBarAnimationListener(this));
		startAnimation(animation);
	}

	public void hide() {
		if (!menuVisible || animating) {
			return;
		}
		hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
		hideAnimation.setDuration(200);
		hideAnimation.setAnimationListener(new MenuBarAnimationListener2(this));
		startAnimation(hideAnimation);
	}

	/**
	 * Called on touches of the title bar: a hide under way is called off and the menu stays.
	 */
	public void keepVisible() {
		if (hideAnimation != null && getAnimation() == hideAnimation && !hideAnimation.hasEnded()) {
			hideAnimation.setAnimationListener(null);
			clearAnimation();
			hideAnimation = null;
			setAnimating(this, false);
		}
	}

	/**
	 * The close handle was tapped.
	 */
	public void onMenuClick() {
		hide();
	}

	public static ImageLoader getImageLoader(BaseMenuBar bar) {
		return bar.imageLoader;
	}

	public static ReloadCallback getRefresher(BaseMenuBar bar) {
		return bar.refresher;
	}

	public static void setAnimating(BaseMenuBar bar, boolean animating) {
		bar.animating = animating;
	}

	/**
	 * Marks the menu shown or hidden, and shows or removes it.
	 */
	public static void setMenuVisible(BaseMenuBar bar, boolean visible) {
		bar.menuVisible = visible;
		bar.setVisibility(visible ? VISIBLE : GONE);
	}
}
