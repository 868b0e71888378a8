/*
 * Menu bar action that saves the viewed image. Each click starts a new ImageDownloadTask aimed at
 * the save path reported by ImageViewerActivity.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.ImageViewerActivity;

final class DownloadClickListener implements View.OnClickListener {

    private MenuBarAdapter adapter;

    DownloadClickListener(MenuBarAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View v) {
        new ImageDownloadTask(adapter.activity, ImageViewerActivity.getSavePath(adapter.activity)).execute();
    }

}
