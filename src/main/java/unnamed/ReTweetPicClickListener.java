package unnamed;

import android.content.Intent;
import android.view.View;

import www.ml43jianfei.client1088793.ImageViewDialogActivity;

/**
 * Works like PicClickListener but shows the retweet's picture, taken from the WeiboItem captured
 * when the row was bound.
 */
final class ReTweetPicClickListener implements View.OnClickListener {
	private PersonDetailAdapter adapter;
	private WeiboItem reTweet;
	ReTweetPicClickListener(PersonDetailAdapter adapter, WeiboItem reTweet) {
		this.adapter = adapter;
		this.reTweet = reTweet;
	}
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", reTweet.pictureUrl);
        adapter.activity.startActivity(intent);
	}
}
