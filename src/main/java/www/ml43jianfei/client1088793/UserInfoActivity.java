/*
 * Replaces everything in the inherited main container with a UserInfoView built for this activity.
 */
package www.ml43jianfei.client1088793;

import android.os.Bundle;

import unnamed.UserInfoView;

public class UserInfoActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainContainer.removeAllViews();
		mainContainer.addView(new UserInfoView(this, this));
	}
	
	
}
