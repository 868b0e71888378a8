/*
 * Opens ShareActivity for the bound post. It passes the page's share action, a title formatted
 * from the sharewho string and the author's name, the post's image URL, and a description built
 * from its text segments. It reads the post through the BindWeiboDetailTask that created it, so
 * the values reflect what that task bound.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import java.util.Iterator;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.ShareActivity;
import www.ml43jianfei.client1088793.view.WeiboDetailPageView;

final class ShareClickListener6 implements View.OnClickListener {

	private BindWeiboDetailTask outer;
	
	ShareClickListener6(BindWeiboDetailTask listener) {
		this.outer = listener;
	}
	
	@Override
	public final void onClick(View paramView)
	{
	      Intent localIntent = new Intent(outer.activity, ShareActivity.class);
	      localIntent.putExtra("ActionItem", WeiboDetailPageView.getShareAction(outer.view));
	      localIntent.putExtra("Title", String.format(WeiboDetailPageView.getActivity(outer.view).getString(R.string.sharewho), new Object[] { outer.data.feed.user.name }));
	      String imageUrl;
	      String description;
	      // A post without an image sends an empty ImageURL rather than leaving the extra out.
	      if (outer.data.feed.image != null)
	        imageUrl = outer.data.feed.image.url;
	      else
	    	imageUrl = "";
        	// The description joins each segment's text with no separator; for example, segments
        	// "Hi " and "there" give "Hi there".
        	StringBuffer localStringBuffer1 = new StringBuffer();
        Iterator localIterator = outer.data.feed.segments.iterator();
        while (localIterator.hasNext())
        {
          FeedSegment localSegment = (FeedSegment)localIterator.next();
          localStringBuffer1.append(localSegment.text);
        }
        description = localStringBuffer1.toString();
	      localIntent.putExtra("ImageURL", imageUrl);
	      localIntent.putExtra("Description", description);
	      WeiboDetailPageView.getActivity(outer.view).startActivity(localIntent);
	}

}
