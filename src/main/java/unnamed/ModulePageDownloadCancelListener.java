/*
 * Cancel-button listener for the module page download prompt; its click does nothing, so the
 * dialog just closes.
 */
package unnamed;

import android.content.DialogInterface;

final class ModulePageDownloadCancelListener implements DialogInterface.OnClickListener {
	ModulePageDownloadCancelListener(ModulePageDownloadListener listener) {}

	@Override
	public final void onClick(DialogInterface dialog, int which) {}
}
