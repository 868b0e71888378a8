/*
 * Shows a shake page in one of four panels, chosen once by the page's type, and refreshes that
 * panel each time a load succeeds. Each shake goes to onShake, which starts the shared load task
 * on a new thread unless the loading flag shows one already running. Results return to the UI
 * thread only through the handler: updateTask fills the panel, and PromptDialogTask reports a
 * failed load. The loading flag, the stored result and the current item are shared state. The
 * helper classes read and change them, and every view, through the static accessors.
 */
package www.ml43jianfei.client1088793.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.BaseItem;
import unnamed.ListInfo;
import unnamed.PromptDialogTask;
import unnamed.ShakeDetector;
import unnamed.ShakeLoadTask;
import unnamed.ShakeStartCallback;
import unnamed.ShakeStopCallback;
import unnamed.ShakeUiUpdater;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;

/**
 * Shake page (templates 11 goods, 12 post, 18 user, 19 picture): each shake of the device loads one
 * random item of the page's list and shows it in the panel of the page's type; a tap on it opens
 * the item's first action.
 */
public class CShakeView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private ListInfo result;
	private BaseItem currentItem;
	/**
	 * Half the screen width, set in init; for a 720-pixel-wide screen this is 360.
	 */
	private int imageSize;
	/**
	 * Set in onShake before a load thread starts. Only onLoadFailed and setLoading clear it, so
	 * while it is true each further shake is dropped.
	 */
	private boolean loading = false;
	/**
	 * Created and started in init, and stopped when the view leaves its window.
	 */
	private ShakeDetector shakeDetector;
	/**
	 * Bound to the thread that builds the view; load threads post their results through it so that
	 * views are touched only on that thread.
	 */
	private Handler handler = new Handler();
	/**
	 * A single Runnable shared by all loads; each shake runs it on a fresh Thread.
	 */
	private Runnable loadTask = new ShakeLoadTask(this);
	private Runnable updateTask = new ShakeUiUpdater(this);
	private View resultPanel;
	/**
	 * Of these four type panels only one is made visible by init; the other three stay GONE, but
	 * their views are still looked up and returned by the getters.
	 */
	private View goodsPanel;
	private ImageView goodsImage;
	private TextView goodsName;
	private TextView goodsPrice;
	private View postPanel;
	private ImageView postAvatar;
	private TextView postAuthor;
	private TextView postText;
	private ImageView postImage;
	private View userPanel;
	private ImageView userAvatar;
	private TextView userName;
	private ImageView userGender;
	private TextView userLocation;
	private TextView userDescription;
	private View picturePanel;
	private ImageView pictureImage;

	/**
	 * All views are looked up once here, so the helper classes reach them through the getters and
	 * never search the layout themselves.
	 */
	public CShakeView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.cshake_view, this);
		resultPanel = findViewById(R.id.shakeresult);
		goodsPanel = findViewById(R.id.shakegoods);
		goodsImage = (ImageView) findViewById(R.id.shakegoodsimage);
		goodsName = (TextView) findViewById(R.id.shakegoodsname);
		goodsPrice = (TextView) findViewById(R.id.shakegoodsprice);
		postPanel = findViewById(R.id.shakepost);
		postAvatar = (ImageView) findViewById(R.id.shakepostavatar);
		postAuthor = (TextView) findViewById(R.id.shakepostauthor);
		postText = (TextView) findViewById(R.id.shakeposttext);
		postImage = (ImageView) findViewById(R.id.shakepostimage);
		userPanel = findViewById(R.id.shakeuser);
		userAvatar = (ImageView) findViewById(R.id.shakeuseravatar);
		userName = (TextView) findViewById(R.id.shakeusername);
		userGender = (ImageView) findViewById(R.id.shakeusergender);
		userLocation = (TextView) findViewById(R.id.shakeuserlocation);
		userDescription = (TextView) findViewById(R.id.shakeuserdescription);
		picturePanel = findViewById(R.id.shakepicture);
		pictureImage = (ImageView) findViewById(R.id.shakepictureimage);
	}

	/**
	 * Shows the panel of actionItem's type and starts listening for shakes, also after each resume
	 * of the activity until it ends.
	 */
	public final void init(BaseActivity activity, ActionItem actionItem) {
		this.activity = activity;
		this.actionItem = actionItem;
		imageSize = activity.screenWidth / 2;
		// Type 12, for example, shows only the post panel. A type other than 11, 12, 18 or 19
		// leaves all four panels hidden.
		goodsPanel.setVisibility(actionItem.displayType == 11 ? VISIBLE : GONE);
		postPanel.setVisibility(actionItem.displayType == 12 ? VISIBLE : GONE);
		userPanel.setVisibility(actionItem.displayType == 18 ? VISIBLE : GONE);
		picturePanel.setVisibility(actionItem.displayType == 19 ? VISIBLE : GONE);
		// Only the title is set; null stands for the list, and this page has none.
		activity.setTitleAndList(actionItem.title, null);
		// With no refresher, the menu's refresh has nothing to reload on this page.
		activity.menuBar.setRefresher(null);
		shakeDetector = new ShakeDetector(activity, this);
		activity.setLoadListener(new ShakeStartCallback(this));
		activity.setDestroyListener(new ShakeStopCallback(this));
		// Started last, after the fields and the activity hooks are set, so the first shake finds
		// the page fully set up.
		shakeDetector.start();
	}

	/**
	 * Another sub-tab's page took this one's place (the activity's resume and destroy hooks are
	 * that page's now): shakes are no longer this page's to answer.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Without this, shakes would keep reaching a page that is no longer shown.
		shakeDetector.stop();
	}

	/**
	 * A shake: loads an item unless one is loading.
	 */
	public static void onShake(CShakeView view) {
		// The check and the set happen together before the thread starts, so a quick second shake
		// sees loading true and starts no second load.
		if (!view.loading) {
			view.loading = true;
			new Thread(view.loadTask).start();
		}
	}

	/**
	 * Called on the load task's thread when no item came: says so and waits for the next shake.
	 */
	public final void onLoadFailed() {
		// Cleared before the prompt is posted, so a shake made while the prompt shows can start a
		// new load.
		loading = false;
		// Posted rather than run here because this runs on the load thread and the prompt is a
		// view.
		handler.post(new PromptDialogTask(this));
	}

	public static ShakeDetector getShakeDetector(CShakeView view) {
		return view.shakeDetector;
	}

	public static BaseActivity getActivity(CShakeView view) {
		return view.activity;
	}

	public static String getRequestUrl(CShakeView view) {
		// The page action's sourceId is the address each shake loads from.
		return view.actionItem.sourceId;
	}

	/**
	 * One of the four types 11, 12, 18 or 19 for which init shows a panel.
	 */
	public static int getItemType(CShakeView view) {
		return view.actionItem.displayType;
	}

	public static int getImageSize(CShakeView view) {
		return view.imageSize;
	}

	public static ListInfo getResult(CShakeView view) {
		return view.result;
	}

	public static void setResult(CShakeView view, ListInfo result) {
		view.result = result;
	}

	public static BaseItem getCurrentItem(CShakeView view) {
		return view.currentItem;
	}

	public static void setCurrentItem(CShakeView view, BaseItem item) {
		view.currentItem = item;
	}

	/**
	 * Apart from onLoadFailed, this is the only way to clear the flag, so a successful load must
	 * call it or later shakes are ignored.
	 */
	public static void setLoading(CShakeView view, boolean loading) {
		view.loading = loading;
	}

	public static Handler getHandler(CShakeView view) {
		return view.handler;
	}

	public static Runnable getUpdateTask(CShakeView view) {
		return view.updateTask;
	}

	public static View getResultPanel(CShakeView view) {
		return view.resultPanel;
	}

	public static View getGoodsPanel(CShakeView view) {
		return view.goodsPanel;
	}

	public static ImageView getGoodsImage(CShakeView view) {
		return view.goodsImage;
	}

	public static TextView getGoodsName(CShakeView view) {
		return view.goodsName;
	}

	public static TextView getGoodsPrice(CShakeView view) {
		return view.goodsPrice;
	}

	public static View getPostPanel(CShakeView view) {
		return view.postPanel;
	}

	public static ImageView getPostAvatar(CShakeView view) {
		return view.postAvatar;
	}

	public static TextView getPostAuthor(CShakeView view) {
		return view.postAuthor;
	}

	public static TextView getPostText(CShakeView view) {
		return view.postText;
	}

	public static ImageView getPostImage(CShakeView view) {
		return view.postImage;
	}

	public static View getUserPanel(CShakeView view) {
		return view.userPanel;
	}

	public static ImageView getUserAvatar(CShakeView view) {
		return view.userAvatar;
	}

	public static TextView getUserName(CShakeView view) {
		return view.userName;
	}

	public static ImageView getUserGender(CShakeView view) {
		return view.userGender;
	}

	public static TextView getUserLocation(CShakeView view) {
		return view.userLocation;
	}

	public static TextView getUserDescription(CShakeView view) {
		return view.userDescription;
	}

	public static View getPicturePanel(CShakeView view) {
		return view.picturePanel;
	}

	public static ImageView getPictureImage(CShakeView view) {
		return view.pictureImage;
	}
}
