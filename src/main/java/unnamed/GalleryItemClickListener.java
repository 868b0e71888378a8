/*
 * Handles a tap on a gallery tile. It resets the gallery to page 1, points the request at the
 * tapped section and sets the refresh flag. It then shows a cancelable spinner dialog and runs the
 * gallery's load task on a background thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.CListGalleryView;

final class GalleryItemClickListener implements View.OnClickListener {

    private GalleryImageAdapter adapter;

    private FullSection item;

    GalleryItemClickListener(GalleryImageAdapter adapter,
                                    FullSection item) {

        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        CListGalleryView.setPage(adapter.gallery, 1);
        CListGalleryView.getRequest(adapter.gallery).sourceId = item.id;
        CListGalleryView.setRefresh(adapter.gallery, true);
        // Each tap stores a new progress dialog in the gallery, replacing the previous one, and
        // the following calls configure that new dialog through the getter.
        CListGalleryView.setProgressDialog(adapter.gallery, new ProgressDialog(v.getContext()));
        CListGalleryView.getProgressDialog(adapter.gallery).setProgressStyle(ProgressDialog.STYLE_SPINNER);
        CListGalleryView.getProgressDialog(adapter.gallery).setMessage(v.getContext().getString(R.string.loadingstring1));
        CListGalleryView.getProgressDialog(adapter.gallery).setCancelable(true);
        CListGalleryView.getProgressDialog(adapter.gallery).setCanceledOnTouchOutside(true);
        CListGalleryView.getProgressDialog(adapter.gallery).show();
        new Thread(CListGalleryView.getLoadTask(adapter.gallery)).start();
    }

}
