/*
 * Fills a product page from JSON content, either from the reply that opened the page or from a
 * fresh load. init shows a reply it is handed and parses its content; when there is no reply, or
 * the content fails to parse, it calls startLoading instead. startLoading shows the progress
 * dialog and runs refreshTask on a new thread. That task ends in setUI on success or in
 * showActionMenu on failure. setUI parses a ProductDetail on the calling thread, clears the
 * loading flag and posts a CommodityDetailUpdater to the UI handler. The static getters and
 * setters let the updater and the click listeners fill the views and store what each panel opens.
 */
package www.ml43jianfei.client1088793.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionSet;
import unnamed.ApiException;
import unnamed.ApiJson;
import unnamed.CommodityDetailUpdater;
import unnamed.DetailPageLoadCallback;
import unnamed.DetailPageLoadTask;
import unnamed.DetailPageReloadCallback;
import unnamed.DialogItemClickListener;
import unnamed.GoodsItem;
import unnamed.ProductDetail;
import unnamed.StatusInfo;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;

/**
 * Commodity page (type 2, template 2): the product's picture, texts and buy button, a link panel,
 * a second button, an icon panel and a list of more goods. The page's data is the content of the
 * page reply (JSON of a ProductDetail); the menu's refresh loads the page again.
 */
public class CommodityDetailPageView extends LinearLayout {
	/**
	 * Bound to the thread that builds the view; setUI posts the page update through it from the
	 * load thread.
	 */
	private Handler handler = new Handler();
	private BaseActivity activity;
	private ActionItem actionItem;
	/** The last page reply: its title and menu go to the activity, its content fills the page. */
	private ActionSet result;
	/**
	 * Cleared by setUI and showActionMenu; apart from those, setLoading is its only writer.
	 */
	private boolean loading = false;
	/**
	 * Created in init, so startLoading and showActionMenu need init to have run first.
	 */
	private ProgressDialog progressDialog;
	/**
	 * A single Runnable shared by all loads; startLoading runs it on a fresh Thread each time.
	 */
	private Runnable refreshTask = new DetailPageLoadTask(this);

	// what the page's panels open, and the lists behind the picture and the goods
	private ActionItem productAction;
	private ActionItem linkAction;
	private ActionItem buttonAction;
	private ActionItem iconAction;
	/**
	 * Starts as a one-element array rather than an empty one, so code that reads element 0 finds
	 * an entry before any page has been shown.
	 */
	private String[] pictures = new String[] { "" };
	/**
	 * setGoods replaces this reference rather than filling the existing list.
	 */
	private ArrayList<GoodsItem> goods = new ArrayList<GoodsItem>();

	private View loadingView;
	private ImageView mainImage;
	private TextView titleView;
	private TextView subtitleView;
	private TextView priceView;
	private TextView originalPriceView;
	private TextView noticeView;
	private TextView remarkView;
	private TextView tipView;
	private View buyButton;
	private TextView buyButtonText;
	private View extraButton;
	private TextView extraButtonText;
	private View linkPanel;
	private TextView linkTitleView;
	private TextView linkContentView;
	private TextView linkNoteView;
	private View iconPanel;
	private View iconClickArea;
	private ImageView iconImage;
	private ImageView badgeImage;
	private TextView iconTitleView;
	private View goodsPanel;
	private ListView goodsListView;
	private ImageView shareButton;

	/**
	 * All views are looked up once here; the updater and the listeners reach them through the
	 * getters.
	 */
	public CommodityDetailPageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.commodity_detail_page_view, this);
		loadingView = findViewById(R.id.loadingLayout);
		mainImage = (ImageView) findViewById(R.id.mainImage);
		titleView = (TextView) findViewById(R.id.detailTitle);
		subtitleView = (TextView) findViewById(R.id.detailSubtitle);
		priceView = (TextView) findViewById(R.id.detailPrice);
		originalPriceView = (TextView) findViewById(R.id.detailOriginalPrice);
		noticeView = (TextView) findViewById(R.id.detailNotice);
		remarkView = (TextView) findViewById(R.id.detailRemark);
		tipView = (TextView) findViewById(R.id.detailTip);
		buyButton = findViewById(R.id.buyButton);
		buyButtonText = (TextView) findViewById(R.id.buyButtonText);
		extraButton = findViewById(R.id.extraButton);
		extraButtonText = (TextView) findViewById(R.id.extraButtonText);
		linkPanel = findViewById(R.id.linkPanel);
		linkTitleView = (TextView) findViewById(R.id.linkTitle);
		linkContentView = (TextView) findViewById(R.id.linkContent);
		linkNoteView = (TextView) findViewById(R.id.linkNote);
		iconPanel = findViewById(R.id.iconPanel);
		iconClickArea = findViewById(R.id.iconClickArea);
		iconImage = (ImageView) findViewById(R.id.iconImage);
		badgeImage = (ImageView) findViewById(R.id.badgeImage);
		iconTitleView = (TextView) findViewById(R.id.iconTitle);
		goodsPanel = findViewById(R.id.goodsPanel);
		goodsListView = (ListView) findViewById(R.id.goodsList);
		shareButton = (ImageView) findViewById(R.id.shareButton);
	}

	/**
	 * Shows htmlPageInfo, the reply that opened actionItem's page; without one the page is loaded.
	 */
	public final void init(BaseActivity activity, ActionItem actionItem, ActionSet htmlPageInfo) {
		this.activity = activity;
		this.actionItem = actionItem;
		this.result = htmlPageInfo;
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.loadingstring1));
		// Back and an outside touch both close the dialog, but nothing here stops the load thread,
		// which still finishes through setUI or showActionMenu.
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		// The hooks are set before any load starts, so the menu's refresh works even while the
		// first load is running.
		activity.setLoadListener(new DetailPageLoadCallback(this));
		activity.menuBar.setRefresher(new DetailPageReloadCallback(this));
		// A page opened without a reply goes straight to loading; nothing below runs in that case.
		if (htmlPageInfo == null) {
			startLoading(this, activity);
			return;
		}
		// The title and menu come from the reply before its content is parsed, so they stay even
		// when the parse fails and a load starts.
		activity.showHtmlInfo(htmlPageInfo);
		try {
			// The reply's html field carries the product's JSON, not markup.
			setUI(activity, htmlPageInfo.html);
		} catch (ApiException e) {
			e.printStackTrace();
			startLoading(this, activity);
		}
	}

	/**
	 * Reads the product from content (the page's JSON) and fills the page with it on the UI thread.
	 * Called by the load task on its own thread: the load is over.
	 */
	public final void setUI(BaseActivity activity, String content) throws ApiException {
		// Parsing runs on the caller's thread, for a load that is the load thread. If it throws,
		// loading stays unchanged and nothing is posted.
		ProductDetail detail = new ProductDetail(new ApiJson(content));
		loading = false;
		// The updater is the only step here that touches views, which is why it is posted and not
		// run directly.
		handler.post(new CommodityDetailUpdater(this, detail, activity));
	}

	/**
	 * A failed load: its message and a choice of the status actions and, unless refreshDisabled, a
	 * reload.
	 */
	public final void showActionMenu(BaseActivity activity, StatusInfo status) {
		// The load's spinner and loading panel are cleared before the choice appears, so they do
		// not stay over the page.
		loading = false;
		progressDialog.dismiss();
		loadingView.setVisibility(GONE);
		ArrayList<CharSequence> choices = new ArrayList<CharSequence>();
		for (ActionItem item : status.actions) {
			choices.add(item.title);
		}
		// Refresh comes last, so its index equals the number of status actions: with 2 actions,
		// the items are 0 and 1 for those actions and 2 for refresh. The listener gets the same
		// items array to match a tapped index to its action.
		if (!status.refreshDisabled) {
			choices.add(activity.getString(R.string.refresh));
		}
		CharSequence[] items = choices.toArray(new CharSequence[choices.size()]);
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(status.message)
				.setItems(items, new DialogItemClickListener(this, status, activity, items)).show();
	}

	/**
	 * Loads the page again on a new thread, showing the progress dialog until it is done.
	 */
	public static void startLoading(CommodityDetailPageView view, BaseActivity activity) {
		// Shows the dialog on the calling thread, so the caller must be on the UI thread; each
		// call starts a new thread.
		view.progressDialog.show();
		new Thread(view.refreshTask).start();
	}

	public static BaseActivity getActivity(CommodityDetailPageView view) {
		return view.activity;
	}

	public static ActionItem getAction(CommodityDetailPageView view) {
		return view.actionItem;
	}

	/** What the share screen shares: the page's own action. */
	public static ActionItem getShareAction(CommodityDetailPageView view) {
		return view.actionItem;
	}

	public static ActionSet getResult(CommodityDetailPageView view) {
		return view.result;
	}

	public static void setResult(CommodityDetailPageView view, ActionSet result) {
		view.result = result;
	}

	public static boolean isLoading(CommodityDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(CommodityDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	public static Handler getHandler(CommodityDetailPageView view) {
		return view.handler;
	}

	public static ProgressDialog getProgressDialog(CommodityDetailPageView view) {
		return view.progressDialog;
	}

	public static Runnable getRefreshTask(CommodityDetailPageView view) {
		return view.refreshTask;
	}

	public static ActionItem getProductAction(CommodityDetailPageView view) {
		return view.productAction;
	}

	public static void setProductAction(CommodityDetailPageView view, ActionItem action) {
		view.productAction = action;
	}

	public static ActionItem getLinkAction(CommodityDetailPageView view) {
		return view.linkAction;
	}

	public static void setLinkAction(CommodityDetailPageView view, ActionItem action) {
		view.linkAction = action;
	}

	public static ActionItem getButtonAction(CommodityDetailPageView view) {
		return view.buttonAction;
	}

	public static void setButtonAction(CommodityDetailPageView view, ActionItem action) {
		view.buttonAction = action;
	}

	public static ActionItem getIconAction(CommodityDetailPageView view) {
		return view.iconAction;
	}

	public static void setIconAction(CommodityDetailPageView view, ActionItem action) {
		view.iconAction = action;
	}

	public static String[] getPictures(CommodityDetailPageView view) {
		return view.pictures;
	}

	/**
	 * The updater stores the product's pictures here for the picture's click handling.
	 */
	public static void setPictures(CommodityDetailPageView view, String[] pictures) {
		view.pictures = pictures;
	}

	public static ArrayList<GoodsItem> getGoods(CommodityDetailPageView view) {
		return view.goods;
	}

	public static void setGoods(CommodityDetailPageView view, ArrayList<GoodsItem> goods) {
		view.goods = goods;
	}

	public static View getLoadingView(CommodityDetailPageView view) {
		return view.loadingView;
	}

	public static ImageView getMainImage(CommodityDetailPageView view) {
		return view.mainImage;
	}

	public static TextView getTitleView(CommodityDetailPageView view) {
		return view.titleView;
	}

	public static TextView getSubtitleView(CommodityDetailPageView view) {
		return view.subtitleView;
	}

	public static TextView getPriceView(CommodityDetailPageView view) {
		return view.priceView;
	}

	public static TextView getOriginalPriceView(CommodityDetailPageView view) {
		return view.originalPriceView;
	}

	public static TextView getNoticeView(CommodityDetailPageView view) {
		return view.noticeView;
	}

	public static TextView getRemarkView(CommodityDetailPageView view) {
		return view.remarkView;
	}

	public static TextView getTipView(CommodityDetailPageView view) {
		return view.tipView;
	}

	public static View getBuyButton(CommodityDetailPageView view) {
		return view.buyButton;
	}

	public static TextView getBuyButtonText(CommodityDetailPageView view) {
		return view.buyButtonText;
	}

	public static View getExtraButton(CommodityDetailPageView view) {
		return view.extraButton;
	}

	public static TextView getExtraButtonText(CommodityDetailPageView view) {
		return view.extraButtonText;
	}

	public static View getLinkPanel(CommodityDetailPageView view) {
		return view.linkPanel;
	}

	public static TextView getLinkTitleView(CommodityDetailPageView view) {
		return view.linkTitleView;
	}

	public static TextView getLinkContentView(CommodityDetailPageView view) {
		return view.linkContentView;
	}

	public static TextView getLinkNoteView(CommodityDetailPageView view) {
		return view.linkNoteView;
	}

	public static View getIconPanel(CommodityDetailPageView view) {
		return view.iconPanel;
	}

	public static View getIconClickArea(CommodityDetailPageView view) {
		return view.iconClickArea;
	}

	public static ImageView getIconImage(CommodityDetailPageView view) {
		return view.iconImage;
	}

	public static ImageView getBadgeImage(CommodityDetailPageView view) {
		return view.badgeImage;
	}

	public static TextView getIconTitleView(CommodityDetailPageView view) {
		return view.iconTitleView;
	}

	public static View getGoodsPanel(CommodityDetailPageView view) {
		return view.goodsPanel;
	}

	public static ListView getGoodsListView(CommodityDetailPageView view) {
		return view.goodsListView;
	}

	public static ImageView getShareButton(CommodityDetailPageView view) {
		return view.shareButton;
	}
}
