/*
 * Shows the order confirmation screen for a single item and works out the price summary. Once the
 * constructor has inflated the layout, bindOrder must run. It takes the first item of the first
 * shop group, looks up every child view, prepares a spinner dialog that cannot be cancelled, and
 * then calls populateViews. populateViews fills in the product and receiver details and wires the
 * click listeners for paying, protection, quantity and receiver choice. It also draws a shipping
 * fee row plus one row per promotion discount item, and computes the total shown. Listener classes
 * read and write the view's private state through the static accessors, each of which acts on the
 * instance passed in.
 */
package www.ml43jianfei.client1088793.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddressApi;
import unnamed.Discount;
import unnamed.OrderConfirmResult;
import unnamed.OrderItem;
import unnamed.ReceiverInfo;
import unnamed.ShippingGroup;
import unnamed.EmptyDialogClickListener2;
import unnamed.ReceiverSelectClickListener;
import unnamed.ReceiverResultListener;
import unnamed.StockDialogClickListener;
import unnamed.TextPair2;
import unnamed.SubmitViewClickListener;
import unnamed.SubmitOrderListener;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;

public class WeShopOrderSubmitView extends LinearLayout
{
    private LinearLayout           discountLayout;

    /**
     * Fee rows as TextPair2 objects, with the shipping row first and then one row per promotion
     * discount item. populateViews appends to this list and renderFees draws it.
     */
    private ArrayList              shippingItems = new ArrayList();

    private ImageView              goodImage;

    private TextView               shopName, titleView, skuNameView, numText, priceView;

    private TextView               receiverLabel, receiverNameView, receiverMobileView,
            receiverAddressView, noReceiverView;

    private TextView               totalView;

    private TextView               payButton;

    private RelativeLayout         headerLayout, protectLayout;

    /**
     * A spinner dialog that cannot be cancelled, created in bindOrder and null before that.
     * Listeners reach it through getProgressDialog.
     */
    private ProgressDialog         progressDialog;

    private Dialog                 dialog;

    private EditText               messageInput;

    /**
     * Set by bindOrder. populateViews reads its groups, receivers and promotion without null
     * checks, apart from the promotion itself.
     */
    private OrderConfirmResult     order;

    private BaseActivity           activity;

    /**
     * remark starts empty and changes only through setRemark. priceText holds the item's currency
     * string, which is put in front of the formatted total.
     */
    private String                 remark        = "", priceText;

    private OrderItem              orderItem;

    /**
     * Money values held as doubles, parsed from amount strings in populateViews. The total is item
     * price × quantity − discount + shippingFee.
     */
    private double                 shippingFee   = 0d, discount = 0d, total = 0d;

    /**
     * Id of the receiver shown in the header. populateViews takes it from the default receiver or
     * the first one, and setReceiverId can replace it.
     */
    private long                   receiverId;

    /**
     * Handler() binds to the Looper of the thread that builds the view, so work posted through
     * getHandler runs on that thread.
     */
    private Handler                handler       = new Handler();

    private LayoutInflater         inflater      = null;

    private int                    selectedIndex = 0;

    // Accessors used by the listeners of this view

    public static double setTotal(WeShopOrderSubmitView view, double total)
    {
        // Each set accessor returns the value it stores, so a caller can assign and use the value
        // in one expression.
        view.total = total;
        return total;
    }

    public static int setSelectedIndex(WeShopOrderSubmitView view, int selectedIndex)
    {
        view.selectedIndex = selectedIndex;
        return selectedIndex;
    }

    public static long setReceiverId(WeShopOrderSubmitView view, long receiverId)
    {
        view.receiverId = receiverId;
        return receiverId;
    }

    public static Dialog setDialog(WeShopOrderSubmitView view, Dialog dialog)
    {
        view.dialog = dialog;
        return dialog;
    }

    public static String setRemark(WeShopOrderSubmitView view, String remark)
    {
        view.remark = remark;
        return remark;
    }

    public static BaseActivity getActivity(WeShopOrderSubmitView view)
    {
        return view.activity;
    }

    public static void showPrompt(
            WeShopOrderSubmitView view,
            Context context,
            String message)
    {
        // A one-button alert whose close button is a neutral button; its listener receives the
        // view.
        new AlertDialog.Builder(context).setIcon(R.drawable.icon32x32)
                .setTitle(R.string.prompt).setMessage(message)
                .setNeutralButton(R.string.close,
                        new EmptyDialogClickListener2(view)).show();
    }

    public static OrderConfirmResult getOrder(WeShopOrderSubmitView view)
    {
        return view.order;
    }

    public static ProgressDialog getProgressDialog(WeShopOrderSubmitView view)
    {
        return view.progressDialog;
    }

    public static EditText getMessageInput(WeShopOrderSubmitView view)
    {
        return view.messageInput;
    }

    public static OrderItem getOrderItem(WeShopOrderSubmitView view)
    {
        return view.orderItem;
    }

    public static String getRemark(WeShopOrderSubmitView view)
    {
        return view.remark;
    }

    public static long getReceiverId(WeShopOrderSubmitView view)
    {
        return view.receiverId;
    }

    public static String getOptionalText(WeShopOrderSubmitView view)
    {
        return null;
    }

    public static Handler getHandler(WeShopOrderSubmitView view)
    {
        return view.handler;
    }

    public static Dialog getDialog(WeShopOrderSubmitView view)
    {
        return view.dialog;
    }

    public static int getSelectedIndex(WeShopOrderSubmitView view)
    {
        return view.selectedIndex;
    }

    public static double getDiscount(WeShopOrderSubmitView view)
    {
        return view.discount;
    }

    public static double getShippingFee(WeShopOrderSubmitView view)
    {
        return view.shippingFee;
    }

    public static String getPriceText(WeShopOrderSubmitView view)
    {
        return view.priceText;
    }

    public static double getTotal(WeShopOrderSubmitView view)
    {
        return view.total;
    }

    public static TextView getTotalView(WeShopOrderSubmitView view)
    {
        return view.totalView;
    }

    public static TextView getNumText(WeShopOrderSubmitView view)
    {
        return view.numText;
    }

    public static TextView getReceiverLabel(WeShopOrderSubmitView view)
    {
        return view.receiverLabel;
    }

    public static TextView getReceiverNameView(WeShopOrderSubmitView view)
    {
        return view.receiverNameView;
    }

    public static TextView getReceiverMobileView(WeShopOrderSubmitView view)
    {
        return view.receiverMobileView;
    }

    public static TextView getReceiverAddressView(WeShopOrderSubmitView view)
    {
        return view.receiverAddressView;
    }

    public static TextView getNoReceiverView(WeShopOrderSubmitView view)
    {
        return view.noReceiverView;
    }

    public WeShopOrderSubmitView(Context context)
    {
        super(context);
        // The child view fields stay null until bindOrder looks them up, so bindOrder must run
        // before any accessor returns a view.
        inflate(context, R.layout.shop_order_submit, this);
    }

    private void populateViews()
    {

        shopName.setText(order.shopGroups.get(0).shopName);

        titleView.setText(orderItem.title);

        skuNameView.setText(orderItem.skuName);

        priceView.setText(orderItem.price.format());

        // Appending "" turns the int into text. An int passed alone to setText would be read as a
        // string resource id.
        numText.setText(orderItem.quantity + "");

        // The item image is loaded asynchronously through the activity's resource manager into
        // goodImage.
        activity.resourceManager.display(activity, AddressApi.getImageUrl(activity,
                orderItem.imageUrl, 0, 0), goodImage, activity.iconBitmap, 0, 0, null,
                0);

        activity.setTitleAndList(order.title, null);

        if (order.hasReceiver)
        {

            // Picks the first receiver marked as default. If none is marked, it falls back to the
            // first receiver, so the receiver list must not be empty when hasReceiver is true.
            boolean found = false;

            for (ReceiverInfo i : (List<ReceiverInfo>) order.receivers)
            {
                if (i.isDefault)
                {
                    found = true;
                    receiverNameView.setText(i.receiverName);
                    receiverMobileView.setText(i.mobileNumber);
                    receiverAddressView.setText(i.fullAddress);
                    receiverId = i.id;
                    break;
                }
            }

            if (!found)
            {
                ReceiverInfo i = order.receivers.get(0);
                receiverNameView.setText(i.receiverName);
                receiverMobileView.setText(i.mobileNumber);
                receiverAddressView.setText(i.fullAddress);
                receiverId = i.id;
            }

            // With a receiver, the label and three fields are shown and the "no receiver" text is
            // hidden; without one, the reverse.
            receiverLabel.setVisibility(View.VISIBLE);
            receiverNameView.setVisibility(View.VISIBLE);
            receiverMobileView.setVisibility(View.VISIBLE);
            receiverAddressView.setVisibility(View.VISIBLE);
            noReceiverView.setVisibility(View.GONE);
        }
        else
        {

            receiverLabel.setVisibility(View.GONE);
            receiverNameView.setVisibility(View.GONE);
            receiverMobileView.setVisibility(View.GONE);
            receiverAddressView.setVisibility(View.GONE);
            noReceiverView.setVisibility(View.VISIBLE);

        }

        payButton.setText(order.payText);

        // The protect row gets its click listener only when it is shown.
        if (order.showProtect)
        {
            protectLayout.setVisibility(View.VISIBLE);
            protectLayout.setOnClickListener(new SubmitViewClickListener(
                    this));
        }
        else
        {
            protectLayout.setVisibility(View.GONE);
        }

        // Each listener receives this view and works on it through the static accessors.
        payButton.setOnClickListener(new SubmitOrderListener(this));

        numText.setOnClickListener(new StockDialogClickListener(this));

        headerLayout.setOnClickListener(new ReceiverSelectClickListener(
                this));

        TextPair2 priceReducItem = new TextPair2(this);

        // Types -1 and 0 use the fixed shipping-price label with the shipping text as the value.
        // Type 1 uses the shipping text as the label and the formatted fee as the value. Any other
        // type leaves the row with whatever TextPair2 starts with.
        switch (orderItem.shipping.type)
        {
            case -1:
            case 0:
                priceReducItem.label = activity.getResources().getString(
                        R.string.shippingprice);
                priceReducItem.value = orderItem.shipping.text;
                break;

            case 1:
                priceReducItem.label = orderItem.shipping.text;
                priceReducItem.value = orderItem.shipping.fee.format();
                break;
        }

        shippingItems.add(priceReducItem);

        // With two or more discount items, item 0 shows its name and the discount price preceded
        // by "-". Item 1 shows the free-shipping text when freeShipping is set, and every item
        // gets its name. A single item shows its name and the discount price without the minus.
        // Example: items [A, B] with freeShipping set give the rows "A" with "-" plus the
        // formatted price, and "B" with the free-shipping text.
        if (order.promotion != null && order.promotion.discountItems != null)
        {
            for (int i = 0; i < order.promotion.discountItems.size(); i++)
            {
                TextPair2 item = new TextPair2(this);

                if (order.promotion.discountItems.size() >= 2)
                {
                    if (i == 0)
                    {
                        item.label = order.promotion.discountItems.get(i).name;
                        item.value = "-" + order.promotion.discountPrice.format();
                    }

                    if (order.promotion.freeShipping)
                    {
                        if (i == 1)
                        {
                            item.label = order.promotion.discountItems.get(i).name;

                            item.value = activity.getResources().getString(
                                    R.string.freeshipping);
                        }
                    }
                    else
                    {
                        item.label = order.promotion.discountItems.get(i).name;
                    }

                    item.label = order.promotion.discountItems.get(i).name;

                    if (i == order.promotion.discountItems.size() - 1)
                    {
                    }
                }
                else
                {
                    item.label = order.promotion.discountItems.get(i).name;
                    item.value = order.promotion.discountPrice.format();

                }

                shippingItems.add(item);
            }
        }

        // Draws every collected row, replacing whatever discountLayout held before.
        renderFees(shippingItems, discountLayout);

        // Adds to the field's current value, which is 0 on a fresh view. Example: amount "12.50"
        // with quantity 2 adds 25.0. A non-numeric amount makes parseDouble throw
        // NumberFormatException.
        total = total + Double.parseDouble(orderItem.price.amount) * orderItem.quantity;

        // A missing or empty discount amount keeps discount at its current value.
        if (order.promotion != null && order.promotion.discountPrice != null
                && !order.promotion.discountPrice.amount.equals(""))
        {
            discount = Double.parseDouble(order.promotion.discountPrice.amount);
        }

        // Only a positive shipping type with a non-empty fee amount adds a fee. Types -1 and 0
        // show text only and add nothing to the total.
        if (orderItem.shipping.type > 0 && orderItem.shipping.fee != null
                && orderItem.shipping.fee.amount != null
                && !orderItem.shipping.fee.amount.equals(""))
        {
            shippingFee = Double.parseDouble(orderItem.shipping.fee.amount);
        }

        // Example: 25.0 − 5.0 + 8.0 = 28.0, displayed as the currency text followed by "28.00".
        total = total - discount + shippingFee;

        totalView
                .setText(priceText + String.format("%.2f", total));

        // Results returning to the activity are routed to a listener tied to this view.
        activity.setActivityResultListener(new ReceiverResultListener(this));
    }

    private void renderFees(
            List fees,
            LinearLayout discountLayout)
    {
        inflater = LayoutInflater.from(activity);
        View item;
        // Clears the old rows first so that a redraw does not stack on top of the previous one.
        discountLayout.removeAllViewsInLayout();
        for (int i = 0; i < fees.size(); i++)
        {
            // Inflated without a parent, so the layout attributes on the row's XML root are not
            // applied when the row is added.
            item = inflater.inflate(R.layout.discount_yunfei_item, null);
            String label;
            TextView labelView;
            TextView valueView;

            labelView = (TextView) item.findViewById(R.id.name_tv);
            valueView = (TextView) item.findViewById(R.id.price_tv);
            View line = item.findViewById(R.id.line);
            View lineTop = item.findViewById(R.id.lineTop);
            TextPair2 ti = (TextPair2) fees.get(i);
            // Only the first row turns on its two separator lines. Later rows keep what the row
            // layout sets.
            if (i == 0)
            {
                lineTop.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            }
            // A null or empty label or value leaves that TextView with the text from the layout.
            if (ti.label != null && !ti.label.equals(""))
            {
                label = ti.label;
                labelView.setText(label);
            }
            if (ti.value != null && !ti.value.equals(""))
            {
                label = ti.value;
                valueView.setText(label);
            }

            discountLayout.addView(item);
        }

    }

    public final void bindOrder(
            BaseActivity activity,
            OrderConfirmResult order)
    {

        // Needs at least one shop group holding at least one item. Only that first item is shown
        // and priced.
        this.orderItem = order.shopGroups.get(0).items.get(0);

        this.activity = activity;
        this.order = order;

        this.priceText = orderItem.price.currency;

        shopName = (TextView) findViewById(R.id.shop);

        messageInput = (EditText) findViewById(R.id.txtMessage);

        goodImage = (ImageView) findViewById(R.id.imgGood);

        titleView = (TextView) findViewById(R.id.title);

        skuNameView = (TextView) findViewById(R.id.skuName);

        priceView = (TextView) findViewById(R.id.price);

        numText = (TextView) findViewById(R.id.num_tv);

        // Moves focus to this view at bind time, so the message input does not hold it.
        TextView rootContainer = (TextView) findViewById(R.id.config_hidden);
        rootContainer.requestFocus();

        discountLayout = (LinearLayout) findViewById(R.id.discount_yufei_layout);

        headerLayout = (RelativeLayout) findViewById(R.id.headerLayout);

        receiverLabel = (TextView) findViewById(R.id.lblReceiver);

        receiverNameView = (TextView) findViewById(R.id.txtReceiverName);

        receiverMobileView = (TextView) findViewById(R.id.txtReceiverMobile);

        receiverAddressView = (TextView) findViewById(R.id.txtReceiverAddress);

        noReceiverView = (TextView) findViewById(R.id.txtNoReceiver);

        totalView = (TextView) findViewById(R.id.txtTotal);

        payButton = (TextView) findViewById(R.id.pay);

        protectLayout = (RelativeLayout) findViewById(R.id.protectLayout);

        // Built on the activity's context, so it must come after this.activity is assigned.
        progressDialog = new ProgressDialog(this.activity);

        progressDialog.setCancelable(false);

        progressDialog.setMessage(this.activity
                .getText(R.string.loadingstring1));

        progressDialog
                .setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // Runs last because it reads every field assigned above.
        populateViews();

    }

}
