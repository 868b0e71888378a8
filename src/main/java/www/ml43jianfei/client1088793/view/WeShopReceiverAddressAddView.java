/*
 * Shows the form for adding or editing a receiver address. bindAddress must follow construction.
 * It stores the mode flags and the address and looks up the fields. It then prepares a spinner
 * dialog, fills the form when editing, and wires the address block, the save button and the
 * activity-result listener. The first three address lines are TextViews and the fourth is an
 * EditText, together with inputs for receiver, mobile and postcode. Listener classes read and
 * write the view's private state through the static accessors.
 */
package www.ml43jianfei.client1088793.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ReceiverInfo;
import unnamed.AddressAddClickListener;
import unnamed.CityResultListener;
import unnamed.AddressSaveClickListener;
import unnamed.NoOpDialogClickListener;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;

public class WeShopReceiverAddressAddView extends LinearLayout
{
    private BaseActivity       activity;

    private LinearLayout       addressLayout;

    /**
     * Starts as an empty ReceiverInfo. bindAddress replaces it and turns a null argument into a
     * new empty one, so the field is never null.
     */
    private ReceiverInfo       address = new ReceiverInfo();

    private EditText           addressLine4Input, receiverInput, mobileInput, zipCodeInput;

    private TextView           addressLine1View, addressLine2View, addressLine3View,
            saveButton;

    /**
     * Fixed by bindAddress and exposed to listeners through isEditing and isDefaultAddress.
     */
    private boolean            isEditing, isDefaultAddress;

    /**
     * Handler() binds to the Looper of the thread that builds the view, so work posted through
     * getHandler runs on that thread.
     */
    private Handler            handler = new Handler();

    /**
     * Null until setAddressList stores a list.
     */
    private ArrayList          addressList;

    /**
     * Created in bindAddress and null before that.
     */
    public ProgressDialog      progressDialog;

    // Accessors used by the listeners of this view

    public static ArrayList setAddressList(
            WeShopReceiverAddressAddView view,
            ArrayList addressList)
    {
        // Returns the list it stores, so a caller can assign and use it in one expression.
        view.addressList = addressList;
        return addressList;
    }

    public static BaseActivity getActivity(WeShopReceiverAddressAddView view)
    {
        return view.activity;
    }

    public static void showPrompt(
            WeShopReceiverAddressAddView view,
            Context context,
            String message)
    {
        // A one-button alert whose close button is a negative button; its listener receives the
        // view.
        new AlertDialog.Builder(context).setIcon(R.drawable.icon32x32)
                .setTitle(R.string.prompt).setMessage(message)
                .setNegativeButton(R.string.close,
                        new NoOpDialogClickListener(view)).show();
    }

    public static Handler getHandler(WeShopReceiverAddressAddView view)
    {
        return view.handler;
    }

    public static ArrayList getAddressList(WeShopReceiverAddressAddView view)
    {
        return view.addressList;
    }

    public static TextView getAddressLine1View(WeShopReceiverAddressAddView view)
    {
        return view.addressLine1View;
    }

    public static ReceiverInfo getAddress(WeShopReceiverAddressAddView view)
    {
        return view.address;
    }

    public static TextView getAddressLine2View(WeShopReceiverAddressAddView view)
    {
        return view.addressLine2View;
    }

    public static TextView getAddressLine3View(WeShopReceiverAddressAddView view)
    {
        return view.addressLine3View;
    }

    public static EditText getAddressLine4Input(WeShopReceiverAddressAddView view)
    {
        return view.addressLine4Input;
    }

    public static EditText getReceiverInput(WeShopReceiverAddressAddView view)
    {
        return view.receiverInput;
    }

    public static EditText getMobileInput(WeShopReceiverAddressAddView view)
    {
        return view.mobileInput;
    }

    public static EditText getZipCodeInput(WeShopReceiverAddressAddView view)
    {
        return view.zipCodeInput;
    }

    public static boolean isDefaultAddress(WeShopReceiverAddressAddView view)
    {
        return view.isDefaultAddress;
    }

    public static boolean isEditing(WeShopReceiverAddressAddView view)
    {
        return view.isEditing;
    }

    public WeShopReceiverAddressAddView(Context context)
    {
        super(context);
        // The field lookups happen in bindAddress, so the view accessors return null until it
        // runs.
        inflate(context, R.layout.shop_address_add, this);
    }

    public final void bindAddress(
            BaseActivity activity,
            boolean isEditing,
            boolean isDefaultAddress,
            ReceiverInfo address)
    {
        this.activity = activity;
        this.isEditing = isEditing;
        this.isDefaultAddress = isDefaultAddress;
        this.address = address;

        // After this line, getAddress never returns null.
        if (address == null)
            this.address = new ReceiverInfo();

        addressLayout = (LinearLayout) findViewById(R.id.addressLayout);

        addressLine1View = (TextView) findViewById(R.id.lblAddress1);

        addressLine2View = (TextView) findViewById(R.id.lblAddress2);

        addressLine3View = (TextView) findViewById(R.id.lblAddress3);

        addressLine4Input = (EditText) findViewById(R.id.txtAddress4);

        receiverInput = (EditText) findViewById(R.id.txtReceiver);

        mobileInput = (EditText) findViewById(R.id.txtMobile);

        zipCodeInput = (EditText) findViewById(R.id.txtZipCode);

        saveButton = (TextView) findViewById(R.id.save);

        // Built on the activity's context, so it must come after this.activity is assigned.
        progressDialog = new ProgressDialog(this.activity);

        progressDialog.setCancelable(false);

        progressDialog.setMessage(this.activity
                .getText(R.string.loadingstring1));

        progressDialog
                .setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // In edit mode, the four address parts, the receiver, the mobile number and the postcode
        // all come from the given address. In add mode the fields keep the layout's contents.
        if (this.isEditing)
        {
            // fullAddress must split into at least four parts on single spaces, or indexing
            // throws. The fourth keeps the rest: "A B C Main St" puts "Main St" in the street
            // field. Double spaces produce empty parts.
            String[] parts = this.address.fullAddress.split(" ", 4);

            addressLine1View.setText(parts[0]);

            addressLine2View.setText(parts[1]);

            addressLine3View.setText(parts[2]);

            addressLine4Input.setText(parts[3]);

            receiverInput.setText(this.address.receiverName);

            mobileInput.setText(this.address.mobileNumber);

            zipCodeInput.setText(this.address.postCode);
        }

        // The title is the same string in both add and edit modes.
        this.activity.setTitleAndList(this.activity
                .getString(R.string.shopaddaddress), null);

        // Each listener receives this view and works on it through the static accessors.
        addressLayout.setOnClickListener(new AddressAddClickListener(this));

        // Results returning to the activity go to CityResultListener.
        this.activity.setActivityResultListener(new CityResultListener(
                this));

        saveButton.setOnClickListener(new AddressSaveClickListener(this));

    }

}
