/*
 * Positive-button handler for the download prompt. It hands the download URL to whichever app
 * handles ACTION_VIEW for it, started from the content page's activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import www.ml43jianfei.client1088793.view.ContentShowView;

final class DownloadConfirmListener2 implements DialogInterface.OnClickListener {
	private DownloadStartListener2 owner;
	private String url;
	DownloadConfirmListener2(
			DownloadStartListener2 downloadStartListener, String paramString) {
		this.owner = downloadStartListener;
		this.url = paramString;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		// If no app can view the URL, startActivity throws ActivityNotFoundException.
		Intent localIntent = new Intent("android.intent.action.VIEW");
		localIntent.setData(Uri.parse(this.url));
		ContentShowView.getActivity(owner.view).startActivity(localIntent);
	}
}
