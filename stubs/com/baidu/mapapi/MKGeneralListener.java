/*
 * Stand-in for the Baidu map SDK's MKGeneralListener (com.baidu.mapapi), which no registry serves:
 * the SDK's network and key-permission callbacks. The stand-in map needs neither a network nor a
 * key, so it never calls them.
 */
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
