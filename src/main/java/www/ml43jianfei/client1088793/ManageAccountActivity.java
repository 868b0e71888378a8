/*
 * Shows account management by replacing BaseActivity's page content with a ManageAccountView that
 * fills the whole container.
 */
package www.ml43jianfei.client1088793;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;

import unnamed.ManageAccountView;

/**
 * Account management: the list of account pages ManageAccountView fills.
 */
public class ManageAccountActivity extends BaseActivity {

	/**
	 * Not assigned anywhere in this class.
	 */
	public ListView optionList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainContainer.removeAllViews();
		mainContainer.addView(new ManageAccountView(this, this), new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
	}
}
