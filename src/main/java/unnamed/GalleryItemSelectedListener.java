/*
 * Reacts to gallery selection changes. It lets the main container take touches only while the
 * first item is selected. When the selection reaches the last loaded item, it starts loading the
 * next page.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import www.ml43jianfei.client1088793.view.CListGalleryView;

public final class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {

    private CListGalleryView galleryView;
    private ListInfo model;

    public GalleryItemSelectedListener(CListGalleryView cListGalleryView,
            ListInfo model) {
        this.galleryView = cListGalleryView;
        this.model = model;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View v, int position,
            long id) {
        if (position == 0) {
            CListGalleryView.getActivity(this.galleryView).mainContainer
                    .setTouchable(true);
        } else {
            CListGalleryView.getActivity(this.galleryView).mainContainer
                    .setTouchable(false);
        }
        // Reaching the last loaded item starts loading the next page
        if (((this.model.listItems.size() * CListGalleryView.getPage(this.galleryView)) - 1) == position
                && (CListGalleryView.getPage(this.galleryView) < CListGalleryView.getPageCount(this.galleryView))
                && !CListGalleryView.isLoading(this.galleryView)) {
            // The page size comes from the constructor's model: 10 items on page 2 trigger at
            // position 10 * 2 - 1 = 19, and only while pages remain and no load is running.
            // Refresh is cleared so GalleryRefreshTask appends the page instead of clearing the
            // lists.
            CListGalleryView.setRefresh(this.galleryView, false);
            CListGalleryView.nextPage(this.galleryView);
            // The load runs on a new thread, and the page counter has already advanced.
            new Thread(CListGalleryView.getLoadTask(this.galleryView)).start();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }

}
