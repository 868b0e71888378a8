/*
 * Lets the user pick a payment method for one or more orders and acts on the result of the payment
 * activity it launches. onCreate registers the activity, reads the order and recipient extras,
 * lists two PayMethod rows through PayMethodAdapter and gives the bg view a PayClickListener. The
 * static accessors expose those extras, the progress dialog, the PayOrderResponse and the
 * PayResultHandler to helper classes. On success, onActivityResult finishes this screen and opens
 * BaseActivity with a new ActionItem; failure or cancel only shows a toast.
 */
package www.ml43jianfei.client1088793;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import unnamed.AddressApi;
import unnamed.PayClickListener;
import unnamed.PayResultHandler;
import unnamed.PayMethod;
import unnamed.PayMethodAdapter;
import unnamed.PayOrderResponse;
import unnamed.ActionItem;

public class WeShopPayActivity extends Activity {
	
	public ArrayList payItems = new ArrayList();
	private ListView payList;
	private ProgressDialog progressDialog = null;
	private Handler handler = new PayResultHandler(this);
	/**
	 * Value of the ResultCode extra, 0 when absent, forwarded unchanged to BaseActivity after a
	 * successful payment.
	 */
	private int resultCode;
	
	private String tids;
	private long tid;
	private PayOrderResponse payRequest;
	private long toUid;
	
	public static long getToUid(WeShopPayActivity weShopPayActivity) {return weShopPayActivity.toUid;}
	public static ProgressDialog setProgressDialog(WeShopPayActivity weShopPayActivity, ProgressDialog progressDialog1) {weShopPayActivity.progressDialog = progressDialog1; return progressDialog1;}
	public static PayOrderResponse setPayRequest(WeShopPayActivity weShopPayActivity, PayOrderResponse payOrderResponse) {weShopPayActivity.payRequest = payOrderResponse; return payOrderResponse;}
	public static String getTids(WeShopPayActivity weShopPayActivity) {return weShopPayActivity.tids;}
	public static long getTid(WeShopPayActivity weShopPayActivity) {return weShopPayActivity.tid;}
	public static PayOrderResponse getPayRequest(WeShopPayActivity weShopPayActivity) {return weShopPayActivity.payRequest;}
	public static int getResultCode(WeShopPayActivity weShopPayActivity) {return weShopPayActivity.resultCode;}
	public static Handler getHandler(WeShopPayActivity weShopPayActivity) {return weShopPayActivity.handler;}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		MyApplication.activityManager.addActivity(this);
		if (getString(R.string.AnalyticsType).equals("2")) {
			AddressApi.initAnalytics(this);
		}
		
		// Absent extras fall back to null for TIDs and to -1 for TID and toUID, so -1 marks a
		// missing id.
		tids = this.getIntent().getStringExtra("TIDs");
		tid = this.getIntent().getLongExtra("TID", -1);
		toUid = this.getIntent().getLongExtra("toUID", -1);
		
		resultCode = this.getIntent().getIntExtra("ResultCode", 0);
		
		setContentView(R.layout.pay);
		
		payList = (ListView)findViewById(R.id.paylist);
		
		PayMethod alipay = new PayMethod(this, getString(R.string.alipay), 1);
		payItems.add(alipay);
		PayMethod unionpay = new PayMethod(this, getString(R.string.unionpay), 2);
		payItems.add(unionpay);
		PayMethodAdapter payAdapter = new PayMethodAdapter(this, this);
		payList.setAdapter(payAdapter);
		findViewById(R.id.bg).setOnClickListener(new PayClickListener(this));
	}
	
	public final void dismissProgress() {
		try {
			if (progressDialog != null) {
				progressDialog.dismiss(); progressDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onDestroy() {
		super.onDestroy();
		try {
			progressDialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			String resultString = "";

			// data must hold a pay_result string; it is compared case-insensitively, and values
			// other than the three below do nothing.
			String result = data.getExtras().getString("pay_result");
			if (result.equalsIgnoreCase("success")) {
				resultString = getString(R.string.paysuccess);
	            
	            // Result 1 is set before the screen closes. finish only schedules the close, so
	            // the intent below is still started from this activity.
	            setResult(1);
				
	    		this.finish();

				// BaseActivity receives buyok true, the recipient id from toUID and an ActionItem
				// whose actionType is set.
				Intent buyIntent2 = new Intent(this.getBaseContext(), BaseActivity.class);
				ActionItem actionItem = new ActionItem();
				actionItem.actionType = 200003;
				buyIntent2.putExtra("buyok", true);
				buyIntent2.putExtra("toUID", toUid);
				buyIntent2.putExtra("ActionItem", actionItem);
				// The parameter resultCode hides the field, so this.resultCode is needed here to
				// forward the launching intent's extra rather than the returned code.
				buyIntent2.putExtra("ResultCode", this.resultCode);
				this.startActivityForResult(buyIntent2, 60234);
				
					
			} else if (result.equalsIgnoreCase("fail")) {
				// Fail and cancel leave this screen open and only show a short toast.
				resultString = getString(R.string.payfail);
	            Toast.makeText(this, resultString, Toast.LENGTH_SHORT).show();
			} else if (result.equalsIgnoreCase("cancel")) {
				resultString = getString(R.string.paycancel);
	            Toast.makeText(this, resultString, Toast.LENGTH_SHORT).show();
			}
		}
    }
}
