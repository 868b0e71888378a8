/*
 * Opens ImageViewerActivity for a generic list row, passing the row's imageUrl as the "SourceID"
 * extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import www.ml43jianfei.client1088793.ImageViewerActivity;

final class FullImageClickListener
implements View.OnClickListener
{
private ListItem item;
private ItemListAdapter adapter;

FullImageClickListener(ItemListAdapter adapter, ListItem item)
{
 this.adapter = adapter;
 this.item = item;
}

public final void onClick(View v) {
 Intent intent = new Intent(adapter.activity, ImageViewerActivity.class);
 intent.putExtra("SourceID", item.imageUrl);
 adapter.activity.startActivity(intent);
}
}
