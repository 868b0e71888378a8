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
import unnamed.DataReadyCallback;
import unnamed.DensityUtil;
import unnamed.ItemDialogClickListener2;
import unnamed.ItemHighlightListener;
import unnamed.LabelAdapter;
import unnamed.ListInfo;
import unnamed.ListLoader;
import unnamed.ListUpdater2;
import unnamed.LoadMoreScrollListener2;
import unnamed.NoTouchListener;
import unnamed.RefreshCallback2;
import unnamed.StatusInfo;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;

/**
 * Grid list page (template 1): square pictures of the rows (GridItemAdapter2) or of the sections
 * (ImageGridAdapter) under a strip of labels. The next page loads when the grid is scrolled to its
 * end; a label, a section or the menu's refresh loads page 1 again.
 */
public class CListGridView extends LinearLayout {
	private static final int COLUMNS = 3;

	private BaseActivity activity;
	/** What the grid loads: a copy of the page's action whose sourceId a label or section replaces. */
	private ActionItem request;
	private ListInfo result;
	private GridView gridView;
	private GridView labelGrid;
	private TextView statusText;
	private LabelAdapter labelAdapter;
	private ArrayList labels = new ArrayList();
	private int selectedIndex = -1;
	private ArrayList items = new ArrayList();
	private ArrayList gridItems = new ArrayList();
	private int itemSize;
	private int page = 1;
	private int lastPosition = -1;
	/** Set while the loader runs. */
	private boolean running = false;
	/** When set, the next result replaces the cells instead of following them. */
	private boolean reset = false;
	/** Set until the first page the loader fetched has come. */
	private boolean fetched = true;
	private ProgressDialog progressDialog;
	private Handler handler = new Handler();
	private Runnable loader = new ListLoader(this);

	public CListGridView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.clist_grid_view, this);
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
		this.result = listInfo;
		page = 1;
		int spacing = DensityUtil.dipToPx(activity, 4.0F);
		itemSize = (activity.screenWidth - spacing * (COLUMNS + 1)) / COLUMNS;
		gridView.setNumColumns(COLUMNS);
		gridView.setColumnWidth(itemSize);
		gridView.setHorizontalSpacing(spacing);
		gridView.setVerticalSpacing(spacing);
		gridView.setOnScrollListener(new LoadMoreScrollListener2(this));
		gridView.setOnItemSelectedListener(new ItemHighlightListener(this));
		gridView.setOnTouchListener(new NoTouchListener(this));
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		activity.setLoadListener(new DataReadyCallback(this));
		activity.menuBar.setRefresher(new RefreshCallback2(this));
		new ListUpdater2(this).run();
	}

	/**
	 * Fills the label strip with the page's labels. The label chosen before stays selected; at the
	 * start it is the one marked isDefault, else the first.
	 * Called as a first page is shown, it also hides the status row of an earlier failed load.
	 */
	public final void showActions(ArrayList<ActionItem> actions) {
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
		labelAdapter = new LabelAdapter(this, labels);
		labelGrid.setNumColumns(Math.max(labels.size(), 1));
		labelGrid.setAdapter(labelAdapter);
		labelGrid.setVisibility(labels.isEmpty() ? GONE : VISIBLE);
	}

	/**
	 * A later page that brings labels replaces the strip's labels; one without keeps them.
	 */
	public static void updateActions(CListGridView view, ArrayList<ActionItem> actions) {
		if (actions.size() > 0) {
			if (view.labelAdapter == null) {
				view.showActions(actions);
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
				.setItems(items, new ItemDialogClickListener2(this, status, activity, items)).show();
	}

	public static BaseActivity getActivity(CListGridView view) {
		return view.activity;
	}

	public static ActionItem getRequest(CListGridView view) {
		return view.request;
	}

	public static ListInfo getResult(CListGridView view) {
		return view.result;
	}

	public static void setResult(CListGridView view, ListInfo result) {
		view.result = result;
	}

	/**
	 * Called on the loader's thread after a good page: it is merged in on the UI thread.
	 */
	public static void showResult(CListGridView view) {
		view.handler.post(new ListUpdater2(view));
	}

	public static ArrayList getItems(CListGridView view) {
		return view.items;
	}

	public static ArrayList getGridItems(CListGridView view) {
		return view.gridItems;
	}

	public static GridView getListView(CListGridView view) {
		return view.gridView;
	}

	public static int getItemSize(CListGridView view) {
		return view.itemSize;
	}

	public static Handler getHandler(CListGridView view) {
		return view.handler;
	}

	public static Runnable getLoader(CListGridView view) {
		return view.loader;
	}

	public static ProgressDialog getProgressDialog(CListGridView view) {
		return view.progressDialog;
	}

	public static int getPage(CListGridView view) {
		return view.page;
	}

	public static void setPage(CListGridView view, int page) {
		view.page = page;
	}

	public static void nextPage(CListGridView view) {
		view.page++;
	}

	public static int getTotalPages(CListGridView view) {
		return view.result.pageInfo.totalPages;
	}

	public static int getLastPosition(CListGridView view) {
		return view.lastPosition;
	}

	public static void setLastPosition(CListGridView view, int position) {
		view.lastPosition = position;
	}

	public static boolean isRunning(CListGridView view) {
		return view.running;
	}

	public static void setRunning(CListGridView view, boolean running) {
		view.running = running;
	}

	public static boolean isReset(CListGridView view) {
		return view.reset;
	}

	public static void setReset(CListGridView view, boolean reset) {
		view.reset = reset;
	}

	public static void setFetched(CListGridView view, boolean fetched) {
		view.fetched = fetched;
	}

	public static int getSelectedIndex(CListGridView view) {
		return view.selectedIndex;
	}

	/**
	 * The grid loads label's list from now on.
	 */
	public static void selectItem(CListGridView view, ActionItem label) {
		view.selectedIndex = view.labels.indexOf(label);
		view.request = label.copy();
		view.labelAdapter.notifyDataSetChanged();
	}

	/**
	 * Loads page 1 again in place of the cells shown.
	 */
	public static void refresh(CListGridView view) {
		view.page = 1;
		view.lastPosition = -1;
		view.reset = true;
		view.progressDialog.show();
		new Thread(view.loader).start();
	}
}
