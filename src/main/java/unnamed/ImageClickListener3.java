/*
 * Opens ImageViewDialogActivity for the bound post's own image, passing its URL as the SourceID
 * extra. BindWeiboDetailTask attaches this listener only when that URL is non-empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import www.ml43jianfei.client1088793.ImageViewDialogActivity;

final class ImageClickListener3 implements View.OnClickListener {

	private FeedItem comment;
	private BindWeiboDetailTask outer;

	ImageClickListener3(BindWeiboDetailTask detailTask,FeedItem feedItem) {
	    this.comment = feedItem;
	    this.outer = detailTask;
	}
	
	@Override
	public final void onClick(View paramView) {  
		        Intent localIntent = new Intent(outer.activity, ImageViewDialogActivity.class);  
		        localIntent.putExtra("SourceID", comment.image.url);      
		        outer.activity.startActivity(localIntent);     
		
	}

}
