/*
 * Download handler for the module page's web view. Each download start shows a confirmation alert;
 * confirming passes the URL to ModulePageDownloadConfirmListener, which opens it with a VIEW
 * intent, and cancelling does nothing. The other download details are ignored.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.ModulePageView;

// Asks for confirmation before handing a download over to another app
public final class ModulePageDownloadListener implements DownloadListener {

    /**
     * Package-visible so the confirm listener can reach the activity through it.
     */
    final ModulePageView view;

    public ModulePageDownloadListener(ModulePageView view) {
        this.view = view;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition,
                                      String mimetype, long contentLength) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ModulePageView.getActivity(view)).setIcon(R.drawable.icon32x32)
                .setTitle(R.string.prompt).setMessage(R.string.warnstring3)
                .setPositiveButton(R.string.ensure, new ModulePageDownloadConfirmListener(this, url))
                .setNegativeButton(R.string.cancel, new ModulePageDownloadCancelListener(this));
        builder.show();
    }
}
