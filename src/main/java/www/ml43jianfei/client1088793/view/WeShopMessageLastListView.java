/*
 * Shows a paged list of messages built from the LastMessageResult handed to init. init finds the
 * ListView and attaches a MessageListScrollListener. It then calls loadData, which copies the
 * result's page info into pageIndex and pageCount and posts a MessageListMerger to the view's own
 * Handler. Last, it sets the activity title and a result listener. The helper objects built here
 * are given the view itself and reach its private state only through the static getters and
 * setters, so the message list, loading flag, page counters, adapter and date formats are shared
 * through them.
 */
package www.ml43jianfei.client1088793.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.DismissDialogListener2;
import unnamed.LastMessageResult;
import unnamed.MessageItem;
import unnamed.MessageListAdapter;
import unnamed.MessageListLoader;
import unnamed.MessageListMerger;
import unnamed.MessageListResultListener;
import unnamed.MessageListScrollListener;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;

public class WeShopMessageLastListView extends LinearLayout {
	private ListView listView;
	private MessageListAdapter adapter;
	private BaseActivity activity;
	private LastMessageResult listData;
	
	/**
	 * Collects message items across pages. getMessages returns this same list object, so callers
	 * change it in place.
	 */
	private List<MessageItem> messages = new ArrayList<MessageItem>();
	/**
	 * Created with the no-argument constructor, so it is bound to the thread that builds the view.
	 * loadData posts its merge step here instead of running it inline.
	 */
	private Handler handler=new Handler();
	/**
	 * Both counters start at 1 and are overwritten from the result's pageInfo on each loadData
	 * call that has data.
	 */
	private int pageIndex=1;
	private int pageCount=1;
	private boolean loading=false;
	/**
	 * A full timestamp pattern and a date-only pattern, handed out through getDateTimeFormat and
	 * getDateFormat.
	 */
	private DateFormat dateTimeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	
	/**
	 * Built by a field initializer, so it exists before the constructor body runs. getRefreshTask
	 * returns this one instance each time.
	 */
	private Runnable refreshTask = new MessageListLoader(this);

	public WeShopMessageLastListView(Context context) {
		super(context);
		inflate(context, R.layout.shop_message_history_list, this);
	}

	public static void showMessageDialog(WeShopMessageLastListView view, Context context, String message) {
		new AlertDialog.Builder(context).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(message)
				.setNeutralButton(R.string.close, new DismissDialogListener2(view)).show();
	}

	/**
	 * Must run after the constructor has inflated the layout, because findViewById needs the
	 * lvMessageHistory child. listData must be non-null, since its title is read after loadData.
	 */
	public final void init(BaseActivity activity, LastMessageResult listData) {
		this.activity = activity;
		this.listData = listData;
		//初始化列表
		this.listView = (ListView) findViewById(R.id.lvMessageHistory);
		this.listView.setOnScrollListener(new MessageListScrollListener(this));
		//初始化数据
		loadData();
		//设置标题
		this.activity.setTitleAndList(this.listData.title, null);
		this.activity.setActivityResultListener(new MessageListResultListener(this));
	}
	/**
	 * With null listData nothing is posted and the page counters keep their previous values.
	 */
	private void loadData(){
		if(this.listData!=null){
			pageCount=this.listData.pageInfo.totalPages;
			pageIndex=this.listData.pageInfo.currentPage;
			// The merger runs later on the handler's thread, after init has returned, and not
			// inside this call.
			handler.post(new MessageListMerger(this));
		}
	}

	public static BaseActivity getActivity(WeShopMessageLastListView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopMessageLastListView view) {
		return view.handler;
	}

	public static Runnable getRefreshTask(WeShopMessageLastListView view) {
		return view.refreshTask;
	}

	public static LastMessageResult getListData(WeShopMessageLastListView view) {
		return view.listData;
	}

	public static LastMessageResult setListData(WeShopMessageLastListView view, LastMessageResult listData) {
		view.listData = listData;
		return listData;
	}

	public static List<MessageItem> getMessages(WeShopMessageLastListView view) {
		return view.messages;
	}

	public static ListView getListView(WeShopMessageLastListView view) {
		return view.listView;
	}

	public static MessageListAdapter getAdapter(WeShopMessageLastListView view) {
		return view.adapter;
	}

	public static MessageListAdapter setAdapter(WeShopMessageLastListView view, MessageListAdapter adapter) {
		view.adapter = adapter;
		return adapter;
	}

	public static boolean isLoading(WeShopMessageLastListView view) {
		return view.loading;
	}

	public static boolean setLoading(WeShopMessageLastListView view, boolean loading) {
		view.loading = loading;
		return loading;
	}

	public static int getPageCount(WeShopMessageLastListView view) {
		return view.pageCount;
	}

	public static int getPageIndex(WeShopMessageLastListView view) {
		return view.pageIndex;
	}

	public static int resetPageIndex(WeShopMessageLastListView view, int pageIndex) {
		view.pageIndex = pageIndex;
		return pageIndex;
	}

	/**
	 * Post-increment: it returns the current page and then advances the field. For example,
	 * pageIndex 2 returns 2 and leaves the field at 3.
	 */
	public static int nextPageIndex(WeShopMessageLastListView view) {
		return view.pageIndex++;
	}

	/**
	 * Re-reads page info from whatever listData was last stored with setListData, and posts
	 * another merge.
	 */
	public static void startLoad(WeShopMessageLastListView view) {
		view.loadData();
	}

	public static DateFormat getDateFormat(WeShopMessageLastListView view) {
		return view.dateFormat;
	}

	public static DateFormat getDateTimeFormat(WeShopMessageLastListView view) {
		return view.dateTimeFormat;
	}
}
