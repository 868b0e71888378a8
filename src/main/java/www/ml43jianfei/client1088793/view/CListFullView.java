package www.ml43jianfei.client1088793.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ItemDialogListener;
import unnamed.ListInfo;
import unnamed.ListScrollListener;
import unnamed.LoadDoneListener;
import unnamed.PageLoadTask;
import unnamed.ReloadListener;
import unnamed.ResultApplier;
import unnamed.StatusInfo;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;

/**
 * Full list page (template 4): rows with pictures and weibo posts (ItemListAdapter) or sections
 * (FullListAdapter). The next page loads when the list is scrolled to its end or the "see more"
 * row is tapped; a section or the menu's refresh loads page 1 again.
 */
public class CListFullView extends LinearLayout {
	private BaseActivity activity;
	/** What the list loads: a copy of the page's action whose sourceId a section replaces. */
	private ActionItem query;
	private ListInfo result;
	private ListView listView;
	private ArrayList items = new ArrayList();
	private ArrayList fullItems = new ArrayList();
	private int page = 1;
	private int lastPosition = -1;
	/** Set while the load task runs. */
	private boolean requesting = false;
	/** When set, the next result replaces the rows instead of following them. */
	private boolean refresh = false;
	/** Set until the first page the load task fetched has come. */
	private boolean pending = true;
	private Handler handler = new Handler();
	private Runnable loadTask = new PageLoadTask(this);

	public CListFullView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.clist_full_view, this);
		listView = (ListView) findViewById(R.id.listview);
	}

	/**
	 * Shows listInfo, the first page of actionItem's list, and hands the activity the page's title,
	 * menu and refresh.
	 */
	public final void init(BaseActivity activity, ActionItem actionItem, ListInfo listInfo) {
		this.activity = activity;
		this.query = actionItem.copy();
		this.result = listInfo;
		page = 1;
		listView.setOnScrollListener(new ListScrollListener(this));
		activity.setLoadListener(new LoadDoneListener(this));
		activity.menuBar.setRefresher(new ReloadListener(this));
		new ResultApplier(this).run();
	}

	/**
	 * A failed load: offers the status actions and, unless refreshDisabled, a reload.
	 */
	public final void setStatus(StatusInfo status) {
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
				.setItems(items, new ItemDialogListener(this, status, items)).show();
	}

	public static BaseActivity getContext(CListFullView view) {
		return view.activity;
	}

	public static ActionItem getQuery(CListFullView view) {
		return view.query;
	}

	public static String getUrl(CListFullView view) {
		return view.query.sourceId;
	}

	public static String getParams(CListFullView view) {
		return view.query.actionParam;
	}

	public static ListInfo getResult(CListFullView view) {
		return view.result;
	}

	public static void setResult(CListFullView view, ListInfo result) {
		view.result = result;
	}

	/**
	 * Called on the load task's thread after a good page: it is merged in on the UI thread.
	 */
	public static void showResult(CListFullView view) {
		view.handler.post(new ResultApplier(view));
	}

	/**
	 * The shown page's title and menu go to the activity.
	 */
	public static void finishLoading(CListFullView view) {
		view.activity.showListInfo(view.result);
	}

	public static ArrayList getItems(CListFullView view) {
		return view.items;
	}

	public static ArrayList getFullItems(CListFullView view) {
		return view.fullItems;
	}

	public static ListView getListView(CListFullView view) {
		return view.listView;
	}

	public static Handler getHandler(CListFullView view) {
		return view.handler;
	}

	public static Runnable getLoadTask(CListFullView view) {
		return view.loadTask;
	}

	public static int getPage(CListFullView view) {
		return view.page;
	}

	public static void setPage(CListFullView view, int page) {
		view.page = page;
	}

	/**
	 * The next page is the one to load.
	 */
	public static void onLoadMore(CListFullView view) {
		view.page++;
	}

	public static int getPageCount(CListFullView view) {
		return view.result.pageInfo.totalPages;
	}

	public static boolean isLastPage(CListFullView view) {
		return view.page >= getPageCount(view);
	}

	public static int getLastPosition(CListFullView view) {
		return view.lastPosition;
	}

	public static void setLastPosition(CListFullView view, int position) {
		view.lastPosition = position;
	}

	public static boolean isRequesting(CListFullView view) {
		return view.requesting;
	}

	public static void setRequesting(CListFullView view, boolean requesting) {
		view.requesting = requesting;
	}

	public static boolean isRefresh(CListFullView view) {
		return view.refresh;
	}

	public static void setRefresh(CListFullView view, boolean refresh) {
		view.refresh = refresh;
	}

	public static void setPending(CListFullView view, boolean pending) {
		view.pending = pending;
	}

	/**
	 * Empties the rows and sections shown, before page 1 loads again.
	 */
	public static void resetList(CListFullView view) {
		view.items.clear();
		view.fullItems.clear();
		view.lastPosition = -1;
		if (view.listView.getAdapter() instanceof BaseAdapter) {
			((BaseAdapter) view.listView.getAdapter()).notifyDataSetChanged();
		}
	}

	/**
	 * Loads page 1 again in place of the rows shown.
	 */
	public static void reload(CListFullView view) {
		view.page = 1;
		view.refresh = true;
		resetList(view);
		new Thread(view.loadTask).start();
	}
}
