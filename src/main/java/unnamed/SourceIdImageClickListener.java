/*
 * Click handler that opens the image viewer activity for one content item, started from the
 * adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import www.ml43jianfei.client1088793.ImageViewDialogActivity;

final class SourceIdImageClickListener implements View.OnClickListener {
    private ModuleItemAdapter holder;
    private ContentItem item;

    SourceIdImageClickListener(ModuleItemAdapter adapter, ContentItem item) {
        this.holder = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.holder.context, ImageViewDialogActivity.class);
        // The SourceID extra holds the URL of the content's image object, the same key the other
        // image listeners use.
        intent.putExtra("SourceID", this.item.cObject.content.image.url);
        this.holder.context.startActivity(intent);
    }
}
