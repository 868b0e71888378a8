/*
 * Runs a resend countdown for the login view's send-code button on a background thread. The button
 * is disabled first, then each second from the start value down to 0 replaces "#" in the
 * shoploginreg text. At the end the button is enabled again with the resend text. The start value
 * is the first argument to execute.
 */
package unnamed;

import android.os.AsyncTask;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopLoginView;

/**
 * 
 * 重发倒计时任务
 * 
 */
public final class CountdownTask extends AsyncTask {
	private WeShopLoginView loginView;

	CountdownTask(WeShopLoginView loginView) {
		super();
		this.loginView = loginView;
	}

	protected final Object doInBackground(Object[] paramArrayOfObject) {
		return runCountdown((Integer[]) paramArrayOfObject);
	}

	protected final void onPostExecute(Object paramObject) {
		WeShopLoginView.getSendCodeButton(loginView).setEnabled(true);
		WeShopLoginView.getSendCodeButton(loginView).setText(R.string.resend);
	}

	protected final void onProgressUpdate(Object[] paramArrayOfObject) {
		Integer[] arrayOfInteger = (Integer[]) paramArrayOfObject;
		WeShopLoginView.getSendCodeButton(loginView).setText(WeShopLoginView.getActivity(loginView).getString(R.string.shoploginreg).replace("#", String.valueOf(arrayOfInteger[0])));
	}

	protected final void onPreExecute() {
		WeShopLoginView.getSendCodeButton(loginView).setEnabled(false);
	}

	private Void runCountdown(Integer[] paramArrayOfInteger) {
		// A start of 60 publishes 61 values, 60 down to 0, over about 61 seconds.
		for (int time = paramArrayOfInteger[0]; time >= 0; time--) {
			publishProgress(new Integer[] { time });
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException localInterruptedException) {
				// An interrupt is printed, and the countdown goes on.
				localInterruptedException.printStackTrace();
			}
		}
		return null;
	}
}
