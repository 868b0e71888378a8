/*
 * Shows the user's orders either as a paged list or, when the result has no orders, as an empty
 * panel with a button. init picks between the two. Only on the list branch does it attach the
 * scroll listener and call loadData, which copies page info and posts an OrderListMerger to the
 * view's Handler. In both branches it registers a result listener, the title and an order-page
 * callback with the activity. updateOrders swaps in new data and reloads from an empty list. The
 * helper classes read and change the view's state through the static accessors.
 */
package www.ml43jianfei.client1088793.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.MyOrderResult;
import unnamed.OpenMainClickListener;
import unnamed.OrderDismissDialogListener;
import unnamed.OrderItem;
import unnamed.OrderListAdapter;
import unnamed.OrderListLoader;
import unnamed.OrderListMerger;
import unnamed.OrderListResultListener;
import unnamed.OrderListScrollListener;
import unnamed.OrderPageCallback;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;

public class WeShopMyOrderView extends LinearLayout {
	private ListView listView;
	private BaseActivity activity;
	private OrderListAdapter adapter;
	private TextView goShoppingButton;
	private MyOrderResult orderData;
	private Handler handler = new Handler();
	private int pageIndex;
	private int pageCount;
	private boolean loading=false;
	/**
	 * Collects orders across pages. getOrders returns this live list, and updateOrders clears it.
	 */
	private ArrayList<OrderItem> orders = new ArrayList<OrderItem>();
	/**
	 * -1 means no order is selected. updateOrders sets it back to -1.
	 */
	private int selectedIndex=-1;

	public WeShopMyOrderView(Context context) {
		super(context);
		inflate(context, R.layout.shop_myorder, this);
	}
	
	/**
	 * Declared after the constructor, but like every field initializer it runs before the
	 * constructor body.
	 */
	private Runnable refreshTask=new OrderListLoader(this);

	public static void showMessageDialog(WeShopMyOrderView view, Context context, String message) {
		new AlertDialog.Builder(context).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(message)
				.setNeutralButton(R.string.close, new OrderDismissDialogListener(view)).show();
	}
	
	/**
	 * orderData and its status must be non-null, because status.success is read before any null
	 * check. The list branch needs success, a non-null orderList and at least one order. For
	 * example, a successful result with an empty list shows the isEmpty panel.
	 */
	public final void init(BaseActivity activity, MyOrderResult orderData) {
		this.activity = activity;
		this.orderData = orderData;
		this.listView = (ListView) findViewById(R.id.lvOrder);
		if (this.orderData.status.success && this.orderData.orderList != null && orderData.orderList.size() > 0) {
			listView.setVisibility(View.VISIBLE);
	   	 	findViewById(R.id.isEmpty).setVisibility(View.GONE);
			//初始化订单列表
	         this.listView.setOnScrollListener(new OrderListScrollListener(this));
	         //初始化数据
	         loadData();
		} else {
			// This branch never calls loadData, so pageIndex and pageCount stay 0 and no merge is
			// posted.
			listView.setVisibility(View.GONE);
	   	 	findViewById(R.id.isEmpty).setVisibility(View.VISIBLE);
	   	 	this.goShoppingButton = ((TextView) findViewById(R.id.goShoping));
	   	 	this.goShoppingButton.setOnClickListener(new OpenMainClickListener(this));
		}
		// These three registrations run whichever branch was taken.
		this.activity.setActivityResultListener(new OrderListResultListener(this));
		this.activity.setTitleAndList(orderData.title, null);
		this.activity.setOrderPageCallback(new OrderPageCallback(this));
	}

	/**
	 * Clears the selection and the collected orders before loading, so the posted merger starts
	 * from an empty list. Unlike init, it does not switch the list and empty-panel visibility and
	 * does not attach a scroll listener.
	 */
	public final void updateOrders(MyOrderResult orderData) {
		this.selectedIndex=-1;
		this.orders.clear();
		this.orderData = orderData;
		loadData();
	}

	/**
	 * A null orderData posts nothing and leaves the page counters unchanged.
	 */
	private void loadData() {
		if (this.orderData != null) {
			pageCount=this.orderData.pageInfo.totalPages;
			pageIndex=this.orderData.pageInfo.currentPage;
			handler.post(new OrderListMerger(this));
		}
	}

	public static BaseActivity getActivity(WeShopMyOrderView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopMyOrderView view) {
		return view.handler;
	}

	public static Runnable getRefreshTask(WeShopMyOrderView view) {
		return view.refreshTask;
	}

	public static MyOrderResult getOrderData(WeShopMyOrderView view) {
		return view.orderData;
	}

	public static MyOrderResult setOrderData(WeShopMyOrderView view, MyOrderResult orderData) {
		view.orderData = orderData;
		return orderData;
	}

	public static ArrayList<OrderItem> getOrders(WeShopMyOrderView view) {
		return view.orders;
	}

	public static ListView getListView(WeShopMyOrderView view) {
		return view.listView;
	}

	public static OrderListAdapter getAdapter(WeShopMyOrderView view) {
		return view.adapter;
	}

	public static OrderListAdapter setAdapter(WeShopMyOrderView view, OrderListAdapter adapter) {
		view.adapter = adapter;
		return adapter;
	}

	public static boolean isLoading(WeShopMyOrderView view) {
		return view.loading;
	}

	public static boolean setLoading(WeShopMyOrderView view, boolean loading) {
		view.loading = loading;
		return loading;
	}

	public static int getPageCount(WeShopMyOrderView view) {
		return view.pageCount;
	}

	public static int getPageIndex(WeShopMyOrderView view) {
		return view.pageIndex;
	}

	public static int resetPageIndex(WeShopMyOrderView view, int pageIndex) {
		view.pageIndex = pageIndex;
		return pageIndex;
	}

	/**
	 * Post-increment: pageIndex 1 returns 1 and leaves the field at 2.
	 */
	public static int nextPageIndex(WeShopMyOrderView view) {
		return view.pageIndex++;
	}

	/**
	 * Reloads from whatever orderData setOrderData last stored, without clearing orders or the
	 * selection.
	 */
	public static void startLoad(WeShopMyOrderView view) {
		view.loadData();
	}

	public static int getSelectedIndex(WeShopMyOrderView view) {
		return view.selectedIndex;
	}

	public static int setSelectedIndex(WeShopMyOrderView view, int selectedIndex) {
		view.selectedIndex = selectedIndex;
		return selectedIndex;
	}
}
