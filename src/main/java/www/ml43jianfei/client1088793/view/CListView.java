package www.ml43jianfei.client1088793.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ItemDialogClickListener;
import unnamed.LabelAdapter2;
import unnamed.ListInfo;
import unnamed.ListLoadTask2;
import unnamed.ListReloadCallback;
import unnamed.ListResumeCallback;
import unnamed.ListScrollListener2;
import unnamed.ListUpdater;
import unnamed.StatusInfo;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;

/**
 * List page (templates 5, 6 and any other): rows (ListItemAdapter) or sections (CListAdapter) under
 * a strip of labels that sort or filter the list. The next page loads when the list is scrolled to
 * its end or the "see more" row is tapped; a label, a section or the menu's refresh loads page 1
 * again.
 */
public class CListView extends LinearLayout {
	private BaseActivity activity;
	/** The page's own action; its displayType is the list style. */
	private ActionItem actionItem;
	/** What the list loads: a copy of the page's action whose sourceId a label or section replaces. */
	private ActionItem action;
	private ListInfo result;
	private ListView listView;
	private GridView labelGrid;
	private LabelAdapter2 labelAdapter;
	private ArrayList labels = new ArrayList();
	private int selectedLabel = -1;
	private ArrayList items = new ArrayList();
	private ArrayList sections = new ArrayList();
	private int page = 1;
	private int lastVisible = -1;
	private boolean loading = false;
	/** When set, the next result replaces the rows instead of following them. */
	private boolean refresh = false;
	private Handler uiHandler = new Handler();
	private Runnable loadTask = new ListLoadTask2(this);

	public CListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.clist_view, this);
		listView = (ListView) findViewById(R.id.listview);
		labelGrid = (GridView) findViewById(R.id.labelgrid);
	}

	/**
	 * Shows listInfo, the first page of actionItem's list, and hands the activity the page's title,
	 * menu and refresh.
	 */
	public final void init(BaseActivity activity, ActionItem actionItem, ListInfo listInfo) {
		this.activity = activity;
		this.actionItem = actionItem;
		this.action = actionItem.copy();
		this.result = listInfo;
		page = 1;
		listView.setOnScrollListener(new ListScrollListener2(this));
		activity.setLoadListener(new ListResumeCallback(this));
		activity.menuBar.setRefresher(new ListReloadCallback(this));
		new ListUpdater(this).run();
	}

	/**
	 * Fills the label strip with the page's labels. The label chosen before stays selected; at the
	 * start it is the one marked isDefault, else the first.
	 */
	public final void initActions(ArrayList<ActionItem> actions) {
		labels = new ArrayList(actions);
		if (selectedLabel < 0 || selectedLabel >= labels.size()) {
			selectedLabel = labels.isEmpty() ? -1 : 0;
			for (int i = 0; i < labels.size(); i++) {
				if (((ActionItem) labels.get(i)).isDefault) {
					selectedLabel = i;
					break;
				}
			}
		}
		labelAdapter = new LabelAdapter2(this, activity, labels);
		labelGrid.setNumColumns(Math.max(labels.size(), 1));
		labelGrid.setAdapter(labelAdapter);
		labelGrid.setVisibility(labels.isEmpty() ? GONE : VISIBLE);
	}

	/**
	 * A later page that brings labels replaces the strip's labels (their sort arrows may have
	 * turned); one without keeps them.
	 */
	public static void updateActions(CListView view, ArrayList<ActionItem> actions) {
		if (actions.size() > 0) {
			if (view.labelAdapter == null) {
				view.initActions(actions);
				return;
			}
			view.labels.clear();
			view.labels.addAll(actions);
			view.labelGrid.setNumColumns(actions.size());
			view.labelAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * A failed load: offers the status actions and, unless refreshDisabled, a reload.
	 */
	public final void showStatus(BaseActivity activity, StatusInfo status) {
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
				.setItems(items, new ItemDialogClickListener(this, status, activity, items)).show();
	}

	public static BaseActivity getBaseActivity(CListView view) {
		return view.activity;
	}

	public static ActionItem getAction(CListView view) {
		return view.action;
	}

	public static String getUrl(CListView view) {
		return view.action.sourceId;
	}

	public static String getParams(CListView view) {
		return view.action.actionParam;
	}

	public static int getListStyle(CListView view) {
		return view.actionItem.displayType;
	}

	public static ListInfo getResult(CListView view) {
		return view.result;
	}

	/**
	 * Keeps a page the load task fetched; onLoaded shows it.
	 */
	public static void storeResult(CListView view, ListInfo result) {
		view.result = result;
	}

	/**
	 * Called on the load task's thread: the stored page is merged in on the UI thread.
	 */
	public static void onLoaded(CListView view) {
		view.uiHandler.post(new ListUpdater(view));
	}

	public static ArrayList getItems(CListView view) {
		return view.items;
	}

	public static ArrayList getSections(CListView view) {
		return view.sections;
	}

	public static ListView getListView(CListView view) {
		return view.listView;
	}

	public static Handler getUiHandler(CListView view) {
		return view.uiHandler;
	}

	public static Runnable getLoadTask(CListView view) {
		return view.loadTask;
	}

	public static int getPage(CListView view) {
		return view.page;
	}

	public static void setPage(CListView view, int page) {
		view.page = page;
	}

	public static void nextPage(CListView view) {
		view.page++;
	}

	public static int getPageCount(CListView view) {
		return view.result.pageInfo.totalPages;
	}

	public static boolean isLastPage(CListView view) {
		return view.page >= getPageCount(view);
	}

	public static int getLastVisible(CListView view) {
		return view.lastVisible;
	}

	public static void setLastVisible(CListView view, int position) {
		view.lastVisible = position;
	}

	public static boolean isLoading(CListView view) {
		return view.loading;
	}

	public static void setLoading(CListView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isRefresh(CListView view) {
		return view.refresh;
	}

	public static void setRefresh(CListView view, boolean refresh) {
		view.refresh = refresh;
	}

	/**
	 * Empties the rows and sections shown, before page 1 loads again.
	 */
	public static void resetList(CListView view) {
		view.items.clear();
		view.sections.clear();
		view.lastVisible = -1;
		if (view.listView.getAdapter() instanceof BaseAdapter) {
			((BaseAdapter) view.listView.getAdapter()).notifyDataSetChanged();
		}
	}

	public static int getSelectedLabel(CListView view) {
		return view.selectedLabel;
	}

	/**
	 * The list loads label's list from now on.
	 */
	public static void selectLabel(CListView view, ActionItem label) {
		view.selectedLabel = view.labels.indexOf(label);
		view.action = label.copy();
		view.labelAdapter.notifyDataSetChanged();
	}

	/**
	 * Loads page 1 again in place of the rows shown.
	 */
	public static void reload(CListView view, BaseActivity activity) {
		view.page = 1;
		view.refresh = true;
		resetList(view);
		new Thread(view.loadTask).start();
	}
}
