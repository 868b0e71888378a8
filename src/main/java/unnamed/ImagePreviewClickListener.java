/*
 * Opens ImageViewDialogActivity for the feed item's image, passing the image URL as the "SourceID"
 * extra. startActivity is used, so no result comes back.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import www.ml43jianfei.client1088793.ImageViewDialogActivity;

/** Opens the image preview dialog. */
final class ImagePreviewClickListener implements View.OnClickListener {
	private BindWeiboDetailTask holder;
	private FeedItem item;
	ImagePreviewClickListener(BindWeiboDetailTask holder,FeedItem item){
		this.holder=holder;
		this.item=item;
	}
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(holder.activity,ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.image.url);
		holder.activity.startActivity(intent);
	}
}
