/*
 * Handles results for request 60234 on the city screen. Result 10000 passes the returned Intent on
 * to this activity's caller and finishes; result 10001 finishes without setting a result; any
 * other result is ignored.
 */
package unnamed;

import android.content.Intent;

import www.ml43jianfei.client1088793.view.WeShopSelectCityView;

public final class CitySelectResultHandler implements ActivityResultHandler
{
    private WeShopSelectCityView view;
    public CitySelectResultHandler(WeShopSelectCityView view){
        this.view = view;
    }

    @Override
    public final void onResult(int requestCode, int resultCode, Intent data)
    {
    	if(requestCode==60234&&resultCode==10000){
            WeShopSelectCityView.getActivity(view).setResult(10000, data);
        	WeShopSelectCityView.getActivity(view).finish();
    	}else if(requestCode==60234&&resultCode==10001){
        	WeShopSelectCityView.getActivity(view).finish();
    	}
    }
}
