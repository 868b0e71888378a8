/*
 * Merges the page just loaded into the gallery view's accumulated lists and binds them to the
 * gallery widget. A refresh clears both lists first, while a following page drops a trailing
 * placeholder row instead. Plain list items go to the item list behind GalleryAdapter; only when
 * there are none do full sections go to the section list behind GalleryImageAdapter. Page 1 gets a
 * new adapter, later pages update the existing one, and the loading flag is cleared last.
 */
package unnamed;

import java.util.Iterator;

import www.ml43jianfei.client1088793.view.CListGalleryView;

public final class GalleryRefreshTask implements Runnable {

    private CListGalleryView galleryView;

    public GalleryRefreshTask(CListGalleryView cListGalleryView) {
        galleryView = cListGalleryView;
    }

    @Override
    public final void run() {
        // A refresh rebuilds both lists from this page alone; GalleryItemSelectedListener clears
        // the flag for next-page loads so their rows are appended.
        if (CListGalleryView.isRefresh(galleryView)) {
            CListGalleryView.getItems(galleryView).clear();
            CListGalleryView.getSectionItems(galleryView).clear();
        } else {
            // Drop the trailing loading placeholder before appending the next page
            if ((0 < CListGalleryView.getItems(galleryView).size())
                    && (CListGalleryView.getItems(galleryView).get(CListGalleryView.getItems(galleryView).size() - 1) instanceof FolderItem)) {
                CListGalleryView.getItems(galleryView).remove(CListGalleryView.getItems(galleryView).size() - 1);
                // With a single page, the adapter is updated at once so the removed row
                // disappears.
                if (1 == CListGalleryView.getPageCount(galleryView)) {
                    GalleryAdapter adapter = (GalleryAdapter) CListGalleryView.getGallery(galleryView).getAdapter();
                    adapter.items = CListGalleryView.getItems(galleryView);
                    adapter.notifyDataSetChanged();
                }
            }
            // The section list is trimmed the same way, with a trailing PhotoItem as its
            // placeholder.
            if ((0 < CListGalleryView.getSectionItems(galleryView).size())
                    && (CListGalleryView.getSectionItems(galleryView).get(CListGalleryView.getSectionItems(galleryView).size() - 1) instanceof PhotoItem)) {
                CListGalleryView.getSectionItems(galleryView).remove(CListGalleryView.getSectionItems(galleryView).size() - 1);
                if (1 == CListGalleryView.getPageCount(galleryView)) {
                    GalleryImageAdapter adapter = (GalleryImageAdapter) CListGalleryView.getGallery(galleryView).getAdapter();
                    adapter.items = CListGalleryView.getSectionItems(galleryView);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // Uses the accumulated lists as they stand here, before this page's rows are added.
        if ((0 >= CListGalleryView.getItems(galleryView).size())
                && (0 >= CListGalleryView.getSectionItems(galleryView).size())) {
            galleryView.showEmptyInfo(CListGalleryView.getListData(galleryView).extraInfo);
        } else {
            CListGalleryView.showListHeader(galleryView, CListGalleryView.getListData(galleryView).extraInfo);
        }
        // List items take precedence, and full sections are used only when the page has none; a
        // page with neither adds nothing.
        if (CListGalleryView.getListData(galleryView).listItems.size() > 0) {
            Iterator iterator = CListGalleryView.getListData(galleryView).listItems.iterator();
            while (iterator.hasNext()) {
                BaseItem item = (BaseItem) iterator.next();
                CListGalleryView.getItems(galleryView).add(item);
            }
            // Later pages reuse the adapter already on the gallery; if it is missing or of the
            // other type, the exception is ignored.
            if (1 < CListGalleryView.getPage(galleryView)) {
                try {
                    GalleryAdapter adapter = (GalleryAdapter) CListGalleryView.getGallery(galleryView).getAdapter();
                    adapter.items = CListGalleryView.getItems(galleryView);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                // Page 1 builds a new adapter, which reads the view's item list in its
                // constructor.
                GalleryAdapter adapter = new GalleryAdapter(galleryView,
                        CListGalleryView.getActivity(galleryView));
                CListGalleryView.getGallery(galleryView).setAdapter(adapter);
            }
        } else if (CListGalleryView.getListData(galleryView).fullSections.size() > 0) {
            Iterator iterator = CListGalleryView.getListData(galleryView).fullSections.iterator();
            while (iterator.hasNext()) {
                FullSection section = (FullSection) iterator.next();
                CListGalleryView.getSectionItems(galleryView).add(section);
            }
            if (1 < CListGalleryView.getPage(galleryView)) {
                try {
                    GalleryImageAdapter adapter = (GalleryImageAdapter) CListGalleryView.getGallery(galleryView).getAdapter();
                    adapter.items = CListGalleryView.getSectionItems(galleryView);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                GalleryImageAdapter adapter = new GalleryImageAdapter(galleryView, CListGalleryView.getActivity(galleryView));
                CListGalleryView.getGallery(galleryView).setAdapter(adapter);
            }
        }
        CListGalleryView.getActivity(galleryView).showListInfo(CListGalleryView.getListData(galleryView));
        // Cleared only after the lists and adapter are updated, so the listeners' isLoading checks
        // hold off new loads until the merge ends.
        CListGalleryView.setLoading(galleryView, false);
    }
}
