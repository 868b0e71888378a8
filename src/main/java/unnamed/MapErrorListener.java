/*
 * Map listener that reports network and permission problems. It logs each error code and shows the
 * warnstring6 toast through the application singleton, MyApplication.instance.
 */
package unnamed;

import android.widget.Toast;

import com.baidu.mapapi.MKGeneralListener;

import www.ml43jianfei.client1088793.MyApplication;
import www.ml43jianfei.client1088793.R;

public final class MapErrorListener
        implements MKGeneralListener
{
    public final void onGetNetworkState(int i)
    {
    	// Every network-state callback logs the code and shows the toast, whatever the value is.
    	AddressApi.log("MyGeneralListener", (new StringBuilder()).append("onGetNetworkState error is ").append(i).toString());
    	Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.warnstring6), Toast.LENGTH_LONG).show();
    }

    public final void onGetPermissionState(int i)
    {
    	AddressApi.log("MyGeneralListener", (new StringBuilder()).append("onGetPermissionState error is ").append(i).toString());
        // Only code 0 shows the toast and marks the map key invalid; other codes are only logged.
        if(i == 0)
        {
        	Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.warnstring6), Toast.LENGTH_LONG).show();
        	MyApplication.instance.mapKeyValid = false;
        }
    }

    public MapErrorListener()
    {
    }
}
