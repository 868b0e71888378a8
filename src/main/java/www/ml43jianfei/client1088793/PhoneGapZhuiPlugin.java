/*
 * Cordova plugin that logs its creation and each execute call, answering every action with an OK
 * status and an empty string.
 */
package www.ml43jianfei.client1088793;

import com.phonegap.api.Plugin;

import org.apache.cordova.api.PluginResult;
import org.json.JSONArray;

import unnamed.AddressApi;
import unnamed.ItemInfo;
import unnamed.ItemType;

public class PhoneGapZhuiPlugin extends Plugin{
	
	static String TAG = "PhoneGapZhuiPlugin";
	@Override
	public PluginResult execute(String action, JSONArray data, String callbackId) {
		PluginResult.Status status = PluginResult.Status.OK;
		String result = "";

		AddressApi.log(TAG, "org.apache.cordova.api.PluginResult execute");
		return new com.phonegap.api.PluginResult(status, result);		
	}
	
	public PhoneGapZhuiPlugin()
	{
		AddressApi.log(TAG, "PhoneGapZhuiPlugin init");
	}
	
	/**
	 * Resolves the URL through AddressApi.parseUrl. For an action group, whose url field must be a
	 * decimal id, it resolves again as "actionitems:" plus that id, so "12" becomes
	 * "actionitems:12". Returns true for every URL.
	 */
	public boolean onOverrideUrlLoading(String url) {
		ItemInfo urlAction = AddressApi.parseUrl(this.ctx.getContext(), url);
		if (urlAction.type == ItemType.ACTIONGROUP){
			int actionGroupId = Integer.parseInt(urlAction.url);
			AddressApi.parseUrl(this.ctx.getContext(), "actionitems:" + actionGroupId);	
		}
		
	    return true;
	}

}
