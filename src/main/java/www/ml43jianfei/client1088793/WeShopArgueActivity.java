/*
 * Collects text for an ActionItem in a title-less form with cancel and send controls. onCreate
 * registers the activity, optionally starts AddressApi analytics, reads the ActionItem extra,
 * finds the views and prepares a progress dialog without showing it. CloseClickListener2 and
 * ArgueSubmitClickListener receive the activity and reach the dialog, the ActionItem and the
 * EditText through the static getters.
 */
package www.ml43jianfei.client1088793;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import unnamed.AddressApi;
import unnamed.CloseClickListener2;
import unnamed.ArgueSubmitClickListener;
import unnamed.ActionItem;

public class WeShopArgueActivity extends Activity{
	
	private ProgressDialog progressDialog;
	private ActionItem actionItem;
	private EditText editText;
	private TextView cancelButton, sendButton;
	public static ProgressDialog getProgressDialog(WeShopArgueActivity weShopArgueActivity) {return weShopArgueActivity.progressDialog;}
	public static ActionItem getActionItem(WeShopArgueActivity weShopArgueActivity) {return weShopArgueActivity.actionItem;}
	public static EditText getEditText(WeShopArgueActivity weShopArgueActivity) {return weShopArgueActivity.editText;}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede setContentView, since window features can only be requested before content
		// is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		MyApplication.activityManager.addActivity(this);
		if (getString(R.string.AnalyticsType).equals("2")) {
			AddressApi.initAnalytics(this);
		}
		setContentView(R.layout.shop_argue);
		actionItem = (ActionItem)this.getIntent().getSerializableExtra("ActionItem");
		
		editText = (EditText)findViewById(R.id.argue_edittext);
		cancelButton = (TextView)findViewById(R.id.argue_cancel);
		sendButton = (TextView)findViewById(R.id.argue_send);
		

		// Prepared once here so the send handler can show it; the back key or a touch outside the
		// dialog cancels it.
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(this.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);    
		
		cancelButton.setOnClickListener(new CloseClickListener2(this));
		sendButton.setOnClickListener(new ArgueSubmitClickListener(this));
		
	}

}
