/*
 * Stand-in for Cordova's CordovaInterface (org.apache.cordova.api, Cordova 2.x; no registry serves
 * that build): what a plugin knows of the activity hosting it.
 */
package org.apache.cordova.api;

import android.content.Context;

public interface CordovaInterface {
	Context getContext();
}
