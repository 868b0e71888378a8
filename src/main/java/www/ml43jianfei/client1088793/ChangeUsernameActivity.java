/*
 * Replaces the base container's contents with a full-size ChangeUsernameView and exposes this
 * activity's Handler through a static getter.
 */
package www.ml43jianfei.client1088793;

import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import unnamed.ChangeUsernameView;

/**
 * Changes the user name (ChangeUsernameView); the request thread posts its messages through the
 * handler.
 */
public class ChangeUsernameActivity extends BaseActivity {
	/**
	 * Created on the main thread with the activity, so runnables posted to it run on the UI
	 * thread.
	 */
	private Handler handler = new Handler();

	public static Handler getHandler(ChangeUsernameActivity changeUsernameActivity) {
		return changeUsernameActivity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Clears what the base layout put in the container, so the new view fills it alone.
		mainContainer.removeAllViews();
		mainContainer.addView(new ChangeUsernameView(this, this), new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
	}
}
