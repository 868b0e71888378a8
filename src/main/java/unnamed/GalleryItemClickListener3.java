/*
 * Handles a choice in an options dialog built from a StatusInfo. The first entries map one to one
 * onto the status's actions, and the entry right after them reloads the gallery when refresh is
 * allowed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.CListGalleryView;

public final class GalleryItemClickListener3 implements DialogInterface.OnClickListener {

    private StatusInfo result;
    private Context context;
    private CharSequence[] labels;
	private CListGalleryView galleryView;

    public GalleryItemClickListener3(CListGalleryView cListGalleryView, StatusInfo status,
    Context c, CharSequence[] charSequences) {
    	this.galleryView = cListGalleryView;
        result = status;
        context = c;
        labels = charSequences;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int position) {
        // With 3 actions, positions 0 to 2 launch that action from the host activity; position 3
        // starts the view's load task on a new thread unless refreshDisabled is set.
        if (position < this.result.actions.size()) {
            ItemOpener.launch((Activity) this.context,
                    this.result.actions.get(position), null);
        } else if ((position == this.result.actions.size()) && !this.result.refreshDisabled) {
            new Thread(CListGalleryView.getLoadTask(this.galleryView)).start();
        } else {
            // Any other position, or position 3 with refresh disabled, starts nothing.
            CharSequence[] currentLabels = this.labels;
        }
    }
}
