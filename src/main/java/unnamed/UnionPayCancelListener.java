package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button of the UnionPay plugin install prompt: closes the prompt.
 */
final class UnionPayCancelListener implements DialogInterface.OnClickListener {

	UnionPayCancelListener(PayOrderTask task) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
