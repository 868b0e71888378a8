/*
 * Stand-in for Cordova's DroidGap (org.apache.cordova, Cordova 2.x; no registry serves that build):
 * an activity that shows a web page in its appView. init() creates the view (after the subclass has
 * set its window features); loadUrl(url) loads a page, creating the view first if needed.
 */
package org.apache.cordova;

import android.app.Activity;
import android.content.Context;

import org.apache.cordova.api.CordovaInterface;

public class DroidGap extends Activity implements CordovaInterface {
	public CordovaWebView appView;

	public void init() {
		appView = new CordovaWebView(this);
		setContentView(appView);
	}

	public void loadUrl(String url) {
		if (appView == null) {
			init();
		}
		appView.loadUrl(url);
	}

	public Context getContext() {
		return this;
	}

	@Override
	protected void onDestroy() {
		if (appView != null) {
			appView.destroy();
		}
		super.onDestroy();
	}
}
