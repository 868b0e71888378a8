package www.ml43jianfei.client1088793.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionSet;
import unnamed.ActionSheetClickListener;
import unnamed.ApiException;
import unnamed.ApiJson;
import unnamed.BindWeiboDetailTask;
import unnamed.CommentAdapter3;
import unnamed.FeedPage;
import unnamed.FeedSegment;
import unnamed.HtmlLoadTask;
import unnamed.PageLoadTask2;
import unnamed.PageRefreshCallback;
import unnamed.PageReloadCallback;
import unnamed.StatusInfo;
import unnamed.UserLinkSpan;
import unnamed.WeiboDetail;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;

/**
 * Post page (type 2, template 3): a post with its author, text, picture or forwarded post, and
 * under it the tabs of its comments (tab 1) and of its forwards (tab 2), each loading more pages
 * from its "see more" row. The page's data is the content of the page reply (JSON of a
 * WeiboDetail); the menu's refresh loads the page again.
 */
public class WeiboDetailPageView extends LinearLayout {
	private Handler handler = new Handler();
	private BaseActivity activity;
	private ActionItem actionItem;
	/** The last page reply: its title and menu go to the activity, its content fills the page. */
	private ActionSet pageData;
	private boolean loading = false;
	private ProgressDialog progressDialog;
	private Runnable detailTask = new HtmlLoadTask(this);
	private Runnable loadMoreTask = new PageLoadTask2(this);
	/** What the reload entry of a failed status's choices runs: the load that failed. */
	private Runnable actionTask = detailTask;

	/** The tab shown: 1 the comments, 2 the forwards. */
	private int currentTab = 1;
	private CommentAdapter3 commentAdapter;
	private CommentAdapter3 forwardAdapter;
	/** Where the lists' next pages come from (its BaseUrl and ActionParam); null on a last page. */
	private ActionItem nextPage;
	/** The pages of the comments and of the forwards to load next. */
	private int commentPage = 2;
	private int forwardPage = 2;
	/** The last page of comments or forwards loaded. */
	private FeedPage listData;

	private ImageView avatarView;
	private TextView nameView;
	private TextView timeView;
	private TextView contentView;
	private ImageView imageView;
	private View forwardHolder;
	private TextView forwardNameView;
	private TextView forwardContentView;
	private ImageView forwardImageView;
	private TextView forwardCommentCountView;
	private TextView forwardRepostCountView;
	private Button shareButton;
	private Button extraShareButton;
	private Button reportButton;
	private TextView commentTabView;
	private TextView forwardTabView;
	private ListView listView;

	public WeiboDetailPageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.weibo_detail_page_view, this);
		avatarView = (ImageView) findViewById(R.id.weiboAvatar);
		nameView = (TextView) findViewById(R.id.weiboName);
		timeView = (TextView) findViewById(R.id.weiboTime);
		contentView = (TextView) findViewById(R.id.weiboContent);
		imageView = (ImageView) findViewById(R.id.weiboImage);
		forwardHolder = findViewById(R.id.forwardHolder);
		forwardNameView = (TextView) findViewById(R.id.forwardName);
		forwardContentView = (TextView) findViewById(R.id.forwardContent);
		forwardImageView = (ImageView) findViewById(R.id.forwardImage);
		forwardCommentCountView = (TextView) findViewById(R.id.forwardCommentCount);
		forwardRepostCountView = (TextView) findViewById(R.id.forwardRepostCount);
		shareButton = (Button) findViewById(R.id.weiboShare);
		extraShareButton = (Button) findViewById(R.id.weiboExtraShare);
		reportButton = (Button) findViewById(R.id.weiboReport);
		commentTabView = (TextView) findViewById(R.id.commentTabText);
		forwardTabView = (TextView) findViewById(R.id.forwardTabText);
		listView = (ListView) findViewById(R.id.weiboCommentList);
	}

	/**
	 * Shows htmlPageInfo, the reply that opened actionItem's page; without one the page is loaded.
	 */
	public final void init(BaseActivity activity, ActionItem actionItem, ActionSet htmlPageInfo) {
		this.activity = activity;
		this.actionItem = actionItem;
		this.pageData = htmlPageInfo;
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		activity.setLoadListener(new PageReloadCallback(this));
		activity.menuBar.setRefresher(new PageRefreshCallback(this));
		if (htmlPageInfo == null) {
			loadDetail(this, activity);
			return;
		}
		activity.showHtmlInfo(htmlPageInfo);
		try {
			showHtmlContent(this, activity, htmlPageInfo.html);
		} catch (ApiException e) {
			e.printStackTrace();
			loadDetail(this, activity);
		}
	}

	/**
	 * Reads the post from content (the page's JSON) and shows it on the UI thread; the lists start
	 * again from their first page. Called by the load task on its own thread.
	 */
	public static void showHtmlContent(WeiboDetailPageView view, BaseActivity activity, String content)
			throws ApiException {
		WeiboDetail detail = new WeiboDetail(new ApiJson(content));
		view.commentAdapter = null;
		view.forwardAdapter = null;
		view.nextPage = null;
		view.commentPage = 2;
		view.forwardPage = 2;
		view.handler.post(new BindWeiboDetailTask(view, detail, activity));
	}

	/**
	 * Loads the page again on a new thread, showing the progress dialog until it is done.
	 */
	public static void loadDetail(WeiboDetailPageView view, BaseActivity activity) {
		view.progressDialog.show();
		new Thread(view.detailTask).start();
	}

	/**
	 * The page failed to load: its status is offered with a reload of the page.
	 */
	public final void showStatus(BaseActivity activity, StatusInfo status) {
		loading = false;
		showChoices(activity, status, detailTask);
	}

	/**
	 * A page of comments or forwards failed to load: its status is offered with a reload of that
	 * page.
	 */
	public final void showActionDialog(BaseActivity activity, StatusInfo status) {
		showChoices(activity, status, loadMoreTask);
	}

	/**
	 * The status's message over a choice of its actions and, unless refreshDisabled, a reload that
	 * runs task.
	 */
	private void showChoices(BaseActivity activity, StatusInfo status, Runnable task) {
		progressDialog.dismiss();
		actionTask = task;
		ArrayList<CharSequence> choices = new ArrayList<CharSequence>();
		for (ActionItem item : status.actions) {
			choices.add(item.title);
		}
		if (!status.refreshDisabled) {
			choices.add(activity.getString(R.string.refresh));
		}
		CharSequence[] items = choices.toArray(new CharSequence[choices.size()]);
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(status.message)
				.setItems(items, new ActionSheetClickListener(this, status, activity, items)).show();
	}

	/**
	 * Shows the segments of a post's text in textView, one after another; a segment with an action
	 * is a link that opens it.
	 */
	public static void showSegments(WeiboDetailPageView view, ArrayList segments, TextView textView) {
		SpannableStringBuilder text = new SpannableStringBuilder();
		boolean links = false;
		for (Object o : segments) {
			FeedSegment segment = (FeedSegment) o;
			int start = text.length();
			text.append(segment.text);
			if (segment.action != null) {
				text.setSpan(new UserLinkSpan(view, segment.action), start, text.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				links = true;
			}
		}
		textView.setText(text);
		if (links) {
			textView.setMovementMethod(LinkMovementMethod.getInstance());
		}
	}

	/**
	 * The list sits in the page's scroll view, so it is made as high as all its rows.
	 */
	public void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int width = listView.getWidth() > 0 ? listView.getWidth() : activity.screenWidth;
		int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, listView);
			row.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			height += row.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = height + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
		listView.setLayoutParams(params);
	}

	public static BaseActivity getActivity(WeiboDetailPageView view) {
		return view.activity;
	}

	/** What the page is loaded with: the page's own action. */
	public static ActionItem getRequest(WeiboDetailPageView view) {
		return view.actionItem;
	}

	/** What the share screen shares: the page's own action. */
	public static ActionItem getShareAction(WeiboDetailPageView view) {
		return view.actionItem;
	}

	public static ActionSet getPageData(WeiboDetailPageView view) {
		return view.pageData;
	}

	public static void setHtmlInfo(WeiboDetailPageView view, ActionSet pageData) {
		view.pageData = pageData;
	}

	public static boolean isLoading(WeiboDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(WeiboDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	public static Handler getHandler(WeiboDetailPageView view) {
		return view.handler;
	}

	public static ProgressDialog getProgressDialog(WeiboDetailPageView view) {
		return view.progressDialog;
	}

	public static Runnable getRetryTask(WeiboDetailPageView view) {
		return view.detailTask;
	}

	public static Runnable getLoadMoreTask(WeiboDetailPageView view) {
		return view.loadMoreTask;
	}

	public static Runnable getActionTask(WeiboDetailPageView view) {
		return view.actionTask;
	}

	public static int getCurrentTab(WeiboDetailPageView view) {
		return view.currentTab;
	}

	/**
	 * Marks tab shown (1 the comments, 2 the forwards); the list takes the height of its new rows.
	 */
	public static void setCurrentTab(WeiboDetailPageView view, int tab) {
		view.currentTab = tab;
		view.setListViewHeightBasedOnChildren(view.listView);
	}

	public static CommentAdapter3 getCommentAdapter(WeiboDetailPageView view) {
		return view.commentAdapter;
	}

	public static void setCommentAdapter(WeiboDetailPageView view, CommentAdapter3 adapter) {
		view.commentAdapter = adapter;
	}

	public static CommentAdapter3 getForwardAdapter(WeiboDetailPageView view) {
		return view.forwardAdapter;
	}

	public static void setForwardAdapter(WeiboDetailPageView view, CommentAdapter3 adapter) {
		view.forwardAdapter = adapter;
	}

	public static void setNextPage(WeiboDetailPageView view, ActionItem nextPage) {
		view.nextPage = nextPage;
	}

	public static void setCommentPage(WeiboDetailPageView view, int page) {
		view.commentPage = page;
	}

	public static void setForwardPage(WeiboDetailPageView view, int page) {
		view.forwardPage = page;
	}

	public static String getBaseUrl(WeiboDetailPageView view) {
		return view.nextPage.baseUrl;
	}

	/** The query of the next page of comments. */
	public static String getParamA(WeiboDetailPageView view) {
		return view.nextPage.actionParam + "&Tab=1&Page=" + view.commentPage;
	}

	/** The query of the next page of forwards. */
	public static String getParamB(WeiboDetailPageView view) {
		return view.nextPage.actionParam + "&Tab=2&Page=" + view.forwardPage;
	}

	public static FeedPage getListData(WeiboDetailPageView view) {
		return view.listData;
	}

	public static void setListInfo(WeiboDetailPageView view, FeedPage listData) {
		view.listData = listData;
	}

	public static ImageView getAvatarView(WeiboDetailPageView view) {
		return view.avatarView;
	}

	public static TextView getNameView(WeiboDetailPageView view) {
		return view.nameView;
	}

	public static TextView getTimeView(WeiboDetailPageView view) {
		return view.timeView;
	}

	public static TextView getContentView(WeiboDetailPageView view) {
		return view.contentView;
	}

	public static ImageView getImageView(WeiboDetailPageView view) {
		return view.imageView;
	}

	public static View getForwardHolder(WeiboDetailPageView view) {
		return view.forwardHolder;
	}

	public static TextView getForwardNameView(WeiboDetailPageView view) {
		return view.forwardNameView;
	}

	public static TextView getForwardContentView(WeiboDetailPageView view) {
		return view.forwardContentView;
	}

	public static ImageView getForwardImageView(WeiboDetailPageView view) {
		return view.forwardImageView;
	}

	public static TextView getForwardCommentCountView(WeiboDetailPageView view) {
		return view.forwardCommentCountView;
	}

	public static TextView getForwardRepostCountView(WeiboDetailPageView view) {
		return view.forwardRepostCountView;
	}

	public static Button getShareButton(WeiboDetailPageView view) {
		return view.shareButton;
	}

	public static Button getExtraShareButton(WeiboDetailPageView view) {
		return view.extraShareButton;
	}

	public static Button getReportButton(WeiboDetailPageView view) {
		return view.reportButton;
	}

	public static TextView getCommentTabView(WeiboDetailPageView view) {
		return view.commentTabView;
	}

	public static TextView getForwardTabView(WeiboDetailPageView view) {
		return view.forwardTabView;
	}

	public static ListView getListView(WeiboDetailPageView view) {
		return view.listView;
	}
}
