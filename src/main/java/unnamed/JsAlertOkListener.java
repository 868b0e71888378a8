/*
 * Alert button listener with an empty click body; pressing it just closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class JsAlertOkListener implements DialogInterface.OnClickListener {
	JsAlertOkListener(InnerWebChromeClient client) {}

	@Override
	public final void onClick(DialogInterface dialog, int which) {}
}
