/*
 * Opens ImageViewDialogActivity for an entry's own picture. item.detail.weibo.pictureUrl is passed
 * as the "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import www.ml43jianfei.client1088793.ImageViewDialogActivity;

final class ThumbnailClickListener
implements View.OnClickListener
{
private ListItem item;
private ItemListAdapter adapter;

ThumbnailClickListener(ItemListAdapter adapter, ListItem item)
{
this.adapter = adapter;
this.item = item;
}

public final void onClick(View v) {
Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
intent.putExtra("SourceID", this.item.detail.weibo.pictureUrl);
adapter.activity.startActivity(intent);
}
}
