/*
 * Binds a list of WeiboItem posts to rows of a person's detail page. Each row has an avatar, a
 * name, text, either the post's own picture or a retweet block, and a time. Rows are recycled
 * through a PersonItemHolder kept as the view tag. Each bind attaches listeners that open a
 * picture in ImageViewDialogActivity, open the post through ItemOpener, or tint the row on touch.
 * Images load through the activity's resourceManager with URLs built by AddressApi.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.PersonDetailPageView;

public final class PersonDetailAdapter extends BaseAdapter {
	
	/**
	 * Obtained once from the activity's system service and reused for every inflated row.
	 */
	private LayoutInflater inflater;
	
	/**
	 * Untyped list whose entries are cast to WeiboItem in getView.
	 */
	private ArrayList items;
	
	BaseActivity activity;
	
	/**
	 * The page view argument is not stored; only the activity and the list are kept.
	 */
	PersonDetailAdapter(PersonDetailPageView view, BaseActivity activity,
			ArrayList items) {
		this.items = items;
		this.activity = activity;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		PersonItemHolder holder = null;
		WeiboItem item = (WeiboItem) items.get(position);
		// A null entry gets no binding, and whatever view was passed in is returned unchanged.
		if (item == null)
			return convertView;
		// The instanceof check skips a recycled view whose tag is some other object. Such a view
		// is not reused, and a new row is inflated.
		if (convertView != null && (convertView.getTag() != null)
				&& convertView.getTag() instanceof PersonItemHolder) {
			holder = (PersonItemHolder) convertView.getTag();
		} else {
			holder = new PersonItemHolder();
			convertView = inflater.inflate(R.layout.detailpage_weiboperson_item, null);
			holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.content = (TextView) convertView.findViewById(R.id.Content);
			holder.picture = (ImageView) convertView.findViewById(R.id.Picture);
			holder.reTweetLayout = (RelativeLayout) convertView.findViewById(R.id.reTweet);
			holder.reTweetName = (TextView) convertView.findViewById(R.id.reTweetName);
			holder.reTweetContent = (TextView) convertView.findViewById(R.id.reTweetContent);
			holder.reTweetPicture = (ImageView) convertView.findViewById(R.id.reTweetPicture);
			holder.createTime = (TextView) convertView.findViewById(R.id.CreateTime);
			holder.commentNumber = (TextView) convertView.findViewById(R.id.CommentNumber);
			holder.forwardNumber = (TextView) convertView.findViewById(R.id.ForwardNumber);
			convertView.setTag(holder);
		}
		// Each optional part follows the same rule: an empty value hides its view, and a non-empty
		// one shows and fills it.
		if (!item.avatarUrl.equals("")) {
			holder.avatar.setVisibility(View.VISIBLE);
			// The avatar is requested as a 32dp square, converted to pixels by DensityUtil.
			int dpHeight = DensityUtil.dipToPx(activity, 32.0F);
			activity.resourceManager.display(activity, AddressApi.getImageUrl(
					activity, item.avatarUrl, dpHeight, dpHeight), holder.avatar,
					activity.iconBitmap, 0, 0, null, 0);
		} else {
			holder.avatar.setVisibility(View.GONE);
		}
		if (!item.name.equals("")) {
			holder.name.setVisibility(View.VISIBLE);
			holder.name.setText(item.name);
		} else {
			holder.name.setVisibility(View.GONE);
		}
		if (!item.content.equals("")) {
			holder.content.setVisibility(View.VISIBLE);
			holder.content.setText(item.content);
		} else {
			holder.content.setVisibility(View.GONE);
		}
		// The post's own picture takes priority: when it is present, the retweet block is hidden
		// even if a retweet exists.
		if (!item.pictureUrl.equals("")) {
			holder.picture.setVisibility(View.VISIBLE);
			holder.reTweetLayout.setVisibility(View.GONE);
			int dpHeight = DensityUtil.dipToPx(activity, 150.0F);
			activity.resourceManager.display(activity, AddressApi.getImageUrl(
					activity, item.pictureUrl, dpHeight, dpHeight), holder.picture,
					activity.iconBitmap, 0, 0, null, 0);
			holder.picture.setOnClickListener(new PicClickListener(this, item));
		} else {
			// Without an own picture, a null reTweet hides both the picture and the retweet block.
			// Otherwise the retweet block shows the retweet's name, text and picture.
			if (item.reTweet == null) {
				holder.reTweetLayout.setVisibility(View.GONE);
				holder.picture.setVisibility(View.GONE);
			} else {
				holder.reTweetLayout.setVisibility(View.VISIBLE);
				holder.picture.setVisibility(View.GONE);
				if (item.reTweet != null) {
					WeiboItem reTweet = item.reTweet;
					if (!reTweet.name.equals("")) {
						holder.reTweetName.setVisibility(View.VISIBLE);
						holder.reTweetName.setText(reTweet.name);
					} else {
						holder.reTweetName.setVisibility(View.GONE);
					}
					if (!reTweet.content.equals("")) {
						holder.reTweetContent.setVisibility(View.VISIBLE);
						holder.reTweetContent.setText(reTweet.content);
					} else {
						holder.reTweetContent.setVisibility(View.GONE);
					}
					if (!reTweet.pictureUrl.equals("")) {
						holder.reTweetPicture.setVisibility(View.VISIBLE);
						// The retweet picture is requested at the same 150dp square size as an own
						// picture.
						int dpWidth = DensityUtil.dipToPx(activity, 150.0F);
						activity.resourceManager.display(activity, AddressApi.getImageUrl(
								activity, reTweet.pictureUrl, dpWidth, dpWidth),
								holder.reTweetPicture, activity.iconBitmap, 0, 0, null, 0);
						holder.reTweetPicture.setOnClickListener(new ReTweetPicClickListener(this, reTweet));
					} else {
						holder.reTweetPicture.setVisibility(View.GONE);
					}
					// The comment and forward counters are filled only in this branch. They use
					// the retweet's counts, prefixed with the comment and forward string
					// resources.
					holder.commentNumber.setText(activity.getString(R.string.comment) + reTweet.commentCount);
					holder.forwardNumber.setText(activity.getString(R.string.forward) + reTweet.forwardCount);
				}
				
			}
		}
		if (!item.createTime.equals("")) {
			holder.createTime.setVisibility(View.VISIBLE);
			holder.createTime.setText(item.createTime);
		} else {
			holder.createTime.setVisibility(View.GONE);
		}
		// The touch listener, base colour and click listener are reset on every bind, so a
		// recycled row starts unhighlighted and opens its current item.
		convertView.setOnTouchListener(new TouchHighlightListener(this));
		convertView.setBackgroundColor(convertView.getResources().getColor(R.color.listcolor1));
		convertView.setClickable(true);
		convertView.setOnClickListener(new ItemClickListener6(this, item));
		return convertView;
	}
}
