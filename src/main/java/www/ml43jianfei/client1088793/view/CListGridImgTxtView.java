package www.ml43jianfei.client1088793.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.DensityUtil;
import unnamed.GridItemSelectListener;
import unnamed.GridLoadTask;
import unnamed.GridUpdateTask;
import unnamed.LabelListAdapter2;
import unnamed.ListInfo;
import unnamed.LoadMoreScrollListener;
import unnamed.RefreshCallbackImpl;
import unnamed.ReloadCallbackImpl;
import unnamed.StatusInfo;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;

/**
 * Picture and text grid page (template 3): two columns of cells for the rows (GridItemAdapter) or
 * pictures of the sections (GridImageAdapter) under a strip of labels. The next page loads when
 * the grid is scrolled to its end; a label, a section or the menu's refresh loads page 1 again.
 */
public class CListGridImgTxtView extends LinearLayout {
	private static final int COLUMNS = 2;

	private BaseActivity activity;
	/** What the grid loads: a copy of the page's action whose sourceId a label or section replaces. */
	private ActionItem request;
	private ListInfo response;
	private GridView gridView;
	private GridView labelGrid;
	private TextView statusText;
	private LabelListAdapter2 labelAdapter;
	private ArrayList labels = new ArrayList();
	private int selectedIndex = -1;
	private ArrayList folders = new ArrayList();
	private ArrayList images = new ArrayList();
	private int columnWidth;
	private int page = 1;
	private int lastScrollPosition = -1;
	private boolean loading = false;
	/** When set, the next result replaces the cells instead of following them. */
	private boolean refresh = false;
	/** Set until the first page the load task fetched has come. */
	private boolean firstLoad = true;
	private ProgressDialog progressDialog;
	private Handler handler = new Handler();
	private Runnable loadTask = new GridLoadTask(this);

	public CListGridImgTxtView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.clist_grid_img_txt_view, this);
		gridView = (GridView) findViewById(R.id.gridview);
		labelGrid = (GridView) findViewById(R.id.labelgrid);
		statusText = (TextView) findViewById(R.id.statustext);
	}

	/**
	 * Shows listInfo, the first page of actionItem's list, and hands the activity the page's title,
	 * menu and refresh.
	 */
	public final void init(BaseActivity activity, ActionItem actionItem, ListInfo listInfo) {
		this.activity = activity;
		this.request = actionItem.copy();
		this.response = listInfo;
		page = 1;
		int spacing = DensityUtil.dipToPx(activity, 4.0F);
		columnWidth = (activity.screenWidth - spacing * (COLUMNS + 1)) / COLUMNS;
		gridView.setNumColumns(COLUMNS);
		gridView.setColumnWidth(columnWidth);
		gridView.setHorizontalSpacing(spacing);
		gridView.setVerticalSpacing(spacing);
		gridView.setOnScrollListener(new LoadMoreScrollListener(this));
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		activity.setLoadListener(new RefreshCallbackImpl(this));
		activity.menuBar.setRefresher(new ReloadCallbackImpl(this));
		new GridUpdateTask(this).run();
	}

	/**
	 * Fills the label strip with the page's labels. The label chosen before stays selected; at the
	 * start it is the one marked isDefault, else the first.
	 * Called as a first page is shown, it also hides the status row of an earlier failed load.
	 */
	public final void initLabels(ArrayList<ActionItem> actions) {
		statusText.setVisibility(GONE);
		labels = new ArrayList(actions);
		if (selectedIndex < 0 || selectedIndex >= labels.size()) {
			selectedIndex = labels.isEmpty() ? -1 : 0;
			for (int i = 0; i < labels.size(); i++) {
				if (((ActionItem) labels.get(i)).isDefault) {
					selectedIndex = i;
					break;
				}
			}
		}
		labelAdapter = new LabelListAdapter2(this, labels);
		labelGrid.setNumColumns(Math.max(labels.size(), 1));
		labelGrid.setAdapter(labelAdapter);
		labelGrid.setVisibility(labels.isEmpty() ? GONE : VISIBLE);
	}

	/**
	 * A later page that brings labels replaces the strip's labels; one without keeps them.
	 */
	public static void setLabels(CListGridImgTxtView view, ArrayList<ActionItem> actions) {
		if (actions.size() > 0) {
			if (view.labelAdapter == null) {
				view.initLabels(actions);
				return;
			}
			view.labels.clear();
			view.labels.addAll(actions);
			view.labelGrid.setNumColumns(actions.size());
			view.labelAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * A failed load: the status row shows the message, and a dialog offers the status actions and,
	 * unless refreshDisabled, a reload.
	 */
	public final void showStatus(BaseActivity activity, StatusInfo status) {
		progressDialog.dismiss();
		statusText.setText(status.message);
		statusText.setVisibility(status.message.equals("") ? GONE : VISIBLE);
		ArrayList<CharSequence> choices = new ArrayList<CharSequence>();
		for (ActionItem item : status.actions) {
			choices.add(item.title);
		}
		if (!status.refreshDisabled) {
			choices.add(activity.getString(R.string.refresh));
		}
		if (choices.isEmpty()) {
			return;
		}
		CharSequence[] items = choices.toArray(new CharSequence[choices.size()]);
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(status.message)
				.setItems(items, new GridItemSelectListener(this, status, activity, items)).show();
	}

	public static BaseActivity getActivity(CListGridImgTxtView view) {
		return view.activity;
	}

	public static String getSourceId(CListGridImgTxtView view) {
		return view.request.sourceId;
	}

	/**
	 * The grid loads the list (section) of this id from now on.
	 */
	public static void setSourceId(CListGridImgTxtView view, String sourceId) {
		view.request.sourceId = sourceId;
	}

	public static String getParams(CListGridImgTxtView view) {
		return view.request.actionParam;
	}

	public static ListInfo getResponse(CListGridImgTxtView view) {
		return view.response;
	}

	public static void setResponse(CListGridImgTxtView view, ListInfo response) {
		view.response = response;
	}

	/**
	 * Called on the load task's thread after a good page: it is merged in on the UI thread.
	 */
	public static void showContent(CListGridImgTxtView view) {
		view.handler.post(new GridUpdateTask(view));
	}

	public static ArrayList getFolders(CListGridImgTxtView view) {
		return view.folders;
	}

	public static ArrayList getImages(CListGridImgTxtView view) {
		return view.images;
	}

	public static GridView getGridView(CListGridImgTxtView view) {
		return view.gridView;
	}

	public static int getColumnWidth(CListGridImgTxtView view) {
		return view.columnWidth;
	}

	public static Handler getHandler(CListGridImgTxtView view) {
		return view.handler;
	}

	public static Runnable getLoadTask(CListGridImgTxtView view) {
		return view.loadTask;
	}

	public static ProgressDialog getProgressDialog(CListGridImgTxtView view) {
		return view.progressDialog;
	}

	public static int getPage(CListGridImgTxtView view) {
		return view.page;
	}

	public static void setPage(CListGridImgTxtView view, int page) {
		view.page = page;
	}

	public static void nextPage(CListGridImgTxtView view) {
		view.page++;
	}

	public static int getPageCount(CListGridImgTxtView view) {
		return view.response.pageInfo.totalPages;
	}

	public static int getLastScrollPosition(CListGridImgTxtView view) {
		return view.lastScrollPosition;
	}

	public static void setLastScrollPosition(CListGridImgTxtView view, int position) {
		view.lastScrollPosition = position;
	}

	public static boolean isLoading(CListGridImgTxtView view) {
		return view.loading;
	}

	public static void setLoading(CListGridImgTxtView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isRefresh(CListGridImgTxtView view) {
		return view.refresh;
	}

	public static void setRefresh(CListGridImgTxtView view, boolean refresh) {
		view.refresh = refresh;
	}

	public static void setFirstLoad(CListGridImgTxtView view, boolean firstLoad) {
		view.firstLoad = firstLoad;
	}

	public static int getSelectedIndex(CListGridImgTxtView view) {
		return view.selectedIndex;
	}

	/**
	 * The grid loads label's list from now on.
	 */
	public static void selectItem(CListGridImgTxtView view, ActionItem label) {
		view.selectedIndex = view.labels.indexOf(label);
		view.request = label.copy();
		view.labelAdapter.notifyDataSetChanged();
	}

	/**
	 * Loads page 1 again in place of the cells shown.
	 */
	public static void reload(CListGridImgTxtView view) {
		view.page = 1;
		view.lastScrollPosition = -1;
		view.refresh = true;
		view.progressDialog.show();
		new Thread(view.loadTask).start();
	}
}
