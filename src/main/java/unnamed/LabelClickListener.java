/*
 * Tap handler for one label in the gallery's label list. It stores that label as the gallery's
 * selection and then reloads the gallery.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.CListGalleryView;

final class LabelClickListener implements View.OnClickListener {

    private LabelListAdapter adapter;
    private ActionItem label;

    LabelClickListener(LabelListAdapter adapter, ActionItem label) {
        this.adapter = adapter;
        this.label = label;
    }

    @Override
    public final void onClick(View v) {
        CListGalleryView.setSelectedLabel(adapter.gallery, label);
        CListGalleryView.reload(adapter.gallery);
    }
}
