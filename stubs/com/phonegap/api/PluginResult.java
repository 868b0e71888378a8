/*
 * Stand-in for PhoneGap's PluginResult (com.phonegap.api), the old name that Cordova 2.x kept for
 * org.apache.cordova.api.PluginResult; no registry serves that build.
 */
package com.phonegap.api;

public class PluginResult extends org.apache.cordova.api.PluginResult {

	public PluginResult(Status status, String message) {
		super(status, message);
	}
}
