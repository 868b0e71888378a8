package www.ml43jianfei.client1088793;

import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import unnamed.LoginView;

/**
 * The sign-in page (LoginView). The login thread posts its messages through the handler and
 * finishes the activity with RESULT_OK once signed in.
 */
public class LoginActivity extends BaseActivity {
	private Handler handler = new Handler();

	public static Handler getHandler(LoginActivity loginActivity) {
		return loginActivity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainContainer.removeAllViews();
		mainContainer.addView(new LoginView(this, this), new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
	}
}
