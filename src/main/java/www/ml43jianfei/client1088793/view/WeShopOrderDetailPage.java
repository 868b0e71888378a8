/*
 * Fills the order detail screen from an OrderDetailData: a status header, the freight and paid
 * amounts, an info list, and up to three action controls. init takes the first primary action for
 * the main action text and removes it from orderData.actions. The remaining actions, in their
 * order, then fill the two icon slots. Before the data goes to OrderDetailAdapter, init appends an
 * empty OrderInfoRow to its infoRows. The listeners reach the page through the static getActivity
 * and getOrderData accessors.
 */
package www.ml43jianfei.client1088793.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.OrderDetailAdapter;
import unnamed.OrderDetailActionListener;
import unnamed.OrderDetailData;
import unnamed.OrderDetailSecondActionListener;
import unnamed.OrderDetailSecondSlotListener;
import unnamed.OrderInfoRow;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;

public class WeShopOrderDetailPage extends LinearLayout {
	private BaseActivity activity;
	private OrderDetailData orderData;
	private RelativeLayout topLayout;
	private TextView statusNameText;
	private ListView infoList;
	private TextView freightText;
	private TextView realPayText;
	private TextView actionText;
	private LinearLayout action1Layout;
	private ImageView action1Icon;
	private TextView action1NameText;
	private LinearLayout action2Layout;
	private ImageView action2Icon;
	private TextView action2NameText;
	private OrderDetailAdapter infoAdapter;

	public WeShopOrderDetailPage(Context context) {
		super(context);
		inflate(context, R.layout.shop_orderdetail, this);
	}

	/**
	 * init changes the OrderDetailData it is given: infoRows gains a row and actions may lose its
	 * first primary entry. Calling it twice on the same data therefore adds a second blank row and
	 * removes another primary action. infoRows and realPay must be non-null.
	 */
	public final void init(BaseActivity activity, OrderDetailData orderData) {
		this.activity = activity;
		this.orderData = orderData;
		this.topLayout = ((RelativeLayout)findViewById(R.id.toplayout));
		this.statusNameText = ((TextView)findViewById(R.id.statusname));
		this.freightText = ((TextView)findViewById(R.id.Freight));
		this.realPayText = ((TextView)findViewById(R.id.RealPay));
		this.actionText = ((TextView)findViewById(R.id.action));

		this.action1Layout = ((LinearLayout)findViewById(R.id.action1));
		this.action1Icon = ((ImageView)findViewById(R.id.action1_icon));
		this.action1NameText = ((TextView)findViewById(R.id.action1_name));
		this.action2Layout = ((LinearLayout)findViewById(R.id.action2));
		this.action2Icon = ((ImageView)findViewById(R.id.action2_icon));
		this.action2NameText = ((TextView)findViewById(R.id.action2_name));
		
		this.infoList = ((ListView)findViewById(R.id.orderinfolayout));
		

		// The blank row is added before the adapter is built, so the adapter sees it as the last
		// info row.
		OrderInfoRow info = new OrderInfoRow();
		this.orderData.infoRows.add(info);

		this.activity.setTitleAndList(this.orderData.title, null);
		// The status header is shown only when statusName is non-null and non-empty. Otherwise the
		// whole top layout is hidden.
		if ((this.orderData.statusName != null) && (!this.orderData.statusName.equals("")))
		{
			this.topLayout.setVisibility(View.VISIBLE);
			this.statusNameText.setText(this.orderData.statusName);
		}
		else {
			this.topLayout.setVisibility(View.GONE);
		}
		this.freightText.setText(this.orderData.freight);
		this.realPayText.setText(this.orderData.realPay.format());
		// Stays false when actions is null or holds no primary item, and the action text is then
		// hidden.
		boolean hasPrimaryAction = false;

		// the first primary action goes to the action button and is removed from the list
		for (int i = 0; this.orderData.actions != null && i < this.orderData.actions.size(); ++i)
		{
			ActionItem item = this.orderData.actions.get(i);
			if (!item.primary)
				continue;
			hasPrimaryAction = true;
			this.actionText.setText(item.title);
			this.actionText.setOnClickListener(new OrderDetailActionListener(this, item));

			// The item is removed before the break, so the loop never walks over shifted indices.
			// Non-primary items before it stay in place. For example, [A, B(primary), C] becomes
			// [A, C].
			this.orderData.actions.remove(i);

			break;
		}

		if (hasPrimaryAction)
			this.actionText.setVisibility(View.VISIBLE);
		else {
			this.actionText.setVisibility(View.GONE);
		}
		// The remaining actions fill the two slots in order. The second slot's listener opens the
		// action at index 1, the one that slot shows.
		if (this.orderData.actions != null)
		{
			// This runs only when actions is non-null; a null list leaves both slots as the layout
			// defines them. Continuing the example, slot one shows A and slot two shows C.
			if ((this.orderData.actions.size() > 0) && (this.orderData.actions.get(0) != null))
			{
				ActionItem action = this.orderData.actions.get(0);
				action1Layout.setVisibility(View.VISIBLE);
				action1Icon.setImageResource(getActionIcon(action));
				action1NameText.setText(action.title);
				this.action1Layout.setOnClickListener(new OrderDetailSecondActionListener(this, action));
			}
			else {
				action1Layout.setVisibility(View.GONE);
			}
			
			if ((this.orderData.actions.size() > 1) && (this.orderData.actions.get(1) != null))
			{
				ActionItem action = this.orderData.actions.get(1);
				action2Layout.setVisibility(View.VISIBLE);
				action2Icon.setImageResource(getActionIcon(action));
				action2NameText.setText(action.title);
				this.action2Layout.setOnClickListener(new OrderDetailSecondSlotListener(this));
			}
			else {
				action2Layout.setVisibility(View.GONE);
			}
		}
		// The adapter is built last, after the info row has been added and the actions trimmed.
		this.infoAdapter = new OrderDetailAdapter(this, this.activity, this.orderData);
		this.infoList.setAdapter(this.infoAdapter);

	}

	/**
	 * Maps actionType to a drawable. Types 235 and 240 each have their own icon, and any other
	 * type returns 0.
	 */
	private static int getActionIcon(ActionItem action) {
		int iconId = 0;
		switch (action.actionType)
		{
		case 235:
			iconId = R.drawable.icon_weshop_close;
			break;
		case 240:
			iconId = R.drawable.icon_weshop_msg;
			break;
		}

		return iconId;
	}

	/**
	 * Static accessors for the listener classes.
	 */
	public static BaseActivity getActivity(WeShopOrderDetailPage view) {
		return view.activity;
	}

	public static OrderDetailData getOrderData(WeShopOrderDetailPage view) {
		return view.orderData;
	}
}
