/*
 * Click handler for the options tile at the end of the bottom grid that opens OptionListActivity
 * with the isExtends flag and the loaded data's hideAccount value passed as HideAccount.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import www.ml43jianfei.client1088793.OptionListActivity;
import www.ml43jianfei.client1088793.main;

final class OptionClickListener2 implements View.OnClickListener {
	
	private BottomGridAdapter adapter;
	
	OptionClickListener2(BottomGridAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public final void onClick(View view) {
        Intent intent1 = new Intent(adapter.activity, OptionListActivity.class);
        intent1.putExtra("isExtends", true);
        intent1.putExtra("HideAccount", main.getLoadData(adapter.activity).hideAccount);
        adapter.activity.startActivity(intent1);
	}

}
