/*
 * Replaces the inherited main container's contents with a RegLayout bound to this activity.
 */
package www.ml43jianfei.client1088793;

import android.os.Bundle;

import unnamed.RegLayout;

public class RegActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainContainer.removeAllViews();
		mainContainer.addView(new RegLayout(this, this));
		
	}
}
