package unnamed;

import android.widget.TextView;

import www.ml43jianfei.client1088793.R;

//shows the first loading message on the launch screen
final class LaunchTextUpdater implements Runnable {
	private StartupLoader loader;
	LaunchTextUpdater(StartupLoader loader) {
		this.loader=loader;
	}
	
	/**
	 * StartupLoader posts this first, so the text appears before any network request.
	 */
	public final void run() {
		((TextView) loader.activity.findViewById(R.id.launchtxt)).setText(R.string.loadingstring1);
	}
}
