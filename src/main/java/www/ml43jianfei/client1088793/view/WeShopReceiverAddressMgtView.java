/*
 * Lists the receiver addresses, with an add button. bindAddressMgt stores the activity and the
 * address data, looks up the list and the button, and prepares a spinner dialog. It then registers
 * a result handler and posts an AddressListInitializer to fill the list. loadAddresses runs
 * AddressLoadTask on a new background thread. refresh posts the initializer again through the
 * handler, onto the thread that built the view.
 */
package www.ml43jianfei.client1088793.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import unnamed.AddressResponse;
import unnamed.AddressRefreshResultHandler;
import unnamed.AddressLoadTask;
import unnamed.AddressListInitializer;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;

public class WeShopReceiverAddressMgtView extends LinearLayout
{
    private BaseActivity       activity;

    /**
     * Set by bindAddressMgt and replaceable through setAddressList.
     */
    private AddressResponse       addressList;

    private ListView           addressListView;

    /**
     * Handler() binds to the Looper of the thread that builds the view, so every initializer
     * posted by postRefresh runs on that thread.
     */
    private Handler            handler = new Handler();

    private TextView           addAddressButton;

    private ProgressDialog     progressDialog;

    // Accessors used by the listeners of this view

    public static AddressResponse setAddressList(
            WeShopReceiverAddressMgtView view,
            AddressResponse addressList)
    {
        view.addressList = addressList;
        return addressList;
    }

    public static void loadAddresses(WeShopReceiverAddressMgtView view)
    {
        // Each call starts its own thread running AddressLoadTask with this view.
        new Thread(new AddressLoadTask(view)).start();
    }

    public static BaseActivity getActivity(WeShopReceiverAddressMgtView view)
    {
        return view.activity;
    }

    public static void refresh(WeShopReceiverAddressMgtView view)
    {
        // Lets listener classes trigger postRefresh, which is private.
        view.postRefresh();
    }

    public static ProgressDialog getProgressDialog(WeShopReceiverAddressMgtView view)
    {
        return view.progressDialog;
    }

    public static TextView getAddAddressButton(WeShopReceiverAddressMgtView view)
    {
        return view.addAddressButton;
    }

    public static ListView getAddressListView(WeShopReceiverAddressMgtView view)
    {
        return view.addressListView;
    }

    public static AddressResponse getAddressList(WeShopReceiverAddressMgtView view)
    {
        return view.addressList;
    }

    public WeShopReceiverAddressMgtView(Context context)
    {
        super(context);
        inflate(context, R.layout.shop_address_mgr, this);
    }

    public final void bindAddressMgt(
            BaseActivity activity,
            AddressResponse addressList)
    {
        this.activity = activity;
        this.addressList = addressList;

        addAddressButton = (TextView) findViewById(R.id.addAddress);

        addressListView = (ListView) findViewById(R.id.lvAddress);

        // Built on the activity's context, so it must come after this.activity is assigned.
        progressDialog = new ProgressDialog(this.activity);

        progressDialog.setCancelable(false);

        progressDialog.setMessage(this.activity
                .getText(R.string.loadingstring1));

        progressDialog
                .setProgressStyle(ProgressDialog.STYLE_SPINNER);

        this.activity.setTitleAndList(this.activity
                .getString(R.string.addresslist), null);

        this.activity.setActivityResultListener(new AddressRefreshResultHandler(
                this));

        // Posted rather than run directly, so the initializer runs after bindAddressMgt returns,
        // once every field above is set.
        postRefresh();
    }

    private void postRefresh()
    {
        handler.post(new AddressListInitializer(this));
    }

}
