/*
 * Builds a settings-style option menu inside the inherited main container. onCreate reads the
 * HideAccount flag, clears mainContainer, hides the menu button and installs an OptionListView
 * built with this activity. buildOptions fills optionItems with MenuItem2 rows and binds them to
 * optionList through an OptionAdapter, so optionList must already be set when it runs.
 */
package www.ml43jianfei.client1088793;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.MenuItem2;
import unnamed.OptionListView;
import unnamed.OptionAdapter;

public class OptionListActivity extends BaseActivity {
	
	public ListView optionList;
	
	/**
	 * Raw list shared with the adapter; buildOptions only appends to it, so a second call on the
	 * same activity adds every row again.
	 */
	private ArrayList optionItems = new ArrayList();

	public Handler handler2 = new Handler();
	
	public boolean hideAccount = false;
	
	/**
	 * Each row keeps a fixed id from 1 to 6 even when a row is skipped, so list position and id
	 * can differ: if AutoUpdate is not "1", the share row sits at index 2 but still carries id 4.
	 */
	public static void buildOptions(OptionListActivity optionListActivity){
		MenuItem2 scanning = new MenuItem2(optionListActivity, optionListActivity.getString(R.string.scanning), 1);
		optionListActivity.optionItems.add(scanning);
		MenuItem2 pushNotification = new MenuItem2(optionListActivity, optionListActivity.getString(R.string.noticesetting), 2);
		optionListActivity.optionItems.add(pushNotification);
		if (optionListActivity.getString(R.string.AutoUpdate).equals("1")) {
			MenuItem2 updateSoftware = new MenuItem2(optionListActivity, optionListActivity.getString(R.string.updatesoftware), 3);
			optionListActivity.optionItems.add(updateSoftware);
		}
		MenuItem2 shareSoftware = new MenuItem2(optionListActivity, optionListActivity.getString(R.string.sharesoftware), 4);
		optionListActivity.optionItems.add(shareSoftware);
		if (!optionListActivity.getString(R.string.SCID).equals("73837")) {
			MenuItem2 about = new MenuItem2(optionListActivity, optionListActivity.getString(R.string.about), 5);
			optionListActivity.optionItems.add(about);
		}
		MenuItem2 feedback = new MenuItem2(optionListActivity, optionListActivity.getString(R.string.tellus), 6);
		optionListActivity.optionItems.add(feedback);
		OptionAdapter gridAdapterOption = new OptionAdapter(optionListActivity, optionListActivity, optionListActivity.optionItems);
		optionListActivity.optionList.setAdapter(gridAdapterOption);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hideAccount =  this.getIntent().getBooleanExtra("HideAccount", false);
		
		mainContainer.removeAllViews();
		menuButton.setVisibility(ImageButton.GONE);
		mainContainer.addView(new OptionListView(this, this));
		
	}
	
}
