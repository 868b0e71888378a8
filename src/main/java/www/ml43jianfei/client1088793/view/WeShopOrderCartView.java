/*
 * Builds the order confirmation screen from an OrderCartConfirmResult: the receiver header, the
 * pay button, an optional protect row and a sectioned goods list. bindCart goes through each shop
 * once. It adds a title row and that shop's goods to one flat row list for CartItemAdapter, stores
 * a SellerComment under the shop index in sectionHolders, stores that shop's shipping and discount
 * text rows under the same index in sectionRows, and adds goods, discount and shipping into the
 * grand total. It also builds the goodsIds and deliverParams strings, which the click listeners
 * read back through the static getters. renderShippingItems turns one shop's text rows into
 * inflated views.
 */
package www.ml43jianfei.client1088793.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.CartItemAdapter;
import unnamed.CartResultHandler;
import unnamed.CartTextHolder;
import unnamed.CheckoutClickListener;
import unnamed.DismissClickListener;
import unnamed.Discount;
import unnamed.OrderCartClickListener;
import unnamed.OrderCartConfirmResult;
import unnamed.OrderGoods;
import unnamed.ReceiverInfo;
import unnamed.ReceiverClickListener;
import unnamed.SellerComment;
import unnamed.ShopOrderItem;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;

public class WeShopOrderCartView extends LinearLayout {
	private BaseActivity activity;
	private TextView receiverNameText;
	private TextView fullAddressText;
	private TextView noReceiverText;
	private TextView totalText;
	private TextView payButton;
	private RelativeLayout headerLayout;
	private RelativeLayout protectLayout;
	private ListView goodsList;
	private ProgressDialog loadingDialog;
	private OrderCartConfirmResult cartData;
	/**
	 * Running totals that bindCart builds over all shops. Nothing resets them, so each bindCart
	 * call adds on top of the values already held.
	 */
	private int totalQuantity;
	private double shippingTotal=0;
	private double discountTotal=0;
	private double goodsTotal=0;
	/**
	 * Comma-terminated id list. For example, goods ids 12 and 15 give "12,15,".
	 */
	private String goodsIds="";
	/**
	 * Starts empty and grows only through appendOrderParams.
	 */
	private String orderParams="";
	private Handler handler=new Handler();
	/**
	 * One "&deliver_<sellerId>=<deliverTo>" pair per shop. For example, seller 7 with deliverTo
	 * "x" gives "&deliver_7=x", and a null or empty deliverTo leaves the value after "=" empty.
	 */
	private String deliverParams="";
	private LayoutInflater inflater=null;
	private String currency;
	/**
	 * Id of the address shown in the header, chosen in bindCart. It can be replaced through
	 * setReceiverId.
	 */
	private long receiverId;	

	public WeShopOrderCartView(Context context) {
		super(context);
		inflate(context, R.layout.shop_order_cart, this);
	}
	/**
	 * Maps each Integer shop index to its SellerComment. bindCart creates a new map on every call,
	 * while sectionRows is created once when the view is built.
	 */
	public HashMap sectionHolders;
	/**
	 * Maps each Integer shop index to an ArrayList of CartTextHolder rows: the shipping row first,
	 * then any discount rows.
	 */
	public HashMap sectionRows = new HashMap();

	public static void showMessageDialog(WeShopOrderCartView view, Context context, String message) {
		new AlertDialog.Builder(context).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(message)
				.setNeutralButton(R.string.close, new DismissClickListener(view)).show();
	}

	/**
	 * The views must be looked up before bindCart, which writes into them. cartData must be
	 * non-null, because bindCart and the title both read it.
	 */
	public final void init(BaseActivity activity, OrderCartConfirmResult cartData) {
		this.activity = activity;
		this.cartData = cartData;
		this.headerLayout = ((RelativeLayout) findViewById(R.id.headerLayout));
		this.receiverNameText = ((TextView) findViewById(R.id.ReceiverName));
		this.fullAddressText = ((TextView) findViewById(R.id.FullAddr));
		this.noReceiverText = ((TextView) findViewById(R.id.NoReceiver));
		this.totalText = ((TextView) findViewById(R.id.txtTotal));
		this.payButton = ((TextView) findViewById(R.id.pay));
		this.protectLayout = ((RelativeLayout) findViewById(R.id.protectLayout));
		this.goodsList = ((ListView) findViewById(R.id.lvGoods));
		
		// A spinner dialog that cannot be cancelled. This class only builds it and never shows it;
		// getLoadingDialog hands it out.
		this.loadingDialog = new ProgressDialog(this.activity);
		this.loadingDialog.setCancelable(false);
		this.loadingDialog.setMessage(activity.getText(R.string.loadingstring1));
		this.loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);		
		bindCart();
		this.activity.setTitleAndList(cartData.title, null);
	}
	private void bindCart(){
		boolean hasReceiver =false;
        // When hasReceiver is true, addresses must hold at least one entry, because the fallback
        // below reads index 0.
        if (this.cartData.hasReceiver)
        {
          // The first address marked isDefault wins, and the loop breaks, so any later default
          // addresses are ignored.
          Iterator iterator = this.cartData.addresses.iterator();
          while (iterator.hasNext()) {
            ReceiverInfo addr = (ReceiverInfo)iterator.next();
            if (addr.isDefault)
            {
              hasReceiver = true;
              String receiver=activity.getResources().getString(R.string.receiver);
              this.receiverNameText.setText(receiver+" "+addr.receiverName+"  "+addr.mobileNumber);
              this.fullAddressText.setText(addr.fullAddress);
              this.receiverId = addr.id;
              break;
            }

          }

          // no default address: fall back to the first one
          if (!hasReceiver)
          {
            ReceiverInfo addr = this.cartData.addresses.get(0);
            String receiver=activity.getResources().getString(R.string.receiver);
          
            this.receiverNameText.setText(receiver+" "+addr.receiverName+"  "+addr.mobileNumber);
            this.fullAddressText.setText(addr.fullAddress);
            this.receiverId = addr.id;

          }

          // Both receiver lines show only in the hasReceiver branch, and the "no receiver" text
          // shows only in the other branch.
          this.receiverNameText.setVisibility(View.VISIBLE);
          this.fullAddressText.setVisibility(View.VISIBLE);
          this.noReceiverText.setVisibility(View.GONE);
        }
        else
        {
          this.receiverNameText.setVisibility(View.GONE);
          this.fullAddressText.setVisibility(View.GONE);
          this.noReceiverText.setVisibility(View.VISIBLE);
        }

        this.payButton.setText(this.cartData.payText);

        if (this.cartData.showProtect)
          this.protectLayout.setVisibility(View.VISIBLE);
        else {
          this.protectLayout.setVisibility(View.GONE);
        }
        // The listener is attached whether or not the protect row is visible.
        this.protectLayout.setOnClickListener(new OrderCartClickListener(this));

        this.payButton.setOnClickListener(new CheckoutClickListener(this));
        this.headerLayout.setOnClickListener(new ReceiverClickListener(this));
        
          // A flat row list that mixes one OrderGoods title row per shop with that shop's goods.
          // For example, two shops with 2 and 1 goods give: title, goods, goods, title, goods.
          ArrayList rows = new ArrayList();
          sectionHolders = new HashMap();
          // s is the shop index that keys both sectionHolders and sectionRows and later becomes
          // the groupId of that shop's last goods.
          for (int s = 0; s < this.cartData.shopItems.size(); ++s)
          {
            ShopOrderItem shopItemCreateOrderData = this.cartData.shopItems.get(s);
            SellerComment comentHolder = new SellerComment(this);
            comentHolder.sellerId = shopItemCreateOrderData.sellerId;
            this.sectionHolders.put(Integer.valueOf(s), comentHolder);
            OrderGoods sectionTitle = new OrderGoods();
            sectionTitle.sellerId = this.cartData.shopItems.get(s).sellerId;
            sectionTitle.sellerNickName = this.cartData.shopItems.get(s).sellerName;
            // The title row uses its quantity field to carry the shop's remark.
            sectionTitle.quantity = this.cartData.shopItems.get(s).remark;

            rows.add(sectionTitle);

            // These four per-shop values restart at zero for each shop. The class fields carry the
            // sums across all shops.
            double sellerTotal = 0.0D;

            double sellerFinalTotal = 0.0D;
            
            double discount = 0.0D;

            double shipping = 0.0D;

            for (int g = 0; g < shopItemCreateOrderData.goods.size(); ++g)
            {
              // Price amounts are strings read with Double.parseDouble, so a non-numeric amount
              // throws NumberFormatException and bindCart stops there.
              sellerTotal += Double.parseDouble(shopItemCreateOrderData.goods.get(g).price.amount) * shopItemCreateOrderData.goods.get(g).quantity;

              // goodsTotal holds only the sum of goods here. Discount and shipping are applied
              // once, after all shops have been handled.
              goodsTotal += Double.parseDouble(shopItemCreateOrderData.goods.get(g).price.amount) * shopItemCreateOrderData.goods.get(g).quantity;

            }

            // A discount counts only when its discountPrice amount is non-empty.
            if ((shopItemCreateOrderData.discount != null) && (shopItemCreateOrderData.discount.discountPrice != null) && (!shopItemCreateOrderData.discount.discountPrice.amount.equals("")))
            {
              discount = Double.parseDouble(shopItemCreateOrderData.discount.discountPrice.amount);
              this.discountTotal += Double.parseDouble(shopItemCreateOrderData.discount.discountPrice.amount);

            }

            // Shipping is added only for type > 0 with a non-empty fee amount, so types 0 and -1
            // add nothing to the totals.
            if ((shopItemCreateOrderData.shipping.type > 0) && (shopItemCreateOrderData.shipping.fee != null) && (shopItemCreateOrderData.shipping.fee.amount != null) && (!shopItemCreateOrderData.shipping.fee.amount.equals("")))
            {
              shipping = Double.parseDouble(shopItemCreateOrderData.shipping.fee.amount);
              this.shippingTotal += Double.parseDouble(shopItemCreateOrderData.shipping.fee.amount);

            }

            // Worked example: goods 10.00 x2 and 5.00 x1 give a seller total of 25.00. A type-1
            // shipping fee of 6.00 and a discount of 3.00 then give a shop total of 28.00.
            sellerFinalTotal = sellerTotal + shipping - discount;
            sectionTitle.totalPrice = sellerFinalTotal;

            if ((shopItemCreateOrderData.shipping.deliverTo != null) && (!shopItemCreateOrderData.shipping.deliverTo.equals("")))
              this.deliverParams = (this.deliverParams + "&deliver_" + shopItemCreateOrderData.sellerId + "=" + shopItemCreateOrderData.shipping.deliverTo);
            else {
              this.deliverParams = (this.deliverParams + "&deliver_" + shopItemCreateOrderData.sellerId + "=");
            }
            ArrayList item = new ArrayList();
            item.clear();
            // This shipping holder is always the first entry in the shop's row list, even when its
            // type matches no case and its fields stay unset.
            CartTextHolder holder = new CartTextHolder(this);
            // Types 0 and -1 show the shipping text as the value. Type 1 puts the text in the label and
            // the fee in the value. Any other type leaves the holder blank but still adds it.
            switch (shopItemCreateOrderData.shipping.type)
            {
            case 0:
            case -1:
              holder.label = (this.activity.getResources().getString(R.string.shippingprice));
              holder.value = shopItemCreateOrderData.shipping.text;
              break;
            case 1:
              holder.label = (this.activity.getResources().getString(R.string.shippingprice) + "：" + shopItemCreateOrderData.shipping.text);
              if (shopItemCreateOrderData.shipping.fee != null)
                holder.value = shopItemCreateOrderData.shipping.fee.format();

              break;
            }
            item.add(holder);

            if ((shopItemCreateOrderData.discount != null) && (shopItemCreateOrderData.discount.discountItems != null))
            {
              for (int i = 0; i < shopItemCreateOrderData.discount.discountItems.size(); ++i)
              {
                CartTextHolder holder_discount = new CartTextHolder(this);
                // With two or more discount items, every row ends up labelled with the item's
                // name. Index 0 also gets "-" plus the formatted discountPrice as its value, and
                // with freeShipping index 1 gets the free-shipping string as its value. With a
                // single item, the value is the formatted price with no minus sign.
                if (shopItemCreateOrderData.discount.discountItems.size() >= 2)
                {
                  if (i == 0)
                  {
                    holder_discount.label = shopItemCreateOrderData.discount.discountItems.get(i).name;
                    if (shopItemCreateOrderData.discount.discountPrice != null)
                      holder_discount.value = "-" + shopItemCreateOrderData.discount.discountPrice.format();

                  }

                  if (!shopItemCreateOrderData.discount.freeShipping)
                  {
                    holder_discount.label = shopItemCreateOrderData.discount.discountItems.get(i).name;
                  }
                  else
                  {
                    if (i == 1)
                    {
                      holder_discount.label = shopItemCreateOrderData.discount.discountItems.get(i).name;

                      holder_discount.value = this.activity.getResources().getString(R.string.freeshipping);

                    }

                  }

                  holder_discount.label = shopItemCreateOrderData.discount.discountItems.get(i).name;
                }
                else
                {
                  holder_discount.label = shopItemCreateOrderData.discount.discountItems.get(i).name;
                  if (shopItemCreateOrderData.discount.discountPrice != null)
                    holder_discount.value = shopItemCreateOrderData.discount.discountPrice.format();
                }
                item.add(holder_discount);
              }
            }
            // Stored under the same shop index s that sectionHolders uses, so the two maps line up
            // per shop.
            this.sectionRows.put(Integer.valueOf(s), item);

            for (int i = 0; i < shopItemCreateOrderData.goods.size(); ++i)
            {
              // Only the last goods row of each shop gets hasDiscount and the shop index as groupId.
              // The currency ends up taken from the last goods of the last shop.
              if (i == shopItemCreateOrderData.goods.size() - 1)
              {
                shopItemCreateOrderData.goods.get(i).hasDiscount = true;
                shopItemCreateOrderData.goods.get(i).groupId = s;

                currency = shopItemCreateOrderData.goods.get(i).price.currency;
              }
              rows.add(shopItemCreateOrderData.goods.get(i));
              this.goodsIds = (this.goodsIds + shopItemCreateOrderData.goods.get(i).goodsId + ",");
              // The total quantity adds up every goods row in every shop.
              this.totalQuantity += shopItemCreateOrderData.goods.get(i).quantity;

            }

          }

          // The grand total is computed once, after the loop: goods minus all discounts plus all
          // shipping. With only the example shop above, 25 - 3 + 6 = 28, shown as the currency
          // followed by "28.00".
          goodsTotal = (goodsTotal - this.discountTotal + this.shippingTotal);
          this.totalText.setText(currency + String.format("%.2f",goodsTotal));
          // The adapter receives the full row list, with titles and goods mixed, together with
          // this view.
          CartItemAdapter adapter = new CartItemAdapter(this, rows, activity);
          this.goodsList.setAdapter(adapter);
          this.activity.setActivityResultListener(new CartResultHandler(this));
	}
	
	/**
	 * Expects a list of CartTextHolder, such as one value from sectionRows. It empties rowLayout1
	 * first, so calling it again replaces the rows instead of adding more. It then inflates one
	 * row per holder.
	 */
	public final void renderShippingItems(List shippingItems,LinearLayout rowLayout1)
	{
		this.inflater=LayoutInflater.from(this.activity);
		rowLayout1.removeAllViewsInLayout();
		for (int i = 0; i < shippingItems.size(); ++i)
    	{
    	View row=inflater.inflate(R.layout.discount_yunfei_item, null);
    	TextView txtType=(TextView)row.findViewById(R.id.name_tv);
    	TextView txtValue=(TextView)row.findViewById(R.id.price_tv);
    	View lineBottom=row.findViewById(R.id.line);
    	View lineTop=row.findViewById(R.id.lineTop);
		CartTextHolder holder=(CartTextHolder)shippingItems.get(i);
		// Only the first row is made to show its top and bottom lines. Later rows keep whatever
		// the row layout defines.
		if(i==0){
			lineTop.setVisibility(View.VISIBLE);
			lineBottom.setVisibility(View.VISIBLE);
		}
		// A null or empty label or value is skipped, so the row keeps the text the inflated layout
		// already has.
		if((holder.label!=null)&&(!holder.label.equals("")))
		{
			txtType.setText(holder.label);
		}
		if((holder.value!=null)&&(!holder.value.equals("")))
		{
			txtValue.setText(holder.value);
		}
		rowLayout1.addView(row);
    	}
    	
	}

	public static BaseActivity getActivity(WeShopOrderCartView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopOrderCartView view) {
		return view.handler;
	}

	public static ProgressDialog getLoadingDialog(WeShopOrderCartView view) {
		return view.loadingDialog;
	}

	public static OrderCartConfirmResult getCartData(WeShopOrderCartView view) {
		return view.cartData;
	}

	public static TextView getNameText(WeShopOrderCartView view) {
		return view.receiverNameText;
	}

	public static TextView getFullAddressText(WeShopOrderCartView view) {
		return view.fullAddressText;
	}

	public static TextView getNoReceiverText(WeShopOrderCartView view) {
		return view.noReceiverText;
	}

	public static long getReceiverId(WeShopOrderCartView view) {
		return view.receiverId;
	}

	public static long setReceiverId(WeShopOrderCartView view, long receiverId) {
		view.receiverId = receiverId;
		return receiverId;
	}

	public static String getCurrency(WeShopOrderCartView view) {
		return view.currency;
	}

	public static String getGoodsIds(WeShopOrderCartView view) {
		return view.goodsIds;
	}

	public static String getDeliverParams(WeShopOrderCartView view) {
		return view.deliverParams;
	}

	public static String getOrderParams(WeShopOrderCartView view) {
		return view.orderParams;
	}

	public static String appendOrderParams(WeShopOrderCartView view, String params) {
		// Appends params and returns the whole accumulated string, not only the part just added.
		return view.orderParams += params;
	}
}
