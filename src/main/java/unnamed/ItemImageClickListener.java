/*
 * Click handler that opens the image viewer activity for one content item, started from the
 * adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import www.ml43jianfei.client1088793.ImageViewDialogActivity;

final class ItemImageClickListener implements View.OnClickListener {
    private ModuleItemAdapter holder;
    private ContentItem item;

    ItemImageClickListener(ModuleItemAdapter adapter, ContentItem item) {
        this.holder = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.holder.context, ImageViewDialogActivity.class);
        // This listener passes the content's sourceId as the SourceID extra, where the other image
        // listeners pass an image URL.
        intent.putExtra("SourceID", this.item.cObject.content.sourceId);
        this.holder.context.startActivity(intent);
    }
}
