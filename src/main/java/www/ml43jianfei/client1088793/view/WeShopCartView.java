/*
 * Shows the shopping cart. init picks between an empty-state layout and the header, list and
 * footer layout based on cartData, and in the filled case posts CartRefreshTask to the handler to
 * fill the list. Selection is kept in two places that match by position: the selected flag on each
 * CartItem in cartItems and the isSelected map keyed 0 to n-1. A header click toggles every item
 * and recomputes the total, and a pay click joins the selected cart ids into one string and hands
 * it to ItemOpener. loadCart runs CartLoadTask on a new thread, and the static accessors let such
 * objects read and replace the view's fields.
 */
package www.ml43jianfei.client1088793.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActionItem;
import unnamed.ApiResult;
import unnamed.CartActivityResultListener;
import unnamed.CartAdapter;
import unnamed.CartDialogDismissListener;
import unnamed.CartItem;
import unnamed.CartLoadTask;
import unnamed.CartRefreshTask;
import unnamed.DensityUtil;
import unnamed.ItemOpener;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.main;

//购物车视图
public class WeShopCartView extends LinearLayout implements View.OnClickListener {
    /**
     * Maps an item position (Integer 0 to n-1) to a Boolean flag. checkAllSelected and the pay
     * loop read keys 0 up to size()-1, so a missing key gives null, which fails when it is
     * unboxed.
     */
    public HashMap isSelected;
    private ApiResult cartData;
    private BaseActivity activity;

    private ImageView selectAllIcon;
    private TextView totalText;
    private TextView goShopingButton;

    private ListView listView;

    private ProgressDialog progressDialog;
    private Dialog dialog;

    /**
     * Starts at -1, and only the static setter changes it.
     */
    private int checkedIndex = -1;

    /**
     * Because this field is static, one adapter is shared by every WeShopCartView instance, and
     * setAdapter replaces it for all of them.
     */
    private static CartAdapter adapter;
    private ArrayList cartItems;

    private Handler handler = new Handler();

    /**
     * Within this class only total is written, by the header click; the two counts change only
     * through their static setters.
     */
    private int totalCount = 0;
    private int checkedCount = 0;
    private Double total = 0d;

    public WeShopCartView(Context context){
        super(context);
        LayoutInflater.from(context).inflate(R.layout.shop_cart, this);
    }

    public void setIsSelected(HashMap isSelected) {
        this.isSelected = isSelected;
    }

    public final void init(BaseActivity activity, final ApiResult cartData) {
        this.cartData = cartData;
        this.activity = activity;

        this.activity.setTitleAndList(this.cartData.title,null);

        // The empty layout is shown when the request failed, shops is null or shops is empty. In
        // that case selectAllIcon, totalText, listView and progressDialog stay null, and the
        // header and pay areas get no click listener.
        if (!this.cartData.status.success || this.cartData.shops == null || this.cartData.shops.size() <= 0) {
            findViewById(R.id.isEmpty).setVisibility(View.VISIBLE);
            findViewById(R.id.headerLayout).setVisibility(View.GONE);
            findViewById(R.id.footerLayout).setVisibility(View.GONE);
            findViewById(R.id.lvGoods).setVisibility(View.GONE);
        } else {
            findViewById(R.id.isEmpty).setVisibility(View.GONE);
            findViewById(R.id.headerLayout).setVisibility(View.VISIBLE);
            findViewById(R.id.footerLayout).setVisibility(View.VISIBLE);
            findViewById(R.id.lvGoods).setVisibility(View.VISIBLE);


            findViewById(R.id.headerLayout).setOnClickListener(this);
            findViewById(R.id.pay).setOnClickListener(this);

            this.selectAllIcon = (ImageView) findViewById(R.id.select_all_item_iv);
            this.totalText = (TextView) findViewById(R.id.txtTotal);
            this.listView = (ListView) findViewById(R.id.lvGoods);

            progressDialog = new ProgressDialog(this.activity);
            // Not cancelable, so Back does not dismiss it.
            progressDialog.setCancelable(false);
            progressDialog.setMessage(this.activity.getText(R.string.loadingstring1));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

            // This runs after the views above are looked up. The refresh is only posted, so when
            // init runs on the handler's thread it happens after init returns.
            updateView();
        }

        // Wired in both branches, so the empty state also offers the way back to shopping.
        this.goShopingButton = (TextView) findViewById(R.id.goShoping);
        this.goShopingButton.setOnClickListener(this);

        this.activity.setActivityResultListener(new CartActivityResultListener(this));
    }

    //在后台线程加载购物车
    public void loadCart() {
        // Each call starts a separate plain thread that runs CartLoadTask with this view.
        new Thread(new CartLoadTask(this)).start();
    }

    private boolean checkAllSelected() {
        boolean isAllSelected = true;
        for (int i = 0; i < isSelected.size(); i++) {
            // An empty map never enters the loop and so counts as all selected. The first false
            // entry ends the scan.
            if (!(boolean) isSelected.get(i)) {
                if (isSelected != null) {
                    isAllSelected = false;
                }
                break;
            }
        }
        return isAllSelected;
    }

    //刷新购物车
    private void updateView() {
        // Posting runs the refresh on the handler's looper thread instead of the caller's, which
        // lets background code trigger it.
        this.handler.post(new CartRefreshTask(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.goShoping:
                Intent intent = new Intent(this.activity, main.class);
                // Together with SINGLE_TOP, this makes an existing main activity in the task
                // finish the activities above it and receive the intent, instead of a new instance
                // being created.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                this.activity.startActivity(intent);
                break;
            case R.id.headerLayout:
                this.total = 0d;
                // If every flag is already set, this click clears them all and the total stays 0.
                // Otherwise it sets them all and sums amount × quantity.
                if (checkAllSelected()) {
                    selectAllIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked));
                    // Positions are taken from cartItems, so the map gets one key per item even if
                    // it was shorter before.
                    for (int i = 0; i < cartItems.size(); i++) {
                        ((CartItem)cartItems.get(i)).selected = false;
                        isSelected.put(i, false);
                    }
                } else {
                    selectAllIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked));
                    for (int i = 0; i < cartItems.size(); i++) {
                        ((CartItem)cartItems.get(i)).selected = true;
                        isSelected.put(i, true);
                        // Items without a price add nothing. For amounts "12.50" × 2 and "3" × 1
                        // the total is 28.0. A non-numeric amount makes parseDouble throw
                        // NumberFormatException.
                        if (((CartItem)cartItems.get(i)).price != null) {
                            total += Double.parseDouble(((CartItem) cartItems.get(i)).price.amount) * ((CartItem) cartItems.get(i)).quantity;
                        }
                    }
                }
                // The shown value is the absolute total, formatted by DensityUtil.formatPrice.
                totalText.setText("" + DensityUtil.formatPrice(Math.abs(total)));
                // Uses the shared static adapter, so setAdapter must have been called before the
                // header is clicked.
                adapter.notifyDataSetChanged();
                break;
            case R.id.pay:
                String ids = "&CartID=";
                // Walks isSelected.size() positions but reads cartItems, so cartItems must hold at
                // least that many entries. Selected items with cartId 0 are skipped. With selected
                // ids 7 and 9 the string becomes "&CartID=7,9,", trailing comma included.
                for (int i = 0; i < isSelected.size(); i++) {
                    ids += (((CartItem) cartItems.get(i)).selected &&
                            ((CartItem) cartItems.get(i)).cartId != 0)
                            ? ((CartItem)cartItems.get(i)).cartId + ","
                            : "";
                }
                // An unchanged prefix means no usable id was added, so the error dialog is shown
                // instead.
                if (!ids.equals("&CartID=")) {
                    ActionItem actionItem = new ActionItem();
                    // ItemOpener receives this action type and the id string and decides what to
                    // open.
                    actionItem.actionType = 200008;
                    actionItem.actionParam = ids;
                    ItemOpener.launchFromContext(activity, actionItem, null);
                } else {
                    this.showMessageDialog(activity, activity.getResources().getString(R.string.cartordererror));
                }
                break;
            default:
                break;
        }
    }
    /**
     * Shows a one-button alert, and the close button's listener receives this view.
     */
    public void showMessageDialog(Context context, String msg) {
        new AlertDialog.Builder(context)
                .setIcon(R.drawable.icon32x32)
                .setTitle(R.string.prompt)
                .setMessage(msg)
                .setNeutralButton(R.string.close, new CartDialogDismissListener(this))
                .show();
    }

    public static BaseActivity getActivity(WeShopCartView view) {
        return view.activity;
    }

    public static ApiResult getCartData(WeShopCartView view) {
        return view.cartData;
    }

    public static ApiResult setCartData(WeShopCartView view, ApiResult cartData) {
        view.cartData = cartData;
        return cartData;
    }

    public static void refreshView(WeShopCartView view) {
        view.updateView();
    }

    /**
     * Takes no view, because the adapter is static.
     */
    public static CartAdapter getAdapter() {
        return adapter;
    }

    public static CartAdapter setAdapter(CartAdapter cartAdapter) {
        adapter = cartAdapter;
        return cartAdapter;
    }

    public static ListView getListView(WeShopCartView view) {
        return view.listView;
    }

    public static ArrayList getCartItems(WeShopCartView view) {
        return view.cartItems;
    }

    public static ArrayList setCartItems(WeShopCartView view, ArrayList cartItems) {
        view.cartItems = cartItems;
        return cartItems;
    }

    public static Dialog getDialog(WeShopCartView view) {
        return view.dialog;
    }

    public static Dialog setDialog(WeShopCartView view, Dialog dialog) {
        view.dialog = dialog;
        return dialog;
    }

    public static int getCheckedIndex(WeShopCartView view) {
        return view.checkedIndex;
    }

    public static int setCheckedIndex(WeShopCartView view, int checkedIndex) {
        view.checkedIndex = checkedIndex;
        return checkedIndex;
    }

    public static int getCheckedCount(WeShopCartView view) {
        return view.checkedCount;
    }

    public static int setCheckedCount(WeShopCartView view, int checkedCount) {
        view.checkedCount = checkedCount;
        return checkedCount;
    }

    public static int getTotalCount(WeShopCartView view) {
        return view.totalCount;
    }

    public static int setTotalCount(WeShopCartView view, int totalCount) {
        view.totalCount = totalCount;
        return totalCount;
    }

    public static Double getTotal(WeShopCartView view) {
        return view.total;
    }

    public static Double setTotal(WeShopCartView view, Double total) {
        view.total = total;
        return total;
    }

    public static TextView getTotalText(WeShopCartView view) {
        return view.totalText;
    }

    public static ImageView getSelectAllIcon(WeShopCartView view) {
        return view.selectAllIcon;
    }

    /**
     * Runs the same scan as checkAllSelected, so an empty map also reports true here.
     */
    public static boolean isAllSelected(WeShopCartView view) {
        return view.checkAllSelected();
    }

    public static Handler getHandler(WeShopCartView view) {
        return view.handler;
    }
}
