/*
 * Builds a shop product detail page as a LinearLayout inflated from shop_detailpage and filled
 * from one ProductInfo2. setData binds every child view by id, keeps the activity, action and
 * product, and builds a spinner dialog. It then calls setUI, which fills prices, specs, likes,
 * comments, details, properties and related items, and attaches listener objects that each receive
 * this view. Last, setTab shows one of three tabs. Selection state such as sku indices, price and
 * the liked flag lives in fields reached through public static get and set methods. All view
 * fields stay null until setData has run.
 */
package www.ml43jianfei.client1088793.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils.TruncateAt;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import unnamed.AddressApi;
import unnamed.DensityUtil;
import unnamed.ActionItem;
import unnamed.Discount;
import unnamed.ProductInfo2;
import unnamed.AlbumOpenItemListener;
import unnamed.FocusTouchableListener;
import unnamed.ItemSelectedListener;
import unnamed.AutoPlayRunnable;
import unnamed.GalleryTouchListener;
import unnamed.FavClickListener;
import unnamed.ShareClickListener4;
import unnamed.PriceUpdateListener;
import unnamed.ActionClickListener;
import unnamed.PageSubmitClickListener;
import unnamed.PageTouchListener;
import unnamed.PictureClickListener;
import unnamed.FirstItemClickListener;
import unnamed.SecondItemClickListener;
import unnamed.ThirdItemClickListener;
import unnamed.DetailLinkClickListener;
import unnamed.GroupActionClickListener;
import unnamed.AltGroupActionClickListener;
import unnamed.DetailPageLoader;
import unnamed.TwoDimSpecClickListener;
import unnamed.OneDimSpecClickListener;
import unnamed.ImageScaleLayoutListener;
import unnamed.ShareClickListener5;
import unnamed.DismissDialogListener;
import unnamed.AddToCartClickListener;
import unnamed.ReloadClickListener2;
import unnamed.BuyNowClickListener;
import unnamed.FirstTabClickListener;
import unnamed.SecondTabClickListener;
import unnamed.ThirdTabClickListener;
import unnamed.CommentAdapter2;
import unnamed.GalleryAdapter2;
import unnamed.ExpandToggleClickListener;
import unnamed.ThumbnailAdapter;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.MyApplication;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.component.FlowLayout;
import www.ml43jianfei.client1088793.component.MyBorderTextView;
import www.ml43jianfei.client1088793.component.MyGallery;
import www.ml43jianfei.client1088793.component.MyListView;
import www.ml43jianfei.client1088793.component.MyRange;

/**
 * Lint's API-level check is suppressed for the whole class. The view must be created with a
 * Context and then given its data through setData before any other method is used.
 */
@SuppressLint("NewApi")
public class WeShopDetailPageView extends LinearLayout {
	/**
	 * A Handler built with no arguments binds to the looper of the constructing thread, normally
	 * the UI thread. getHandler hands it out so work can be posted back to that thread.
	 */
	private Handler handler = new Handler();
	
	/**
	 * Set only by setData. Code that runs before setData, including setTab and checkLogin, would
	 * dereference null.
	 */
	private BaseActivity activity;

	// 当前的tab
	private int tabIndex = 1;
	/**
	 * A boxed Boolean, initially true. It is read and written only through getFlag and setFlag.
	 */
	private Boolean flag = true;
	private boolean busy = false;
	/**
	 * -1 means no index has been stored yet. setSkuIndex and setSubSkuIndex replace these values.
	 */
	private int skuIndex = -1;
	private int subSkuIndex = -1;

	private LinearLayout outerLayout;
	private RelativeLayout innerLayout;
	private ImageView expandImage;
	private ImageView cartButton;
	private TextView buyNowButton;
	private TextView cartAddButton;
	private TextView cartCountText;
	private RelativeLayout paramContainer;
	private LinearLayout moveLayout;
	private LinearLayout tabLayout;
	private RelativeLayout commentTab;
	private RelativeLayout detailTab;
	private RelativeLayout propertyTab;
	private TextView commentTabText;
	private TextView detailTabText;
	private TextView propertyTabText;
	private View commentSelect;
	private View detailSelect;
	private View propertySelect;
	private LinearLayout commentLayout;
	private LinearLayout descLayout;
	private LinearLayout paramLayout;
	private LinearLayout inputCommentLayout;
	private LinearLayout errorLayout;
	private TextView errorText;

	private MyGallery goodsPicture;
	private LinearLayout likeLayout;
	/**
	 * Stays 0 until setSkuId stores a value.
	 */
	private long skuId = 0;
	/**
	 * Only the accessors use this field. setUI picks the like icon from detailData.itemInfo.liked,
	 * not from here.
	 */
	private boolean liked = false;
	private TextView likeText;
	private ImageView likeImage;
	private LinearLayout shareLayout;

	private LinearLayout innerLinearLayout;
	private RelativeLayout innerRelativeLayout;
	private TextView sourceText;
	private TextView priceText;
	private TextView outerBuyNowButton;

	private TextView titleText;// 商品标题
	private TextView priceView;// 商品价格
	private TextView innerOrgPriceView;// 原价

	private TextView skuLabel;
	private FlowLayout skuFlow;
	/**
	 * setUI sizes this array to skuValues before addSkuViews fills it. Slot i holds the chip for
	 * skuValues.get(i). It stays null when the item has no sku.
	 */
	private MyBorderTextView[] skuViews;
	private TextView subSkuLabel;
	private FlowLayout subSkuFlow;
	/**
	 * This is filled the same way from subSkuValues, but only when both hasSku and hasSubSku are
	 * true. Otherwise it stays null.
	 */
	private MyBorderTextView[] subSkuViews;
	private TextView skuHeaderText;
	private MyRange rangeView;
	private TextView storageText;

	private MyListView commentList;
	private LinearLayout favLayout;
	private TextView favCountText;
	private GridView favGrid;
	private RelativeLayout relatedGoodLayout;

	private ActionItem actionItem;
	/**
	 * The product shown by this view. Every section of setUI and setTab reads from it, and
	 * getDetailData exposes it.
	 */
	private ProductInfo2 detailData;
	private long goodsId;
	/**
	 * Only isInitialized and setInitialized touch this flag. It starts false.
	 */
	private boolean initialized;

	/**
	 * startTime and endTime start at 0. They change only through their static setters.
	 */
	private long startTime;
	private long endTime;
	private CommentAdapter2 commentAdapter;
	private ProgressDialog progressDialog;
	/**
	 * setUI parses this from itemInfo.price.amount when a formatted price exists. It stays 0
	 * otherwise, until setPrice replaces it.
	 */
	private double price;
	private String selectedSpec;
	private LinearLayout enterShopLayout;
	private LinearLayout messageLayout;
	private LinearLayout secondMessageLayout;
	private TextView fromLabel;
	private RelativeLayout joinSaleLayout;

	private EditText commentEdit;// 评论内容
	private TextView moreCommentText;
	private TextView reCommentText;// 发表评论

	private ImageView shopperPicImage;
	private TextView shopperNameText;
	private TextView shopperCommentText;
	private TextView freightText;
	private FlowLayout discountFlow;

	private RelativeLayout recommendFirst;
	private RelativeLayout recommendSecond;
	private RelativeLayout recommendThird;
	private TextView goodDescText;
	private ImageView goodPicImage;
	private TextView morePicText;

	/**
	 * Field initializers run after super(context), so getContext() already returns the
	 * constructor's context here.
	 */
	private InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(
			Context.INPUT_METHOD_SERVICE);

	/**
	 * The layout is inflated with this view as its root, so findViewById in setData can find its
	 * children. No child is bound here.
	 */
	public WeShopDetailPageView(Context context) {
		super(context);
		inflate(context, R.layout.shop_detailpage, this);
	}

	/**
	 * data and data.itemInfo must be non-null, because goodsId is read first. The steps run in a
	 * fixed order: views are bound, the dialog is built, setUI fills the views, and then setTab
	 * applies the current tab. setTab checks goodPicImage visibility, which setUI sets, so it must
	 * come after. Each call appends another set of spec chips, discount chips and property rows,
	 * because nothing removes earlier children.
	 */
	public final void setData(final BaseActivity baseActivity, ActionItem action, ProductInfo2 data) {
		activity = baseActivity;
		actionItem = action;
		detailData = data;
		goodsId = detailData.itemInfo.id;

		moveLayout = (LinearLayout) findViewById(R.id.moveLayout);
		paramContainer = (RelativeLayout) findViewById(R.id.param);
		titleText = (TextView) findViewById(R.id.txtTitle);
		priceView = (TextView) findViewById(R.id.tvPrice);
		innerOrgPriceView = (TextView) findViewById(R.id.tvInnerOrgPrice);
		skuLabel = (TextView) findViewById(R.id.lblSku);
		skuFlow = (FlowLayout) findViewById(R.id.flSku);
		subSkuLabel = (TextView) findViewById(R.id.lblSubSku);
		subSkuFlow = (FlowLayout) findViewById(R.id.flSubSku);
		commentLayout = (LinearLayout) findViewById(R.id.commentLayout);
		descLayout = (LinearLayout) findViewById(R.id.descLayout);
		paramLayout = (LinearLayout) findViewById(R.id.paramLayout);

		// These starting visibilities are replaced at once by setTab(tabIndex), which with the
		// initial tabIndex of 1 hides commentLayout.
		commentLayout.setVisibility(View.VISIBLE);
		descLayout.setVisibility(View.GONE);
		paramLayout.setVisibility(View.GONE);

		tabLayout = (LinearLayout) findViewById(R.id.tabLayout);
		goodsPicture = (MyGallery) findViewById(R.id.goodsPicture);
		likeLayout = (LinearLayout) findViewById(R.id.likeLayout);
		likeImage = (ImageView) findViewById(R.id.imgLike);
		likeText = (TextView) findViewById(R.id.txtLike);
		shareLayout = (LinearLayout) findViewById(R.id.shareLayout);
		commentList = (MyListView) findViewById(R.id.lvComment);
		innerLayout = (RelativeLayout) findViewById(R.id.innerLayout);
		expandImage = (ImageView) findViewById(R.id.expand);
		storageText = (TextView) findViewById(R.id.storage);
		skuHeaderText = (TextView) findViewById(R.id.lblSkuHeader);
		shopperNameText = (TextView) findViewById(R.id.txtShoperName);
		shopperCommentText = (TextView) findViewById(R.id.shoperComment);
		shopperPicImage = (ImageView) findViewById(R.id.imgShoperPic);
		relatedGoodLayout = (RelativeLayout) findViewById(R.id.relateGoodLayout);
		recommendFirst = (RelativeLayout) findViewById(R.id.recommend1);
		recommendSecond = (RelativeLayout) findViewById(R.id.recommend2);
		recommendThird = (RelativeLayout) findViewById(R.id.recommend3);
		goodDescText = (TextView) findViewById(R.id.goodDesc);
		commentTab = (RelativeLayout) findViewById(R.id.commentTab);
		detailTab = (RelativeLayout) findViewById(R.id.detailTab);
		propertyTab = (RelativeLayout) findViewById(R.id.propertyTab);
		commentTabText = (TextView) findViewById(R.id.comment);
		detailTabText = (TextView) findViewById(R.id.detail);
		propertyTabText = (TextView) findViewById(R.id.property);
		commentSelect = findViewById(R.id.commentselect);
		detailSelect = findViewById(R.id.detailselect);
		propertySelect = findViewById(R.id.propertyselect);
		errorLayout = (LinearLayout) findViewById(R.id.errorLayout);
		errorText = (TextView) findViewById(R.id.errortxt);
		goodPicImage = (ImageView) findViewById(R.id.goodPic);
		morePicText = (TextView) findViewById(R.id.morepic);
		moreCommentText = (TextView) findViewById(R.id.moreComment);
		reCommentText = (TextView) findViewById(R.id.reComment);
		
		rangeView = (MyRange) findViewById(R.id.range);
		// The quantity control is made read-only.
		rangeView.setEditable(false);
		
		cartButton = (ImageView) findViewById(R.id.btnCart);
		buyNowButton = (TextView) findViewById(R.id.btnBuyNow);
		cartAddButton = (TextView) findViewById(R.id.btnCartadd);
		cartCountText = (TextView) findViewById(R.id.cartcount);

		commentEdit = (EditText) findViewById(R.id.txtComment);
		
		favLayout = (LinearLayout) findViewById(R.id.favlayout);
		favCountText = (TextView) findViewById(R.id.favnumtxt);
		favGrid = (GridView) findViewById(R.id.favlist);

		outerLayout = (LinearLayout) findViewById(R.id.outerLayout);
		sourceText = (TextView) findViewById(R.id.txtSource);
		priceText = (TextView) findViewById(R.id.txtPrice);
		innerLinearLayout = (LinearLayout) findViewById(R.id.innerLayout1);
		innerRelativeLayout = (RelativeLayout) findViewById(R.id.innerLayout3);
		outerBuyNowButton = (TextView) findViewById(R.id.btnouterBuyNow);
		inputCommentLayout = (LinearLayout) findViewById(R.id.inputCommentLayout);
		messageLayout = (LinearLayout) findViewById(R.id.msglayout);

		fromLabel = (TextView) findViewById(R.id.lblFrom);
		joinSaleLayout = (RelativeLayout) findViewById(R.id.joinInSaleLayout);
		enterShopLayout = (LinearLayout) findViewById(R.id.enterShopLayout);
		secondMessageLayout = (LinearLayout) findViewById(R.id.message2Layout);
		freightText = (TextView) findViewById(R.id.tvFreight);
		discountFlow = (FlowLayout) findViewById(R.id.discountlayout);

		// The dialog is tied to the activity's window. It can be dismissed with back or by
		// touching outside it.
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);

		// setUI must run before setTab, because setTab's checks depend on the visibilities that
		// setUI assigns.
		setUI();
		setTab(tabIndex);

		// The activity gets a loader and a touch-dispatch listener, each built around this view.
		activity.setLoadListener(new DetailPageLoader(this));
		activity.mainContainer.setOndispatchTouchEvent(new PageTouchListener(this));
	}

	/**
	 * Sections are filled one after another from detailData. Each optional part is hidden when its
	 * data is null or empty. itemInfo.name, and ownerShop.comment and itemDetails.html when their
	 * parents exist, must be non-null because equals is called on them directly.
	 */
	public void setUI() {

		outerBuyNowButton.setOnClickListener(new ShareClickListener5(this));
		// 运费和优惠
		if (detailData.itemInfo.freight != null) {
			freightText.setVisibility(View.VISIBLE);
			if (detailData.itemInfo.freight.type > 0) {
				// A positive freight type shows the fee; otherwise the label, a colon and the
				// shipping text are joined.
				freightText.setText(detailData.itemInfo.freight.fee.format());
			} else {
				freightText.setText(activity.getString(R.string.shippingprice) + ":" + detailData.itemInfo.freight.text);
			}
		} else {
			freightText.setVisibility(View.GONE);
		}

		// Discount chips appear only for a non-empty list. An empty or null list hides the whole
		// flow.
		if (detailData.discounts != null && detailData.discounts.size() > 0) {
			discountFlow.setVisibility(View.VISIBLE);
			addDiscountViews(discountFlow, detailData.discounts);
		} else {
			discountFlow.setVisibility(View.GONE);
		}

		cartAddButton.setOnClickListener(new AddToCartClickListener(this));
		cartButton.setOnClickListener(new ReloadClickListener2(this));
		buyNowButton.setOnClickListener(new BuyNowClickListener(this));

		commentTab.setOnClickListener(new FirstTabClickListener(this));
		detailTab.setOnClickListener(new SecondTabClickListener(this));
		propertyTab.setOnClickListener(new ThirdTabClickListener(this));

		// The title shows the name followed by the notice, with only the notice coloured. For
		// example, name "Tea" with notice " new" gives "Tea new", and the span runs from index 3
		// to 7.
		if (!detailData.itemInfo.name.equals("")) {
			titleText.setVisibility(View.VISIBLE);
			String str = detailData.itemInfo.name;
			String str1 = detailData.itemInfo.notice;
			SpannableString t = new SpannableString((str + str1));
			t.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ShopNoticeFontColor)), str.length(),
					t.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			titleText.setText(t);
		} else {
			titleText.setVisibility(View.GONE);
		}

		// 初始化goodsPicture
		if (detailData.itemInfo.pictures != null) {
			// The gallery is set up only when pictures is non-null. Each call of setUI starts one
			// more AutoPlayRunnable thread.
			GalleryAdapter2 adapter = new GalleryAdapter2(this, detailData.itemInfo.pictures);

			goodsPicture.setSpacing(-1);
			goodsPicture.setOnTouchListener(new GalleryTouchListener(this));
			goodsPicture.setOnItemClickListener(new AlbumOpenItemListener(this));
			goodsPicture.setOnFocusChangeListener(new FocusTouchableListener(this));
			goodsPicture.setOnItemSelectedListener(new ItemSelectedListener(this));
			goodsPicture.setAdapter(adapter);

			new Thread(new AutoPlayRunnable(this)).start();
		}

		// 是否喜欢此商品
		if (detailData.itemInfo.liked) {
			likeImage.setImageResource(R.drawable.icon_like);
		} else {
			likeImage.setImageResource(R.drawable.icon_unlike);
		}
		updateLikeInfo();
		likeLayout.setOnClickListener(new FavClickListener(this));
		shareLayout.setOnClickListener(new ShareClickListener4(this));

		// 商品价格
		if (detailData.itemInfo.price != null && !detailData.itemInfo.price.format().equals("")) {
			priceView.setVisibility(View.VISIBLE);
			priceView.setText(detailData.itemInfo.price.format());
			price = Double.parseDouble(detailData.itemInfo.price.amount);
		} else {
			priceView.setVisibility(View.GONE);
		}

		// 商品原价
		if (detailData.itemInfo.originalPrice != null && !detailData.itemInfo.originalPrice.format().equals("")) {
			innerOrgPriceView.setVisibility(View.VISIBLE);
			innerOrgPriceView.setText(detailData.itemInfo.originalPrice.format());
			innerOrgPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 添加删除线
		} else {
			innerOrgPriceView.setVisibility(View.GONE);
		}

		// 伸缩sku显示项
		innerLayout.setOnClickListener(new ExpandToggleClickListener(this));

		// The header joins the first sku type's name with all values separated by a single
		// backslash. For example, "Color" with Red and Blue gives "Color:Red\Blue".
		if (detailData.itemInfo.hasSku) {
			skuHeaderText.setVisibility(View.VISIBLE);
			skuHeaderText.setText(detailData.itemInfo.skuTypes[0].skuName + ":");
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < detailData.itemInfo.skuValues.size(); i++) {
				if (i != 0) {
					sb.append("\\");
				}
				sb.append(detailData.itemInfo.skuValues.get(i));
			}
			skuHeaderText.setText(skuHeaderText.getText().toString() + sb);
		} else {
			skuHeaderText.setVisibility(View.GONE);
		}

		// 商品规格
		if (detailData.itemInfo.hasSku) {
			skuLabel.setText(detailData.itemInfo.skuTypes[0].skuName + ":");
			skuViews = new MyBorderTextView[detailData.itemInfo.skuValues.size()];
			addSkuViews(skuFlow, detailData.itemInfo.skuValues);

			if (detailData.itemInfo.hasSubSku) {
				subSkuLabel.setText(detailData.itemInfo.skuTypes[0].subSkuName + ":");
				subSkuViews = new MyBorderTextView[detailData.itemInfo.subSkuValues.size()];
				addSubSkuViews(subSkuFlow, detailData.itemInfo.subSkuValues);
			} else {
				subSkuLabel.setVisibility(View.GONE);
				subSkuFlow.setVisibility(View.GONE);
			}

		} else {
			skuLabel.setVisibility(View.GONE);
			skuFlow.setVisibility(View.GONE);
			subSkuLabel.setVisibility(View.GONE);
			subSkuFlow.setVisibility(View.GONE);

			// Without sku, the '#' in the storage string is replaced by the stock count, and the
			// quantity range is capped at that stock. For example, storage 8 gives a maximum of 8.
			// With sku, no maximum is set here.
			storageText.setText(activity.getString(R.string.shopstorage).replace("#",
					String.valueOf(detailData.itemInfo.storage)));

			rangeView.setMax(detailData.itemInfo.storage);
		}

		// 初始化喜欢数量
		// 喜欢此商品的人
		if (detailData.itemInfo.likeCount > 0) {
			favLayout.setVisibility(View.VISIBLE);
			String str = getResources().getString(R.string.totalof);
			String like = "" + detailData.itemInfo.likeCount;
			String str1 = getResources().getString(R.string.peplelike);
			SpannableString like1 = new SpannableString((str + like + str1));
			like1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ShopBlueButtonColor_up)), str
					.length(), (str.length() + like.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			favCountText.setText(like1);
			favGrid.setNumColumns(6);
			ThumbnailAdapter adapter = new ThumbnailAdapter(this, detailData.itemInfo.likers);
			favGrid.setAdapter(adapter);
		} else {
			favLayout.setVisibility(View.GONE);
		}
		
		rangeView.setOnChange(new PriceUpdateListener(this));

		// Shop details sit inside this block, so a product without comment data also leaves the
		// shop name, note and picture unfilled.
		if (detailData.comment != null) {
			// 商家资料
			if (detailData.ownerShop != null) {
				// 商家名称
				shopperNameText.setText(detailData.ownerShop.name);

				if (!detailData.ownerShop.comment.equals("")) {
					shopperCommentText.setVisibility(View.VISIBLE);
					shopperCommentText.setText(detailData.ownerShop.comment);
				} else {
					shopperCommentText.setVisibility(View.GONE);
				}
				// 商家头像
				activity.resourceManager.display(activity,
						AddressApi.getImageUrl(activity, detailData.ownerShop.picture, activity.screenWidth, 0),
						shopperPicImage, activity.iconBitmap, 0, 0, null, 0);
			}
			// 商品评论
			if (detailData.comment.comments != null && detailData.comment.comments.size() > 0) {
				// The comment adapter is kept in a field so it can later be fetched or replaced
				// through the static accessors.
				commentList.setVisibility(View.VISIBLE);
				commentAdapter = new CommentAdapter2(this, detailData.comment.comments);// 当前评论列表
				commentList.setAdapter(commentAdapter);

				if (detailData.comment != null && detailData.comment.moreAction != null) {
					// The more-comments link is only made visible and clickable when moreAction
					// exists. Otherwise it keeps its layout visibility.
					moreCommentText.setVisibility(View.VISIBLE);
					moreCommentText.setOnClickListener(new ActionClickListener(this));
				}
			} else {
				commentList.setVisibility(View.GONE);
			}
			reCommentText.setOnClickListener(new PageSubmitClickListener(this));// 发表评论
		}

		// 商品详情
		if (detailData.itemDetails != null) {
			if (!detailData.itemDetails.html.equals("")) {
				goodDescText.setVisibility(View.VISIBLE);
				goodDescText.setText(Html.fromHtml(detailData.itemDetails.html));
			} else {
				goodDescText.setVisibility(View.GONE);
			}
			if (detailData.itemDetails.pictures.size() <= 0) {
				goodPicImage.setVisibility(View.GONE);
				morePicText.setVisibility(View.GONE);
			} else if (detailData.itemDetails.pictures.size() == 1) {
				goodPicImage.setVisibility(View.VISIBLE);
				morePicText.setVisibility(View.GONE);

				activity.resourceManager.display(
						activity,
						AddressApi.getImageUrl(activity, detailData.itemDetails.pictures.get(0).url,
								activity.screenWidth, 0),
						goodPicImage, activity.iconBitmap, 0, 0, null, 0);
			} else {
				goodPicImage.setVisibility(View.VISIBLE);
				morePicText.setVisibility(View.VISIBLE);

				activity.resourceManager.display(
						activity,
						AddressApi.getImageUrl(activity, detailData.itemDetails.pictures.get(0).url,
								activity.screenWidth, 0),
						goodPicImage, activity.iconBitmap, 0, 0, null, 0);
				morePicText.setOnClickListener(new PictureClickListener(this));
			}
		}

		// 商品参数
		if (detailData.properties != null && detailData.properties.size() > 0) {
			for (int i = 0; i < detailData.properties.size(); i++) {
				if (i != 0) {
					View v = new View(activity);
					v.setBackgroundColor(getResources().getColor(R.color.contentbg));
					// The divider spans the full width with a height of 2 px and a 5 px margin on
					// each side.
					LinearLayout.LayoutParams pig = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 2);
					pig.setMargins(5, 5, 5, 5);
					v.setLayoutParams(pig);
					paramLayout.addView(v);
				}

				TextView labW = new TextView(activity);
				labW.setText(detailData.properties.get(i).name + ":");
				labW.setTextColor(getResources().getColor(R.color.listsummarycolor));
				labW.setGravity(Gravity.RIGHT);
				labW.setTextSize(14);
				labW.setMaxLines(1);
				labW.setEllipsize(TruncateAt.END);
				LinearLayout.LayoutParams lpW = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT, 3);

				TextView labV = new TextView(activity);
				labV.setText("   " + detailData.properties.get(i).value);
				labV.setTextColor(getResources().getColor(R.color.listsummarycolor));
				labV.setGravity(Gravity.LEFT);
				labV.setTextSize(14);
				labV.setMaxLines(1);
				labV.setEllipsize(TruncateAt.END);
				LinearLayout.LayoutParams lpV = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT, 1);

				LinearLayout ll = new LinearLayout(activity);
				LinearLayout.LayoutParams lpl = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);
				ll.setLayoutParams(lpl);
				ll.addView(labW, lpW);
				ll.addView(labV, lpV);

				paramLayout.addView(ll, lpl);
			}
		}

		// 相关推荐
		if (detailData.relatedItems != null && detailData.relatedItems.size() > 0) {
			recommendFirst.setVisibility(View.GONE);
			recommendSecond.setVisibility(View.GONE);
			recommendThird.setVisibility(View.GONE);

			ImageView imageIcon1 = (ImageView) recommendFirst.findViewById(R.id.recommendGood);
			TextView priceText1 = (TextView) recommendFirst.findViewById(R.id.recommendPrice);

			ImageView imageIcon2 = (ImageView) recommendSecond.findViewById(R.id.recommendGood);
			TextView priceText2 = (TextView) recommendSecond.findViewById(R.id.recommendPrice);

			ImageView imageIcon3 = (ImageView) recommendThird.findViewById(R.id.recommendGood);
			TextView priceText3 = (TextView) recommendThird.findViewById(R.id.recommendPrice);

			if (detailData.relatedItems.size() > 0) {

				// Each tile is a third of the screen wide and square. The image is 15 dp shorter,
				// leaving room for the price. For example, a 1080 px screen gives 360 px tiles,
				// with the image 360 px minus 15 dp tall.
				imageIcon1.getLayoutParams().width = activity.screenWidth / 3;
				imageIcon1.getLayoutParams().height = activity.screenWidth / 3
						- DensityUtil.dipToPx(activity, 15);
				priceText1.getLayoutParams().width = activity.screenWidth / 3;
				imageIcon1.setScaleType(ScaleType.CENTER_CROP);

				recommendFirst.getLayoutParams().width = activity.screenWidth / 3;
				recommendFirst.getLayoutParams().height = activity.screenWidth / 3;

				// Currency and amount are joined with no separator.
				priceText1.setText(detailData.relatedItems.get(0).price.currency
						+ detailData.relatedItems.get(0).price.amount);

				activity.resourceManager.display(
						activity,
						AddressApi.getImageUrl(activity, detailData.relatedItems.get(0).picture,
								activity.screenWidth / 3, 0),
						imageIcon1, activity.iconBitmap, 0, 0, null, 0);

				recommendFirst.setVisibility(View.VISIBLE);
				recommendFirst.setOnClickListener(new FirstItemClickListener(this));
			}
			if (detailData.relatedItems.size() >= 2) {

				imageIcon2.getLayoutParams().width = activity.screenWidth / 3;
				imageIcon2.getLayoutParams().height = activity.screenWidth / 3
						- DensityUtil.dipToPx(activity, 15);
				priceText2.getLayoutParams().width = activity.screenWidth / 3;
				imageIcon2.setScaleType(ScaleType.CENTER_CROP);

				recommendSecond.getLayoutParams().width = activity.screenWidth / 3;
				recommendSecond.getLayoutParams().height = activity.screenWidth / 3;

				priceText2.setText(detailData.relatedItems.get(1).price.currency
						+ detailData.relatedItems.get(1).price.amount);

				activity.resourceManager.display(
						activity,
						AddressApi.getImageUrl(activity, detailData.relatedItems.get(1).picture,
								activity.screenWidth / 3, 0),
						imageIcon2, activity.iconBitmap, 0, 0, null, 0);

				recommendSecond.setVisibility(View.VISIBLE);
				recommendSecond.setOnClickListener(new SecondItemClickListener(this));
			}
			if (detailData.relatedItems.size() >= 3) {

				imageIcon3.getLayoutParams().width = activity.screenWidth / 3;
				imageIcon3.getLayoutParams().height = activity.screenWidth / 3
						- DensityUtil.dipToPx(activity, 15);
				priceText3.getLayoutParams().width = activity.screenWidth / 3;
				imageIcon3.setScaleType(ScaleType.CENTER_CROP);

				recommendThird.getLayoutParams().width = activity.screenWidth / 3;
				recommendThird.getLayoutParams().height = activity.screenWidth / 3;

				priceText3.setText(detailData.relatedItems.get(2).price.currency
						+ detailData.relatedItems.get(2).price.amount);

				activity.resourceManager.display(
						activity,
						AddressApi.getImageUrl(activity, detailData.relatedItems.get(2).picture,
								activity.screenWidth / 3, 0),
						imageIcon3, activity.iconBitmap, 0, 0, null, 0);

				recommendThird.setVisibility(View.VISIBLE);
				recommendThird.setOnClickListener(new ThirdItemClickListener(this));
			}
		} else {
			relatedGoodLayout.setVisibility(View.GONE);
		}

		// 国外显示
		if (actionItem.region != 0) {

			outerLayout.setVisibility(View.VISIBLE);
			innerLayout.setVisibility(View.GONE);
			innerLinearLayout.setVisibility(View.GONE);
			innerRelativeLayout.setVisibility(View.GONE);

			paramContainer.setVisibility(View.GONE);
			tabLayout.setVisibility(View.VISIBLE);
			descLayout.setVisibility(View.GONE);
			paramLayout.setVisibility(View.GONE);

			sourceText.setText(detailData.itemInfo.source);
			// The outer price text is set only when a price exists. sourceText is always assigned.
			if (detailData.itemInfo.price != null) {
				priceText.setText(detailData.itemInfo.price.currency + detailData.itemInfo.price.amount);
			}
		}

		enterShopLayout.setOnClickListener(new DetailLinkClickListener(this));
		messageLayout.setOnClickListener(new GroupActionClickListener(this));

		// The join-in-sale row and its message listener appear only when the shop flag is set.
		if (detailData.ownerShop != null && detailData.ownerShop.joinInSale) {
			joinSaleLayout.setVisibility(View.VISIBLE);
			fromLabel.setText(detailData.ownerShop.from);
			secondMessageLayout.setOnClickListener(new AltGroupActionClickListener(this));
		} else {
			joinSaleLayout.setVisibility(View.GONE);
		}

		activity.setTitleAndList(detailData.title, null);
	}

	/**
	 * The like label is rebuilt from the current itemInfo.likeCount each time, so changing that
	 * count and then calling refreshLikeInfo updates both texts. For example, 1234 gives "999+" on
	 * the button, and the full count with its digits coloured in the summary.
	 */
	private void updateLikeInfo() {
		// The label shows the generic "like" text below 10, the number from 10 to 999, and "999+"
		// above that. It reads itemInfo.likeCount.
		if (detailData.itemInfo.likeCount >= 10) {
			if (detailData.itemInfo.likeCount > 999) {
				likeText.setText("999+");
			} else {
				likeText.setText("" + detailData.itemInfo.likeCount);
			}
		} else {
			likeText.setText(R.string.like);
		}
		// The span covers exactly the digits. It starts at the length of the leading text and runs
		// for as many characters as the count has.
		String str = getResources().getString(R.string.totalof);
		String like = "" + detailData.itemInfo.likeCount;
		String str1 = getResources().getString(R.string.peplelike);
		SpannableString like1 = new SpannableString((str + like + str1));
		like1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ShopBlueButtonColor_up)), str.length(),
				(str.length() + like.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		favCountText.setText(like1);
	}

	/**
	 * skuViews must already hold at least list.size() slots. Chips get 5 dp gaps in the flow and
	 * 30 by 10 px padding. Each shares one TwoDimSpecClickListener type built around this view.
	 */
	private void addSkuViews(FlowLayout f, List<String> list) {
		f.setPAD_H(DensityUtil.dipToPx(activity, 5));
		f.setPAD_V(DensityUtil.dipToPx(activity, 5));
		for (int i = 0; i < list.size(); i++) {
			MyBorderTextView txt = new MyBorderTextView(activity);
			txt.setText(list.get(i));
			txt.setGravity(Gravity.CENTER_HORIZONTAL);
			txt.setPadding(30, 10, 30, 10);
			txt.setOnClickListener(new TwoDimSpecClickListener(this));
			f.addView(txt);

			skuViews[i] = txt;
		}
	}

	/**
	 * This mirrors addSkuViews for the second spec level, with blue text. It fills subSkuViews,
	 * which must be sized beforehand.
	 */
	private void addSubSkuViews(FlowLayout f, List<String> list) {
		f.setPAD_H(DensityUtil.dipToPx(activity, 5));
		f.setPAD_V(DensityUtil.dipToPx(activity, 5));
		for (int i = 0; i < list.size(); i++) {
			MyBorderTextView txt = new MyBorderTextView(activity);
			txt.setText(list.get(i));
			txt.setTextColor(Color.BLUE);
			txt.setGravity(Gravity.CENTER_HORIZONTAL);
			txt.setPadding(30, 10, 30, 10);
			txt.setOnClickListener(new OneDimSpecClickListener(this));
			f.addView(txt);

			subSkuViews[i] = txt;

		}
	}

	/**
	 * Only each discount's name is shown. The chips are not stored, so they cannot be reached
	 * after creation.
	 */
	private void addDiscountViews(FlowLayout f, List<Discount> list) {
		f.setPAD_H(DensityUtil.dipToPx(activity, 5));
		f.setPAD_V(DensityUtil.dipToPx(activity, 5));
		for (int i = 0; i < list.size(); i++) {
			String discount = list.get(i).name;
			TextView txt = new TextView(activity);
			txt.setText(discount);
			txt.setTextColor(activity.getResources().getColor(R.color.ShopDiscountTxtColor));
			txt.setBackgroundResource(R.drawable.bg_button_discount);
			txt.setGravity(Gravity.AXIS_CLIP);
			txt.setPadding(10, 5, 10, 5);
			f.addView(txt);
		}
	}

	/**
	 * 0 selects comments, 1 picture-text details and 2 properties. Any other value is stored and
	 * changes no view. Every case sets errorLayout, which all three tabs share, so an error from
	 * one tab never stays on another.
	 */
	public void setTab(int index) {
		tabIndex = index;

		switch (tabIndex) {
		// 评论
		case 0:

			commentSelect.setVisibility(View.VISIBLE);
			detailSelect.setVisibility(View.GONE);
			propertySelect.setVisibility(View.GONE);

			commentLayout.setVisibility(View.VISIBLE);
			descLayout.setVisibility(View.GONE);
			paramLayout.setVisibility(View.GONE);

			inputCommentLayout.setVisibility(View.VISIBLE);
			// A null detailData.comment or comment list is treated as having no comments, as setUI
			// tolerates both being null.
			if (detailData.comment == null || detailData.comment.comments == null
					|| detailData.comment.comments.size() == 0) {
				commentLayout.setVisibility(View.GONE);
				errorLayout.setVisibility(View.VISIBLE);
				errorLayout.setGravity(Gravity.CENTER);
				errorText.setText(R.string.shoperror5);
			} else {
				commentLayout.setVisibility(View.VISIBLE);
				errorLayout.setVisibility(View.GONE);
			}

			commentTabText.setTextColor(activity.getResources().getColor(R.color.TabBGColor));
			detailTabText.setTextColor(activity.getResources().getColor(R.color.listsummarycolor));
			propertyTabText.setTextColor(activity.getResources().getColor(R.color.listsummarycolor));

			break;
		// 图文详情
		case 1:

			commentSelect.setVisibility(View.GONE);
			detailSelect.setVisibility(View.VISIBLE);
			propertySelect.setVisibility(View.GONE);

			commentLayout.setVisibility(View.GONE);
			paramLayout.setVisibility(View.GONE);
			inputCommentLayout.setVisibility(View.GONE);
			// The details tab counts as empty when itemDetails is null, or when its html is empty
			// and it has no pictures.
			if (detailData.itemDetails == null
					|| (detailData.itemDetails.html.equals("") && (detailData.itemDetails.pictures == null || detailData.itemDetails.pictures
							.size() <= 0))) {
				errorLayout.setVisibility(View.VISIBLE);
				errorLayout.setGravity(Gravity.CENTER);
				descLayout.setVisibility(View.GONE);
				errorText.setText(R.string.shoperror1);
			} else {
				errorLayout.setVisibility(View.GONE);
				descLayout.setVisibility(View.VISIBLE);
			}

			commentTabText.setTextColor(activity.getResources().getColor(R.color.listsummarycolor));
			detailTabText.setTextColor(activity.getResources().getColor(R.color.TabBGColor));
			propertyTabText.setTextColor(activity.getResources().getColor(R.color.listsummarycolor));

			// Each selection of this tab while the picture is visible registers another layout
			// listener on the picture's tree observer.
			if (goodPicImage.getVisibility() == View.VISIBLE) {
				goodPicImage.getViewTreeObserver().addOnGlobalLayoutListener(new ImageScaleLayoutListener(this));
			}

			break;
		// 商品参数
		case 2:

			commentSelect.setVisibility(View.GONE);
			detailSelect.setVisibility(View.GONE);
			propertySelect.setVisibility(View.VISIBLE);

			commentLayout.setVisibility(View.GONE);
			descLayout.setVisibility(View.GONE);
			paramLayout.setVisibility(View.VISIBLE);
			inputCommentLayout.setVisibility(View.GONE);
			// A null or empty property list shows the error text instead of paramLayout.
			if (detailData.properties == null || detailData.properties.size() <= 0) {
				errorLayout.setVisibility(View.VISIBLE);
				errorLayout.setGravity(Gravity.CENTER);
				paramLayout.setVisibility(View.GONE);
				errorText.setText(R.string.shoperror2);
			} else {
				errorLayout.setVisibility(View.GONE);
				paramLayout.setVisibility(View.VISIBLE);
			}

			commentTabText.setTextColor(activity.getResources().getColor(R.color.listsummarycolor));
			detailTabText.setTextColor(activity.getResources().getColor(R.color.listsummarycolor));
			propertyTabText.setTextColor(activity.getResources().getColor(R.color.TabBGColor));

			break;
		default:
			break;
		}
	}

	// 将 moveLayout 的上边距增加 offset
	public static void offsetMoveLayout(WeShopDetailPageView view, int offset) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.moveLayout.getLayoutParams();
		params.topMargin += offset;
		view.moveLayout.setLayoutParams(params);
	}

	// 弹出带关闭按钮的提示框
	public static void showPromptDialog(WeShopDetailPageView view, Context context, String message) {
		new AlertDialog.Builder(context).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(message)
				.setNeutralButton(R.string.close, new DismissDialogListener(view)).show();
	}

	// 未登录时启动 BaseActivity 并返回 false
	public static boolean checkLogin(WeShopDetailPageView view) {
		boolean loggedIn;
		// When isWeshopUser is false, the login action (actionType 200001) is sent under the
		// "ActionItem" extra. Request code 60234 marks the result in the activity's
		// onActivityResult.
		if (!MyApplication.isWeshopUser) {
			Intent intent = new Intent(view.activity, BaseActivity.class);
			ActionItem loginAction = new ActionItem();
			loginAction.actionType = 200001;
			intent.putExtra("ActionItem", loginAction);
			view.activity.startActivityForResult(intent, 60234);
			loggedIn = false;
		} else {
			loggedIn = true;
		}
		return loggedIn;
	}

	/**
	 * These public static accessors let any code holding a view read its private state. The
	 * matching setters return the value they store.
	 */
	public static BaseActivity getActivity(WeShopDetailPageView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(WeShopDetailPageView view) {
		return view.actionItem;
	}

	public static ProductInfo2 getDetailData(WeShopDetailPageView view) {
		return view.detailData;
	}

	public static long getGoodsId(WeShopDetailPageView view) {
		return view.goodsId;
	}

	public static Handler getHandler(WeShopDetailPageView view) {
		return view.handler;
	}

	public static ProgressDialog getProgressDialog(WeShopDetailPageView view) {
		return view.progressDialog;
	}

	public static InputMethodManager getInputMethodManager(WeShopDetailPageView view) {
		return view.inputMethodManager;
	}

	public static Boolean getFlag(WeShopDetailPageView view) {
		return view.flag;
	}

	/**
	 * Returns the stored value, so the call can be used inside an expression.
	 */
	public static Boolean setFlag(WeShopDetailPageView view, Boolean flag) {
		view.flag = flag;
		return flag;
	}

	public static boolean isLiked(WeShopDetailPageView view) {
		return view.liked;
	}

	public static boolean setLiked(WeShopDetailPageView view, boolean liked) {
		view.liked = liked;
		return liked;
	}

	public static boolean isBusy(WeShopDetailPageView view) {
		return view.busy;
	}

	public static boolean isInitialized(WeShopDetailPageView view) {
		return view.initialized;
	}

	public static boolean setInitialized(WeShopDetailPageView view, boolean initialized) {
		view.initialized = initialized;
		return initialized;
	}

	public static int getSkuIndex(WeShopDetailPageView view) {
		return view.skuIndex;
	}

	public static int setSkuIndex(WeShopDetailPageView view, int skuIndex) {
		view.skuIndex = skuIndex;
		return skuIndex;
	}

	public static int getSubSkuIndex(WeShopDetailPageView view) {
		return view.subSkuIndex;
	}

	public static int setSubSkuIndex(WeShopDetailPageView view, int subSkuIndex) {
		view.subSkuIndex = subSkuIndex;
		return subSkuIndex;
	}

	public static long getSkuId(WeShopDetailPageView view) {
		return view.skuId;
	}

	public static long setSkuId(WeShopDetailPageView view, long skuId) {
		view.skuId = skuId;
		return skuId;
	}

	public static double getPrice(WeShopDetailPageView view) {
		return view.price;
	}

	public static double setPrice(WeShopDetailPageView view, double price) {
		view.price = price;
		return price;
	}

	public static long getStartTime(WeShopDetailPageView view) {
		return view.startTime;
	}

	public static long setStartTime(WeShopDetailPageView view, long startTime) {
		view.startTime = startTime;
		return startTime;
	}

	public static long getEndTime(WeShopDetailPageView view) {
		return view.endTime;
	}

	public static long setEndTime(WeShopDetailPageView view, long endTime) {
		view.endTime = endTime;
		return endTime;
	}

	public static String getSelectedSpec(WeShopDetailPageView view) {
		return view.selectedSpec;
	}

	public static String setSelectedSpec(WeShopDetailPageView view, String selectedSpec) {
		view.selectedSpec = selectedSpec;
		return selectedSpec;
	}

	public static CommentAdapter2 getCommentAdapter(WeShopDetailPageView view) {
		return view.commentAdapter;
	}

	public static CommentAdapter2 setCommentAdapter(WeShopDetailPageView view, CommentAdapter2 commentAdapter) {
		view.commentAdapter = commentAdapter;
		return commentAdapter;
	}

	/**
	 * Returns null when the product has no sku, because setUI never allocates the array in that
	 * case.
	 */
	public static MyBorderTextView[] getFirstSpecViews(WeShopDetailPageView view) {
		return view.skuViews;
	}

	/**
	 * Returns null unless both hasSku and hasSubSku were true when setUI ran.
	 */
	public static MyBorderTextView[] getSecondSpecViews(WeShopDetailPageView view) {
		return view.subSkuViews;
	}

	public static MyRange getRangeView(WeShopDetailPageView view) {
		return view.rangeView;
	}

	public static MyGallery getGoodsPicture(WeShopDetailPageView view) {
		return view.goodsPicture;
	}

	public static MyListView getCommentList(WeShopDetailPageView view) {
		return view.commentList;
	}

	public static EditText getCommentEdit(WeShopDetailPageView view) {
		return view.commentEdit;
	}

	public static RelativeLayout getParamContainer(WeShopDetailPageView view) {
		return view.paramContainer;
	}

	public static ImageView getExpandImage(WeShopDetailPageView view) {
		return view.expandImage;
	}

	public static ImageView getLikeImage(WeShopDetailPageView view) {
		return view.likeImage;
	}

	/**
	 * Returns the first detail picture view, which is hidden when itemDetails has no pictures.
	 */
	public static ImageView getCoverImage(WeShopDetailPageView view) {
		return view.goodPicImage;
	}

	public static TextView getCartCountText(WeShopDetailPageView view) {
		return view.cartCountText;
	}

	/**
	 * Returns priceView, the text that setUI fills with the formatted item price.
	 */
	public static TextView getTotalPriceText(WeShopDetailPageView view) {
		return view.priceView;
	}

	public static TextView getStorageText(WeShopDetailPageView view) {
		return view.storageText;
	}

	public static TextView getErrorText(WeShopDetailPageView view) {
		return view.errorText;
	}

	public static LinearLayout getErrorLayout(WeShopDetailPageView view) {
		return view.errorLayout;
	}

	public static LinearLayout getCommentLayout(WeShopDetailPageView view) {
		return view.commentLayout;
	}

	public static LinearLayout getFavLayout(WeShopDetailPageView view) {
		return view.favLayout;
	}

	public static GridView getFavGrid(WeShopDetailPageView view) {
		return view.favGrid;
	}

	/**
	 * This gives outside code access to the private updateLikeInfo, so both like texts can be
	 * rebuilt after likeCount changes.
	 */
	public static void refreshLikeInfo(WeShopDetailPageView view) {
		view.updateLikeInfo();
	}
}
