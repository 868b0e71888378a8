/*
 * Hosts a Cordova web view configured by a WebModeInfo intent extra and loads the url extra into
 * it. onCreate applies the full-screen and orientation choices, calls init, registers
 * PhoneGapZhuiPlugin and loads the page. onResume restarts NdAnalytics when AnalyticsType is "1"
 * and reapplies full-screen mode, and the back key walks web history before offering to exit.
 */
package www.ml43jianfei.client1088793;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.nd.analytics.NdAnalytics;

import org.apache.cordova.DroidGap;

import unnamed.PayCancelListener;
import unnamed.ExitConfirmListener3;
import unnamed.WebModeInfo;

public class PhoneGap extends DroidGap {
	private WebModeInfo webModeInfo;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// The WebModeInfo extra must be present, since every later branch reads its fields.
		webModeInfo = (WebModeInfo) getIntent().getSerializableExtra("WebModeInfo");
		if (webModeInfo.fullScreen)
		{
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		else
		{
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			this.setTitle(R.string.ready2load);
		}
		// Landscape wins when both flags are set; with neither, the orientation is left as
		// declared.
		if (webModeInfo.landscape) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		else if (webModeInfo.portrait) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		// init creates appView, so the plugin registration and loadUrl below depend on it running
		// first.
		super.init();
		// Maps the service name that scripts call to this package's plugin class.
		appView.pluginManager.addService("PhoneGapZhuiPlugin", "www.ml43jianfei.client1088793.PhoneGapZhuiPlugin");
		super.loadUrl(getIntent().getStringExtra("url"));
		
	}

	protected void onPause() {
		super.onPause();
		if (getString(R.string.AnalyticsType).equals("1")) {
			NdAnalytics.onStopSession(this);
		}
	}
	
	protected void onResume() {
		super.onResume();
		try {
			if (getString(R.string.AnalyticsType).equals("1")) {
				NdAnalytics.onStartSession(this);
			}
			if (webModeInfo.fullScreen)
			{
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
				requestWindowFeature(Window.FEATURE_NO_TITLE);
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
		} catch (Exception e) {}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// With no page to return to, the back press only opens a confirm dialog whose positive
			// button goes to ExitConfirmListener3 and negative button to PayCancelListener;
			// returning false leaves the key unconsumed.
			if(!appView.canGoBack()){
				new AlertDialog.Builder(this)  
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt)  
				.setMessage(R.string.warnstring5)  
				.setPositiveButton(R.string.ensure, new ExitConfirmListener3(PhoneGap.this))  
				.setNegativeButton(R.string.cancel, new PayCancelListener(PhoneGap.this))  
				.show();

				return false;
			} else {
				appView.goBack(); 
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
