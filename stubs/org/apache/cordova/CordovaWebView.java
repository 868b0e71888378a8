/*
 * Stand-in for Cordova's CordovaWebView (org.apache.cordova, Cordova 2.x; no registry serves that
 * build): the WebView of a DroidGap page, with JavaScript and DOM storage on, which offers every url
 * it is about to load to its pluginManager first.
 */
package org.apache.cordova;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.apache.cordova.api.PluginManager;

public class CordovaWebView extends WebView {
	public PluginManager pluginManager;

	public CordovaWebView(DroidGap activity) {
		super(activity);
		pluginManager = new PluginManager(activity);
		getSettings().setJavaScriptEnabled(true);
		getSettings().setDomStorageEnabled(true);
		setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return pluginManager.onOverrideUrlLoading(url);
			}
		});
	}
}
