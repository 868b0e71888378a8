/*
 * Shows a two-row payment method list and reports the outcome of a payment started from it.
 * onCreate registers the activity, reads the ActionItem extra and fills payItems. The static
 * setters and getters expose the progress dialog, the pending PayOrderResponse and the
 * PaylistHandler to classes that are handed the activity. When a launched activity returns,
 * onActivityResult turns its pay_result extra into a dialog whose OK button goes to
 * DismissFinishListener.
 */
package www.ml43jianfei.client1088793;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ListView;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;

import unnamed.AddressApi;
import unnamed.PaylistHandler;
import unnamed.DismissFinishListener;
import unnamed.PayInfo;
import unnamed.PaylistAdapter;
import unnamed.PayOrderResponse;
import unnamed.ActionItem;

public class PaylistActivity extends Activity {
	public ActionItem actionItem;
	public ArrayList payItems = new ArrayList();
	private ListView payList;
	private PayOrderResponse payRequest;
	private ProgressDialog progressDialog = null;
	private Handler handler = new PaylistHandler(this);

	public static ProgressDialog setProgressDialog(PaylistActivity paylistActivity, ProgressDialog progressDialog)
	{
		paylistActivity.progressDialog = progressDialog;
		return progressDialog;
	}

	public static PayOrderResponse setPayRequest(PaylistActivity paylistActivity, PayOrderResponse payOrderResponse)
	{
		paylistActivity.payRequest = payOrderResponse; return payOrderResponse;
	}

	public static Handler getHandler(PaylistActivity paylistActivity)
	{
		return paylistActivity.handler;
	}
	
	public static PayOrderResponse getPayRequest(PaylistActivity paylistActivity) {
		return paylistActivity.payRequest;
	}


	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView, since window features can only be requested before
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		MyApplication.activityManager.addActivity(this);
		if (getString(R.string.AnalyticsType).equals("2")) {
			AddressApi.initAnalytics(this);
		}
		// The launching intent must carry extras holding a serializable ActionItem; getExtras
		// returns null when there are no extras at all.
		actionItem = (ActionItem)this.getIntent().getExtras().getSerializable("ActionItem");
		

		setContentView(R.layout.pay);

		payList = (ListView)findViewById(R.id.paylist);
		
		PayInfo alipay = new PayInfo(this, getString(R.string.alipay), 1);
		payItems.add(alipay);
		PayInfo unionpay = new PayInfo(this, getString(R.string.unionpay), 2);
		payItems.add(unionpay);
		PaylistAdapter payAdapter = new PaylistAdapter(this, this);
		payList.setAdapter(payAdapter);
	}
	
	protected void onResume() {
		super.onResume();
		// AnalyticsType selects the tracker: "1" opens an NdAnalytics session here that onPause
		// closes, and "2" resumes the AddressApi tracker set up in onCreate; any other value
		// tracks nothing.
		if (getString(R.string.AnalyticsType).equals("1")) {
			NdAnalytics.onStartSession(this);
		}
		else if (getString(R.string.AnalyticsType).equals("2")) {
			AddressApi.resumeAnalytics(this);
		}
	}

	protected void onPause() {
		super.onPause();
		if (getString(R.string.AnalyticsType).equals("1")) {
			NdAnalytics.onStopSession(this);
		}
		else if (getString(R.string.AnalyticsType).equals("2")) {
			AddressApi.pauseAnalytics(this);
		}
	}
	
	/**
	 * Clears the field after dismissing, so a repeat call does nothing and onDestroy later finds
	 * null; any exception from dismiss is printed and swallowed.
	 */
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
		// A null Intent means the launched activity returned no data, and no dialog is shown;
		// requestCode and resultCode are not consulted.
		if (data != null) {
			String resultString = "";

			// data must hold a pay_result string. Matching is case-insensitive, so "SUCCESS"
			// counts as success; any other value leaves resultString empty and the dialog shows a
			// blank message.
			String result = data.getExtras().getString("pay_result");
			if (result.equalsIgnoreCase("success")) {
				resultString = getString(R.string.paysuccess);
			} else if (result.equalsIgnoreCase("fail")) {
				resultString = getString(R.string.payfail);
			} else if (result.equalsIgnoreCase("cancel")) {
				resultString = getString(R.string.paycancel);
			}
				
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.payresult);
			builder.setMessage(resultString);
			builder.setInverseBackgroundForced(true);
			builder.setNegativeButton(R.string.button_ok,new DismissFinishListener(PaylistActivity.this));
			builder.create().show();
		}
		
    }
    
	
}
