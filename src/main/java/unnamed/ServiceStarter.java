/*
 * Runnable that registers the push token with the server and makes sure the background service for
 * the configured push type is running. The PushType string resource selects the path: "socket"
 * sends the token to the server's Bind page and starts TuisongService, while "http" starts
 * CheckNewService. The prefs keys haveSend and TSID record which token was last sent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.push.TuisongService;

import www.ml43jianfei.client1088793.CheckNewService;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.main;

public final class ServiceStarter implements Runnable{
	
	private Context context;
	
	public ServiceStarter(Context context){
		this.context = context;
	}
	
	@Override
	public final void run() {
		try {
		AddressApi.log("mSPUtil.getBoolean(haveSend) = "+main.getPrefs().getBoolean("haveSend")); 
		AddressApi.log("mSPUtil.getString(TSID) = "+main.getPrefs().getString("TSID")); 
		AddressApi.log("TSID = " + main.pushToken);  
		// Register the push token with the server unless this token was already sent
		if(!main.getPrefs().getBoolean("haveSend") || !main.getPrefs().getString("TSID").equals(main.pushToken)){
			String PushType = context.getString(R.string.PushType);
			if(PushType.equals("socket")){
				AddressApi.log("sendToken");
				String url = AppConfig.getServerUrl(context, "") + "/apns/Bind." + AppConfig.pageExtension
						+ "?TOKEN=" + main.pushToken + AppConfig.getCommonParams(context);
	    		ApiJson strResult2 = NetClient.loadJson(context, url, 0, false, true);
	    		new PasswordApiResponse(strResult2);
	    		// Saved only after the request, so later runs skip binding while the token stays
	    		// the same.
	    		main.getPrefs().putString("TSID", main.pushToken);
	    		main.getPrefs().putBoolean("haveSend", true);
			}
		}
		
		String PushType = context.getString(R.string.PushType);
		if(PushType.equals("http")){
		     if(!main.isServiceRunning(context, "www.ml43jianfei.client1088793.CheckNewService")){
		    	 context.startService(new Intent(context, CheckNewService.class));
		     }
		}
		
		if(PushType.equals("socket")){
		     if(!main.isServiceRunning(context, "cn.zhui.push.TuisongService")){
		    	 context.startService(new Intent(context, TuisongService.class));
		     }
		}
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure resets both markers, so the next run tries binding again.
			main.getPrefs().putString("TSID", "");
    		main.getPrefs().putBoolean("haveSend", false);
		}
	}

}
