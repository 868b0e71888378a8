package www.ml43jianfei.client1088793.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.GalleryDataLoadedCallback;
import unnamed.GalleryHandler;
import unnamed.GalleryItemClickListener2;
import unnamed.GalleryItemClickListener3;
import unnamed.GalleryItemSelectedListener;
import unnamed.GalleryLoadTask;
import unnamed.GalleryRefreshTask;
import unnamed.GalleryUpdateCallback;
import unnamed.LabelListAdapter;
import unnamed.ListInfo;
import unnamed.StatusInfo;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;

/**
 * Gallery list page (template 2): a row of big pictures of the rows (GalleryAdapter) or of the
 * sections (GalleryImageAdapter) under a strip of labels and the list's extra information. The next
 * page loads when the last picture is selected; a label, a section or the menu's refresh loads
 * page 1 again.
 */
public class CListGalleryView extends LinearLayout {
	/** Takes the load task's results to the UI thread. */
	public Handler handler = new GalleryHandler(this);
	private BaseActivity activity;
	/** What the gallery loads: a copy of the page's action whose sourceId a label or section replaces. */
	private ActionItem request;
	private ListInfo listData;
	private Gallery gallery;
	private GridView labelGrid;
	private TextView statusText;
	private TextView extraInfoText;
	private LabelListAdapter labelAdapter;
	private ArrayList labels = new ArrayList();
	private int selectedIndex = -1;
	private ArrayList items = new ArrayList();
	private ArrayList sectionItems = new ArrayList();
	private int imageWidth;
	private int imageHeight;
	private int page = 1;
	private boolean loading = false;
	/** When set, the next result replaces the pictures instead of following them. */
	private boolean refresh = false;
	/** Set until the first page the load task fetched has come. */
	private boolean firstLoad = true;
	private ProgressDialog progressDialog;
	private Runnable loadTask = new GalleryLoadTask(this);

	public CListGalleryView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.clist_gallery_view, this);
		gallery = (Gallery) findViewById(R.id.gallery);
		labelGrid = (GridView) findViewById(R.id.labelgrid);
		statusText = (TextView) findViewById(R.id.statustext);
		extraInfoText = (TextView) findViewById(R.id.extrainfo);
	}

	/**
	 * Shows listInfo, the first page of actionItem's list, with the labels it brings, and hands the
	 * activity the page's title, menu and refresh.
	 */
	public final void init(BaseActivity activity, ActionItem actionItem, ListInfo listInfo) {
		this.activity = activity;
		this.request = actionItem.copy();
		this.listData = listInfo;
		page = 1;
		imageWidth = activity.screenWidth * 3 / 5;
		imageHeight = imageWidth * 4 / 3;
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		gallery.setOnItemClickListener(new GalleryItemClickListener2(this));
		gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(this, listInfo));
		labels = new ArrayList(listInfo.actions);
		selectedIndex = labels.isEmpty() ? -1 : 0;
		for (int i = 0; i < labels.size(); i++) {
			if (((ActionItem) labels.get(i)).isDefault) {
				selectedIndex = i;
				break;
			}
		}
		labelAdapter = new LabelListAdapter(this, labels);
		labelGrid.setNumColumns(Math.max(labels.size(), 1));
		labelGrid.setAdapter(labelAdapter);
		labelGrid.setVisibility(labels.isEmpty() ? GONE : VISIBLE);
		activity.setLoadListener(new GalleryDataLoadedCallback(this));
		activity.menuBar.setRefresher(new GalleryUpdateCallback(this));
		new GalleryRefreshTask(this).run();
	}

	/**
	 * A fresh list (page 1 again, or the first): the status row of an earlier failed load goes, and
	 * the list's extra information, if any, stands above the gallery.
	 */
	public final void showEmptyInfo(String extraInfo) {
		statusText.setVisibility(GONE);
		showListHeader(this, extraInfo);
	}

	/**
	 * The list's extra information, if any, stands above the gallery.
	 */
	public static void showListHeader(CListGalleryView view, String extraInfo) {
		view.extraInfoText.setText(extraInfo);
		view.extraInfoText.setVisibility(extraInfo.equals("") ? GONE : VISIBLE);
	}

	/**
	 * A failed load: the status row shows the message, and a dialog offers the status actions and,
	 * unless refreshDisabled, a reload.
	 */
	public final void showStatus(BaseActivity activity, StatusInfo status) {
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
				.setItems(items, new GalleryItemClickListener3(this, status, activity, items)).show();
	}

	public static BaseActivity getActivity(CListGalleryView view) {
		return view.activity;
	}

	public static ActionItem getRequest(CListGalleryView view) {
		return view.request;
	}

	public static String getRequestKey(CListGalleryView view) {
		return view.request.sourceId;
	}

	public static String getRequestParams(CListGalleryView view) {
		return view.request.actionParam;
	}

	public static ListInfo getListData(CListGalleryView view) {
		return view.listData;
	}

	public static void setListData(CListGalleryView view, ListInfo listData) {
		view.listData = listData;
	}

	/**
	 * Called on the load task's thread after a good page: it is merged in on the UI thread.
	 */
	public static void onDataLoaded(CListGalleryView view) {
		view.handler.post(new GalleryRefreshTask(view));
	}

	public static ArrayList getItems(CListGalleryView view) {
		return view.items;
	}

	public static ArrayList getSectionItems(CListGalleryView view) {
		return view.sectionItems;
	}

	public static Gallery getGallery(CListGalleryView view) {
		return view.gallery;
	}

	public static int getImageWidth(CListGalleryView view) {
		return view.imageWidth;
	}

	public static int getImageHeight(CListGalleryView view) {
		return view.imageHeight;
	}

	public static Runnable getLoadTask(CListGalleryView view) {
		return view.loadTask;
	}

	public static ProgressDialog getProgressDialog(CListGalleryView view) {
		return view.progressDialog;
	}

	public static void setProgressDialog(CListGalleryView view, ProgressDialog progressDialog) {
		view.progressDialog = progressDialog;
	}

	public static int getPage(CListGalleryView view) {
		return view.page;
	}

	public static void setPage(CListGalleryView view, int page) {
		view.page = page;
	}

	public static void nextPage(CListGalleryView view) {
		view.page++;
	}

	public static int getPageCount(CListGalleryView view) {
		return view.listData.pageInfo.totalPages;
	}

	public static boolean isLoading(CListGalleryView view) {
		return view.loading;
	}

	public static void setLoading(CListGalleryView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isRefresh(CListGalleryView view) {
		return view.refresh;
	}

	public static void setRefresh(CListGalleryView view, boolean refresh) {
		view.refresh = refresh;
	}

	public static void setFirstLoad(CListGalleryView view, boolean firstLoad) {
		view.firstLoad = firstLoad;
	}

	public static int getSelectedIndex(CListGalleryView view) {
		return view.selectedIndex;
	}

	/**
	 * The gallery loads label's list from now on.
	 */
	public static void setSelectedLabel(CListGalleryView view, ActionItem label) {
		view.selectedIndex = view.labels.indexOf(label);
		view.request = label.copy();
		view.labelAdapter.notifyDataSetChanged();
	}

	/**
	 * Loads page 1 again in place of the pictures shown.
	 */
	public static void reload(CListGalleryView view) {
		view.page = 1;
		view.refresh = true;
		view.progressDialog.show();
		new Thread(view.loadTask).start();
	}
}
