/*
 * Confirm-button listener for the module page download prompt that opens the download URL with a
 * VIEW intent, started from the activity of the listener's module page view, leaving the download
 * to another app.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import www.ml43jianfei.client1088793.view.ModulePageView;

final class ModulePageDownloadConfirmListener implements DialogInterface.OnClickListener {

    private String url;
    private ModulePageDownloadListener listener;

    ModulePageDownloadConfirmListener(ModulePageDownloadListener listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(this.url));
        ModulePageView.getActivity(listener.view).startActivity(intent);
    }
}
