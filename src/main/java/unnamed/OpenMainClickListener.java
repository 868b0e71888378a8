package unnamed;

import android.content.Intent;
import android.view.View;

import www.ml43jianfei.client1088793.main;
import www.ml43jianfei.client1088793.view.WeShopMyOrderView;

public final class OpenMainClickListener implements android.view.View.OnClickListener {
	private WeShopMyOrderView listView;
	public OpenMainClickListener(WeShopMyOrderView listView)
	{
		this.listView = listView;
	}

    @Override
    public final void onClick(View v) {

        Intent shopIntent = new Intent(WeShopMyOrderView.getActivity(this.listView),main.class);
        // CLEAR_TOP together with SINGLE_TOP returns to the existing main activity and closes the
        // activities above it, instead of stacking a new copy.
        shopIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	shopIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    	//FLAG_ACTIVITY_SINGLE_TOP:
    	// Set this flag if, when the activity is being launched,
    	//an instance of that activity is already running at the top of its history stack,
    	//that instance will receive the new intent rather than a new one being created
        WeShopMyOrderView.getActivity(this.listView).startActivity(shopIntent);//开跳

    }
}
