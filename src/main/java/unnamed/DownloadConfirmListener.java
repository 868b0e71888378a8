/*
 * Positive-button handler for the download prompt that hands the stored URL to the system as an
 * ACTION_VIEW intent, started from the owning DownloadListener2's activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	
	private String url;
	private DownloadListener2 owner;
	
	DownloadConfirmListener(DownloadListener2 owner, String url){
		this.owner = owner;
		this.url = url;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		Intent intent = new Intent();
		intent.setAction(android.content.Intent.ACTION_VIEW);
		Uri u = Uri.parse(url);
		intent.setData(u);
		owner.activity.startActivity(intent);
	}

}
