/*
 * Supplies the rows of a CListFullView from its item list. Rows whose detail type is 2 use the
 * weibo layout and recycle it through a FullItemHolder kept in the view tag. All other rows get a
 * freshly inflated generic layout each time. Then a click handler is chosen: a GridEntry row
 * reloads unless the list is on its last page, and any other row opens its item. The helper
 * listeners reach the activity through the package-visible activity field.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.component.MyGridImageView;
import www.ml43jianfei.client1088793.view.CListFullView;

public final class ItemListAdapter extends BaseAdapter {
	/**
	 * Taken from CListFullView.getItems once, when the adapter is built.
	 */
	ArrayList items;
	BaseActivity activity;
	private LayoutInflater inflater;
	/**
	 * Used only to ask whether the last page has been reached.
	 */
	final CListFullView listView;

	ItemListAdapter(final CListFullView view, final BaseActivity activity) {
		super();
		this.listView = view;

		this.items = CListFullView.getItems(view);
		this.activity = activity;

		this.inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	/**
	 * Row ids are just positions, so they are not stable when items move.
	 */
	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ListItem item = (ListItem) this.items.get(position);
		// A null entry gives back convertView unchanged, which may itself be null.
		if (item == null)
			return convertView;

		View result = convertView;
		boolean view_assigned = false;
		// Type 0 or a missing detail goes straight to the generic layout. Only type 2 is handled
		// in the switch, and every other type falls through to default.
		if ((item.detail != null) && (item.detail.type != 0)) {
			switch (item.detail.type) {
			case 2:
			{
				FullItemHolder holder = null;
				// Only a view tagged with a FullItemHolder is reused. Generic rows carry no tag,
				// so they are never recycled into this layout.
				if ((convertView == null) || (convertView.getTag() == null)
						|| (!(convertView.getTag() instanceof FullItemHolder))) {
					holder = new FullItemHolder(this, (byte) 0);
					convertView = this.inflater.inflate(R.layout.listitemfull_weibo,null);

					holder.icon = ((ImageView) convertView
							.findViewById(R.id.Avatar));
					holder.badge = ((ImageView) convertView
							.findViewById(R.id.Picture));
					holder.title = ((TextView) convertView
							.findViewById(R.id.Name));
					holder.summary = ((TextView) convertView
							.findViewById(R.id.CreateTime));
					holder.subtitle = ((TextView) convertView
							.findViewById(R.id.Content));
					holder.timeText = ((TextView) convertView
							.findViewById(R.id.CommentNumber));
					holder.priceText = ((TextView) convertView
							.findViewById(R.id.ForwardNumber));
					// Slot names do not match their views. actionBar is the repost block, badge is
					// the entry's own picture, and arrow is the repost's picture.
					holder.actionBar = ((RelativeLayout) convertView
							.findViewById(R.id.reTweet));
					holder.loadingText = ((TextView) convertView
							.findViewById(R.id.reTweetName));
					holder.detailText = ((TextView) convertView
							.findViewById(R.id.reTweetContent));
					holder.arrow = ((ImageView) convertView
							.findViewById(R.id.reTweetPicture));

					result = convertView;
					result.setTag(holder);
				} else {
					holder = (FullItemHolder) convertView.getTag();
					result = convertView;
				}

				// Visibility is set in both branches because a recycled row may still hold the
				// state of the previous item. Empty fields are hidden.
				if (!item.detail.weibo.name.equals("")) {
					holder.title.setVisibility(View.VISIBLE);
					holder.title.setText(Html.fromHtml(item.detail.weibo.name));
				} else {
					holder.title.setVisibility(View.GONE);
				}

				if (!item.detail.weibo.createTime.equals("")) {
					holder.summary.setVisibility(View.VISIBLE);
					holder.summary.setText(Html
							.fromHtml(item.detail.weibo.createTime));
				} else {
					holder.summary.setVisibility(View.GONE);
				}

				if (!item.detail.weibo.content.equals("")) {
					holder.subtitle.setVisibility(View.VISIBLE);
					holder.subtitle.setText(Html.fromHtml(item.detail.weibo.content));
				} else {
					holder.subtitle.setVisibility(View.GONE);
				}

				// Both counters are shown as a label resource followed by the number.
				holder.timeText.setText(this.activity.getString(R.string.comment)
						+ item.detail.weibo.commentCount);

				holder.priceText.setText(this.activity.getString(R.string.forward)
						+ item.detail.weibo.forwardCount);

				if (!item.detail.weibo.avatarUrl.equals("")) {
					holder.icon.setVisibility(View.VISIBLE);
					// The avatar is requested as a square of 32 dp in pixels, with icon32Bitmap as
					// the placeholder.
					int avatarPixels = DensityUtil.dipToPx(this.activity, 32.0F);
					this.activity.resourceManager.display(this.activity,
							AddressApi.getImageUrl(this.activity, item.detail.weibo.avatarUrl, avatarPixels, avatarPixels), holder.icon,
							this.activity.icon32Bitmap, 0, 0, null, 0);
				} else {
					holder.icon.setVisibility(View.GONE);
				}
				// A repost shows the repost block and hides the entry's own picture. Without a
				// repost, the block is hidden and the entry's own picture is shown if it has one.
				if ((item.detail.weibo.reTweet != null)) {
					holder.actionBar.setVisibility(View.VISIBLE);
					holder.badge.setVisibility(View.GONE);
					holder.loadingText.setText("@" + item.detail.weibo.reTweet.name
							+ ":");
					holder.detailText.setText(item.detail.weibo.reTweet.content);

					if (!item.detail.weibo.reTweet.pictureUrl.equals("")) {
						holder.arrow.setVisibility(View.VISIBLE);
						int thumbnailPixels = DensityUtil
								.dipToPx(this.activity, 150.0F);
						// The repost picture is requested 150 dp wide with 0 for the height.
						this.activity.resourceManager.display(this.activity,
								AddressApi.getImageUrl(this.activity, item.detail.weibo.reTweet.pictureUrl,
										thumbnailPixels, 0), holder.arrow,
								this.activity.iconBitmap, 0, 0, null, 0);
						holder.arrow.setClickable(true);
						// A tap opens the repost's picture in the dialog viewer.
						holder.arrow.setOnClickListener(new ImageClickListener(
								this, item));
					} else {
						holder.arrow.setVisibility(View.GONE);
					}
				} else {
					holder.actionBar.setVisibility(View.GONE);
					if (!item.detail.weibo.pictureUrl.equals("")) {
						holder.badge.setVisibility(View.VISIBLE);

						int thumbnailPixels = DensityUtil
								.dipToPx(this.activity, 150.0F);
						this.activity.resourceManager.display(this.activity,
								AddressApi.getImageUrl(this.activity, item.detail.weibo.pictureUrl,
										thumbnailPixels, 0), holder.badge,
								this.activity.iconBitmap, 0, 0, null, 0);
						holder.badge.setClickable(true);
						// A tap opens the entry's own picture in the dialog viewer.
						holder.badge.setOnClickListener(new ThumbnailClickListener(
								this, item));
					} else {
						holder.badge.setVisibility(View.GONE);
					}
				}

				view_assigned = true;
				break;
			}
			default:
				break;
			}

			// Only type-2 rows reach this point, so only they get the press highlight and the
			// fixed listcolor1 background.
			if (view_assigned) {
				result.setOnTouchListener(new ItemPressHighlightListener(this));

				result.setBackgroundColor(result.getResources().getColor(
						R.color.listcolor1));
			}
		}

		// rows of any other kind get a freshly inflated generic layout
		if (view_assigned == false) {
			AddressApi.log("微博列表 view new");
			// convertView is ignored here, so these rows are rebuilt on every call.
			result = this.inflater.inflate(R.layout.listitemfull,null);
			// The loading indicator is hidden and the icon is shown.
			result.findViewById(R.id.loading).setVisibility(View.GONE);
			result.findViewById(R.id.listicon).setVisibility(View.VISIBLE);
			if (!item.thumbUrl.equals("")) {
				ImageView icon = (ImageView) result
						.findViewById(R.id.listicon);
				// -2 is WRAP_CONTENT, so the icon takes the size of the loaded image.
				icon.getLayoutParams().width = -2;
				icon.getLayoutParams().height = -2;
				this.activity.resourceManager.display(this.activity,
						AddressApi.getImageUrl(this.activity, item.thumbUrl, 0, 0),
						icon, this.activity.iconBitmap, 0, 0, null, 0);
			}

			// The small image is requested at 90x90. A tap opens the full viewer with the row's
			// imageUrl.
			if (!item.imageUrl.equals("")) {
				MyGridImageView img = (MyGridImageView) result
						.findViewById(R.id.imgsmall);
				img.setVisibility(View.VISIBLE);

				this.activity.resourceManager.display(this.activity,
						AddressApi.getImageUrl(this.activity, item.imageUrl, 90,
								90), img, this.activity.iconBitmap, 0, 0, null, 0);
				img.setClickable(true);
				img.setOnClickListener(new FullImageClickListener(this, item));
			} else {

				result.findViewById(R.id.imgsmall).setVisibility(View.GONE);
			}

			TextView textView = (TextView) result.findViewById(R.id.title);
			textView.setVisibility(View.VISIBLE);
			// The title is always shown. Summary and date are hidden when they are null or empty.
			textView.setText(Html.fromHtml(item.title));

			if ((item.summary != null) && (!item.summary.equals(""))) {
				textView = (TextView) result.findViewById(R.id.summary);
				textView.setText(Html.fromHtml(item.summary));
				textView.setVisibility(View.VISIBLE);
			} else {
				result.findViewById(R.id.summary).setVisibility(View.GONE);
			}

			if ((item.addDate != null) && (!item.addDate.equals(""))) {
				textView = (TextView) result.findViewById(R.id.adddate);
				textView.setText(Html.fromHtml(item.addDate));
				textView.setVisibility(View.VISIBLE);
			} else {
				result.findViewById(R.id.adddate).setVisibility(View.GONE);
			}

			// count the actions that are not hidden
			int no_of_actions = 0;
			for (int i = 0; i < item.actions.size(); i++) {
				ActionItem action = item.actions.get(i);
				if (action.hidden == false)
					no_of_actions++;
			}

			Button actionButton = (Button) result
					.findViewById(R.id.actionbtn);
			// More than 2 visible actions show a button that opens the choice list. Exactly 1
			// labels the button with that action's title. Otherwise the button is hidden.
			if (no_of_actions > 2) {
				actionButton.setVisibility(View.VISIBLE);
				actionButton.setOnClickListener(new ShowActionsClickListener(
						this, item));
			} else if (no_of_actions == 1) {
				// The loop stops at the first visible action, which is the only one when the count
				// is 1.
				for (int i = 0; i < item.actions.size(); i++) {
					ActionItem action = item.actions.get(i);
					if (action.hidden == false) {
						actionButton.setVisibility(View.VISIBLE);
						actionButton
						.setText(action.title);
						action = item.actions
								.get(i);
						actionButton
						.setOnClickListener(new FullActionRemoveListener(
								this, action, item));
						break;
					}
				}
			} else {
				actionButton.setVisibility(View.GONE);
			}

			// The touch listener is given the row position.
			result.setOnTouchListener(new FullRowTouchListener(this, position));

			// Rows alternate colours: odd positions use listcolor1 and even positions use
			// listcolor2.
			if (position % 2 == 1)
				result.setBackgroundColor(result.getResources().getColor(
						R.color.listcolor1));
			else
				result.setBackgroundColor(result.getResources().getColor(
						R.color.listcolor2));
		}

		// A GridEntry row acts as the reload row. On the last page it is returned with no click
		// handler of its own.
		if ((item instanceof GridEntry)) {
			if (CListFullView.isLastPage(this.listView)) {
				return result;
			}

			// The generic layout is reused for the reload row. The icon is blanked, only the title
			// is shown, and the summary is hidden.
			ImageView icon = (ImageView) result.findViewById(R.id.listicon);
			icon.setImageResource(R.drawable.transparent);
			TextView text = (TextView) result.findViewById(R.id.title);
			text.setVisibility(View.VISIBLE);
			text.setText(Html.fromHtml(item.title));
			result.findViewById(R.id.summary).setVisibility(View.GONE);

			result.setOnClickListener(new FullReloadClickListener(this));
		} else {
			// All other rows open their item on tap.
			result.setClickable(true);
			result.setOnClickListener(new FullItemOpenListener(this, item));
		}

		return result;
	}
}
