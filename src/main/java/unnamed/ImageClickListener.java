/*
 * Opens ImageViewDialogActivity for the picture of a reposted entry. The picture URL of
 * item.detail.weibo.reTweet is passed as the "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import www.ml43jianfei.client1088793.ImageViewDialogActivity;

final class ImageClickListener
implements View.OnClickListener
{
private ListItem item;
private ItemListAdapter adapter;

ImageClickListener(ItemListAdapter adapter, ListItem item)
{
 this.adapter = adapter;
 this.item = item;
}

public final void onClick(View v) {
 Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
 intent.putExtra("SourceID", item.detail.weibo.reTweet.pictureUrl);
 adapter.activity.startActivity(intent);
}
}
