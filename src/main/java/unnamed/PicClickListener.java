/*
 * Opens ImageViewDialogActivity on a post's own picture, passing its pictureUrl as the SourceID
 * extra. PersonDetailAdapter attaches one of these to each row that shows a picture.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import www.ml43jianfei.client1088793.ImageViewDialogActivity;

final class PicClickListener implements View.OnClickListener {
	private PersonDetailAdapter adapter;
	private WeiboItem item;
	PicClickListener(PersonDetailAdapter adapter, WeiboItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.pictureUrl);
        adapter.activity.startActivity(intent);
	}
}
