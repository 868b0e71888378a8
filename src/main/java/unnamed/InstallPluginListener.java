/*
 * Confirm button of the UnionPay install prompt shown by PayTask; it asks UnionPayHelper to
 * install the plugin for the task's activity.
 */
package unnamed;

import android.content.DialogInterface;

final class InstallPluginListener
		implements DialogInterface.OnClickListener {
	private PayTask task;
	
	InstallPluginListener(PayTask task) {
		this.task = task;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		UnionPayHelper.installPlugin(task.activity);
	}
}
