/*
 * Click handler that opens the image viewer activity for one content item. It starts the activity
 * from the adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import www.ml43jianfei.client1088793.ImageViewDialogActivity;

final class DetailImageClickListener implements View.OnClickListener {
    private ModuleItemAdapter holder;
    private ContentItem item;

    DetailImageClickListener(ModuleItemAdapter adapter, ContentItem item) {
        this.holder = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.holder.context, ImageViewDialogActivity.class);
        // The viewer gets its image through the SourceID extra. Here that extra holds the URL of
        // the item's detail object.
        intent.putExtra("SourceID", this.item.cObject.detail.url);
        this.holder.context.startActivity(intent);
    }
}
