package www.ml43jianfei.client1088793;

import com.phonegap.api.Plugin;

import org.apache.cordova.api.PluginResult;
import org.json.JSONArray;

import unnamed.AddressApi;
import unnamed.UrlAction;
import unnamed.UrlActionType;

public class PhoneGapZhuiPlugin extends Plugin{
	
	static String TAG = "PhoneGapZhuiPlugin";
	@Override
	public PluginResult execute(String action, JSONArray data, String callbackId) {
		PluginResult.Status status = PluginResult.Status.OK;
		String result = "";

		AddressApi.logDebug(TAG, "org.apache.cordova.api.PluginResult execute");
		return new com.phonegap.api.PluginResult(status, result);		
	}
	
	public PhoneGapZhuiPlugin()
	{
		AddressApi.logDebug(TAG, "PhoneGapZhuiPlugin init");
	}
	
	public boolean onOverrideUrlLoading(String url) {
		UrlAction urlAction = AddressApi.parseUrlAction(this.ctx.getContext(), url);
		if (urlAction.actionType == UrlActionType.ACTIONGROUP){
			int actionGroupId = Integer.parseInt(urlAction.actionValue);
			AddressApi.parseUrlAction(this.ctx.getContext(), "actionitems:" + actionGroupId);	
		}
		
	    return true;
	}

}
