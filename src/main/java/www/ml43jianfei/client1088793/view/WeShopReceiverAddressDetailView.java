/*
 * Shows one receiver address read-only, with modify and default-address actions. bindAddressDetail
 * must follow construction. It stores the address, looks up the text views and prepares a spinner
 * dialog. It then splits fullAddress into four lines, fills in the receiver, mobile and postcode,
 * and attaches listeners for the two buttons and for activity results. setAddress only swaps the
 * stored address and does not redraw the text views.
 */
package www.ml43jianfei.client1088793.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ReceiverInfo;
import unnamed.AddressEditClickListener;
import unnamed.AddressRefreshClickListener;
import unnamed.AddressResultHandler;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;

public class WeShopReceiverAddressDetailView extends LinearLayout
{

    private BaseActivity       activity;

    /**
     * Must be non-null at bind time, because bindAddressDetail reads its fields directly.
     */
    private ReceiverInfo      address;

    private TextView          addressLine1View, addressLine2View, addressLine3View,
            addressLine4View, receiverView, mobileView, zipCodeView;

    private TextView          modifyButton, defaultAddressView;

    /**
     * Created in bindAddressDetail and null before that.
     */
    private ProgressDialog    progressDialog;

    /**
     * Handler() binds to the Looper of the thread that builds the view, so work posted through
     * getHandler runs on that thread.
     */
    private Handler           handler = new Handler();

    // Accessors used by the listeners of this view

    public static ProgressDialog getProgressDialog(WeShopReceiverAddressDetailView view)
    {
        return view.progressDialog;
    }

    public static ReceiverInfo setAddress(
            WeShopReceiverAddressDetailView view,
            ReceiverInfo address)
    {
        // Returns the address it stores and leaves the displayed text unchanged.
        view.address = address;
        return address;
    }

    public static BaseActivity getActivity(WeShopReceiverAddressDetailView view)
    {
        return view.activity;
    }

    public static ReceiverInfo getAddress(WeShopReceiverAddressDetailView view)
    {
        return view.address;
    }

    public static Handler getHandler(WeShopReceiverAddressDetailView view)
    {
        return view.handler;
    }

    public static TextView getAddressLine1View(WeShopReceiverAddressDetailView view)
    {
        return view.addressLine1View;
    }

    public static TextView getAddressLine2View(WeShopReceiverAddressDetailView view)
    {
        return view.addressLine2View;
    }

    public static TextView getAddressLine3View(WeShopReceiverAddressDetailView view)
    {
        return view.addressLine3View;
    }

    public static TextView getAddressLine4View(WeShopReceiverAddressDetailView view)
    {
        return view.addressLine4View;
    }

    public static TextView getReceiverView(WeShopReceiverAddressDetailView view)
    {
        return view.receiverView;
    }

    public static TextView getMobileView(WeShopReceiverAddressDetailView view)
    {
        return view.mobileView;
    }

    public static TextView getZipCodeView(WeShopReceiverAddressDetailView view)
    {
        return view.zipCodeView;
    }

    public static TextView getModifyButton(WeShopReceiverAddressDetailView view)
    {
        return view.modifyButton;
    }

    public static TextView getDefaultAddressView(WeShopReceiverAddressDetailView view)
    {
        return view.defaultAddressView;
    }

    public WeShopReceiverAddressDetailView(Context context)
    {
        super(context);
        // The text view fields stay null until bindAddressDetail looks them up.
        inflate(context, R.layout.shop_address, this);
    }

    public final void bindAddressDetail(
            BaseActivity activity,
            ReceiverInfo address)
    {
        this.activity = activity;
        this.address = address;

        addressLine1View = (TextView) findViewById(R.id.txtAddress1);

        addressLine2View = (TextView) findViewById(R.id.txtAddress2);

        addressLine3View = (TextView) findViewById(R.id.txtAddress3);

        addressLine4View = (TextView) findViewById(R.id.txtAddress4);

        receiverView = (TextView) findViewById(R.id.txtReceiver);

        mobileView = (TextView) findViewById(R.id.txtMobile);

        zipCodeView = (TextView) findViewById(R.id.txtZipCode);

        modifyButton = (TextView) findViewById(R.id.modify);

        defaultAddressView = (TextView) findViewById(R.id.defaultAddress);

        // Built on the activity's context, so it must come after this.activity is assigned.
        progressDialog = new ProgressDialog(this.activity);

        progressDialog.setCancelable(false);

        progressDialog.setMessage(this.activity
                .getText(R.string.loadingstring1));

        progressDialog
                .setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // fullAddress must split into at least four parts on single spaces, or indexing throws.
        // The fourth keeps the rest: "A B C Main St" shows "Main St" as the fourth line.
        String[] parts = this.address.fullAddress.split(" ", 4);

        addressLine1View.setText(parts[0]);

        addressLine2View.setText(parts[1]);

        addressLine3View.setText(parts[2]);

        addressLine4View.setText(parts[3]);

        receiverView.setText(this.address.receiverName);

        mobileView.setText(this.address.mobileNumber);

        zipCodeView.setText(this.address.postCode);

        this.activity.setTitleAndList(this.activity
                .getString(R.string.addressdetail), null);

        // Each listener receives this view and works on it through the static accessors.
        modifyButton.setOnClickListener(new AddressEditClickListener(this));

        defaultAddressView
                .setOnClickListener(new AddressRefreshClickListener(this));

        // Results returning to the activity go to AddressResultHandler.
        this.activity.setActivityResultListener(new AddressResultHandler(
                this));

    }

}
