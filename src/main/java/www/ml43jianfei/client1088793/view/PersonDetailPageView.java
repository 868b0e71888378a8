package www.ml43jianfei.client1088793.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionSet;
import unnamed.ApiException;
import unnamed.ApiJson;
import unnamed.PersonDetailBindTask;
import unnamed.PersonDetailCallback;
import unnamed.PersonDetailData;
import unnamed.PersonDetailDialogListener;
import unnamed.PersonDetailLoadTask;
import unnamed.PersonDetailRefreshListener;
import unnamed.StatusInfo;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;

/**
 * Person page (type 2, template 301): a person with avatar, name, sex, location and remark, the
 * counts of fans, follows and posts, the follow and message buttons, and the person's posts. The
 * page's data is the content of the page reply (JSON of a PersonDetailData); a page opened from
 * here that asks for a refresh on its return loads the person again.
 */
public class PersonDetailPageView extends LinearLayout {
	private Handler handler = new Handler();
	private BaseActivity activity;
	private ActionItem actionItem;
	/** The last page reply: its title and menu go to the activity, its content fills the page. */
	private ActionSet result;
	private boolean loading = false;
	private ProgressDialog loadingDialog;
	private Runnable loadRunnable = new PersonDetailLoadTask(this);

	private View headerLayout;
	private ImageView avatarView;
	private TextView nameView;
	private View sexView;
	private TextView locationView;
	private TextView remarkView;
	private View groupView1;
	private View groupView2;
	private View groupView3;
	private TextView countView1;
	private TextView countView2;
	private TextView countView3;
	private TextView labelView1;
	private TextView labelView2;
	private TextView labelView3;
	private Button followButton;
	private Button messageButton;
	private AdapterView groupList;
	private View groupMore;

	public PersonDetailPageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.person_detail_page_view, this);
		headerLayout = findViewById(R.id.personHeader);
		avatarView = (ImageView) findViewById(R.id.personAvatar);
		nameView = (TextView) findViewById(R.id.personName);
		sexView = findViewById(R.id.personSex);
		locationView = (TextView) findViewById(R.id.personLocation);
		remarkView = (TextView) findViewById(R.id.personRemark);
		groupView1 = findViewById(R.id.personStat1);
		groupView2 = findViewById(R.id.personStat2);
		groupView3 = findViewById(R.id.personStat3);
		countView1 = (TextView) findViewById(R.id.personCount1);
		countView2 = (TextView) findViewById(R.id.personCount2);
		countView3 = (TextView) findViewById(R.id.personCount3);
		labelView1 = (TextView) findViewById(R.id.personLabel1);
		labelView2 = (TextView) findViewById(R.id.personLabel2);
		labelView3 = (TextView) findViewById(R.id.personLabel3);
		followButton = (Button) findViewById(R.id.personFollow);
		messageButton = (Button) findViewById(R.id.personMessage);
		groupList = (AdapterView) findViewById(R.id.personGroupList);
		groupMore = findViewById(R.id.personGroupMore);
	}

	/**
	 * Shows htmlPageInfo, the reply that opened actionItem's page; without one the page is loaded.
	 */
	public final void init(BaseActivity activity, ActionItem actionItem, ActionSet htmlPageInfo) {
		this.activity = activity;
		this.actionItem = actionItem;
		this.result = htmlPageInfo;
		loadingDialog = new ProgressDialog(activity);
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		loadingDialog.setMessage(activity.getString(R.string.loadingstring1));
		loadingDialog.setCancelable(true);
		loadingDialog.setCanceledOnTouchOutside(true);
		activity.setLoadListener(new PersonDetailRefreshListener(this));
		PersonDetailCallback refresher = new PersonDetailCallback(this);
		activity.setRefreshListener(refresher);
		activity.menuBar.setRefresher(refresher);
		if (htmlPageInfo == null) {
			startLoading(this, activity);
			return;
		}
		activity.showHtmlInfo(htmlPageInfo);
		try {
			showHtmlContent(this, activity, htmlPageInfo.html);
		} catch (ApiException e) {
			e.printStackTrace();
			startLoading(this, activity);
		}
	}

	/**
	 * Reads the person from content (the page's JSON) and shows it on the UI thread. Called by the
	 * load task on its own thread.
	 */
	public static void showHtmlContent(PersonDetailPageView view, BaseActivity activity, String content)
			throws ApiException {
		view.handler.post(new PersonDetailBindTask(view, new PersonDetailData(new ApiJson(content)), activity));
	}

	/**
	 * Loads the person again on a new thread, showing the loading dialog until it is done.
	 */
	public static void startLoading(PersonDetailPageView view, Context context) {
		view.loadingDialog.show();
		new Thread(view.loadRunnable).start();
	}

	/**
	 * A failed load: its message and a choice of the status actions and, unless refreshDisabled, a
	 * reload.
	 */
	public final void showStatus(Context context, StatusInfo status) {
		loading = false;
		loadingDialog.dismiss();
		ArrayList<CharSequence> choices = new ArrayList<CharSequence>();
		for (ActionItem item : status.actions) {
			choices.add(item.title);
		}
		if (!status.refreshDisabled) {
			choices.add(context.getString(R.string.refresh));
		}
		CharSequence[] items = choices.toArray(new CharSequence[choices.size()]);
		new AlertDialog.Builder(context).setIcon(R.drawable.icon32x32).setTitle(status.message)
				.setItems(items, new PersonDetailDialogListener(this, status, context, items)).show();
	}

	public static BaseActivity getActivity(PersonDetailPageView view) {
		return view.activity;
	}

	/** What the page is loaded with: the page's own action. */
	public static ActionItem getRequestParams(PersonDetailPageView view) {
		return view.actionItem;
	}

	public static ActionSet getResult(PersonDetailPageView view) {
		return view.result;
	}

	public static void setResult(PersonDetailPageView view, ActionSet result) {
		view.result = result;
	}

	public static boolean isLoading(PersonDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(PersonDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	public static Handler getHandler(PersonDetailPageView view) {
		return view.handler;
	}

	public static ProgressDialog getLoadingDialog(PersonDetailPageView view) {
		return view.loadingDialog;
	}

	public static Runnable getLoadRunnable(PersonDetailPageView view) {
		return view.loadRunnable;
	}

	/** The width the three count columns share: the screen's. */
	public static int getWidth(PersonDetailPageView view) {
		return view.activity.screenWidth;
	}

	public static View getHeaderLayout(PersonDetailPageView view) {
		return view.headerLayout;
	}

	public static ImageView getAvatarView(PersonDetailPageView view) {
		return view.avatarView;
	}

	public static TextView getNameView(PersonDetailPageView view) {
		return view.nameView;
	}

	public static View getSexView(PersonDetailPageView view) {
		return view.sexView;
	}

	public static TextView getLocationView(PersonDetailPageView view) {
		return view.locationView;
	}

	public static TextView getRemarkView(PersonDetailPageView view) {
		return view.remarkView;
	}

	public static View getGroupView1(PersonDetailPageView view) {
		return view.groupView1;
	}

	public static View getGroupView2(PersonDetailPageView view) {
		return view.groupView2;
	}

	public static View getGroupView3(PersonDetailPageView view) {
		return view.groupView3;
	}

	public static TextView getCountView1(PersonDetailPageView view) {
		return view.countView1;
	}

	public static TextView getCountView2(PersonDetailPageView view) {
		return view.countView2;
	}

	public static TextView getCountView3(PersonDetailPageView view) {
		return view.countView3;
	}

	public static TextView getLabelView1(PersonDetailPageView view) {
		return view.labelView1;
	}

	public static TextView getLabelView2(PersonDetailPageView view) {
		return view.labelView2;
	}

	public static TextView getLabelView3(PersonDetailPageView view) {
		return view.labelView3;
	}

	public static Button getFollowButton(PersonDetailPageView view) {
		return view.followButton;
	}

	public static Button getMessageButton(PersonDetailPageView view) {
		return view.messageButton;
	}

	public static AdapterView getGroupList(PersonDetailPageView view) {
		return view.groupList;
	}

	public static View getGroupMore(PersonDetailPageView view) {
		return view.groupMore;
	}
}
