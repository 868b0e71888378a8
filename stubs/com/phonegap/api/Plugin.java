/*
 * Stand-in for PhoneGap's Plugin (com.phonegap.api, as Cordova 2.x kept it; no registry serves that
 * build): a native service of a DroidGap page. PluginManager.addService creates it by class name
 * and sets ctx; every url the page's WebView is about to load is offered to onOverrideUrlLoading.
 */
package com.phonegap.api;

import org.apache.cordova.api.CordovaInterface;
import org.apache.cordova.api.PluginResult;
import org.json.JSONArray;

public abstract class Plugin {
	public CordovaInterface ctx;

	/** Runs an action the page asks for. */
	public abstract PluginResult execute(String action, JSONArray data, String callbackId);

	/** True when the plugin took the url, so the WebView must not load it. */
	public boolean onOverrideUrlLoading(String url) {
		return false;
	}
}
