/*
 * Adapter for menu-bar rows: each ActionItem becomes an icon-and-label row whose click handler
 * depends on its actionType. Types 100, 101, 102 and 105 get fixed icons, labels and handlers;
 * other types get an icon picked from actionId and title text, or a remote image, and open the
 * item when clicked. The handlers read menuBar, activity and url back from this adapter, so those
 * fields are package-visible.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.BaseMenuBar;

public final class MenuBarAdapter2 extends BaseAdapter {

		final BaseMenuBar menuBar;
		/**
		 * Read by DownloadImageClickListener as the image to download.
		 */
		String url;
		BaseActivity activity;
		private LayoutInflater inflater;
		private ArrayList items;

		public MenuBarAdapter2(BaseMenuBar menuBar, BaseActivity activity, ArrayList items, String url) {
			this.menuBar = menuBar;
			this.activity = activity;
			this.items = items;
			this.url = url;
			inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
			ActionItem item = (ActionItem) items.get(position);
			// A null item returns the recycled view as is, which may itself be null.
			if (item == null) {
				return convertView;
			}
			ViewHolder3 holder = null;
			// A recycled row is reused only when its tag is a ViewHolder3; anything else is
			// inflated fresh, so the cast below always sees a ViewHolder3.
			if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ViewHolder3)) {
				holder = new ViewHolder3(MenuBarAdapter2.this);
				convertView = inflater.inflate(R.layout.menubar_item, null);
				holder.icon = (ImageView) convertView.findViewById(R.id.icon);
				holder.name = (TextView) convertView.findViewById(R.id.name);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder3) convertView.getTag();
			}
			// A new listener is set on every bind, so a recycled row acts for the item it now
			// shows.
			switch (item.actionType) {
			case 100:
				holder.icon.setBackgroundResource(R.drawable.button_icon_home);
				holder.name.setText(menuBar.getResources().getString(R.string.backhome));
				convertView.setOnClickListener(new BackHomeClickListener2(this));
				break;
			case 101:
				holder.icon.setBackgroundResource(R.drawable.button_icon_option);
				holder.name.setText(menuBar.getResources().getString(R.string.option));
				convertView.setOnClickListener(new OptionClickListener3(this));
				break;
			case 102:
				holder.icon.setBackgroundResource(R.drawable.button_icon_refresh);
				holder.name.setText(menuBar.getResources().getString(R.string.refresh));
				convertView.setOnClickListener(new RefreshClickListener(this));
				break;
			case 105:
				holder.icon.setBackgroundResource(R.drawable.button_icon_save);
				holder.name.setText(menuBar.getResources().getString(R.string.downloadimage));
				convertView.setOnClickListener(new DownloadImageClickListener(this));
				break;
			default:
				// Tests run in order and the first match wins: share2wb is checked before share
				// and reply2all before reply, a 500 matching no text falls to the write icon, and
				// actionId 401 or 800 maps by code alone.
				Integer resId = null;
				// Any exception here, such as from a null title, leaves resId null so the remote
				// image path below is used.
				try {
					Context context = activity;
					int type = item.actionType;
					int code = item.actionId;
					String text = item.title;
					if (code == 401) {
						resId = R.drawable.button_icon_dz;
					} else if (type == 5 && code == 1 && text.indexOf(context.getString(R.string.annex)) != -1) {
						resId = R.drawable.button_icon_attach;
					} else if (code == 500 && text.indexOf(context.getString(R.string.share2wb)) != -1) {
						resId = R.drawable.button_icon_twitter;
					} else if (code == 500 && text.indexOf(context.getString(R.string.share)) != -1) {
						resId = R.drawable.button_icon_fenxiang;
					} else if (code == 800) {
						resId = R.drawable.button_icon_fav;
					} else if (code == 500 && text.indexOf(context.getString(R.string.reply2all)) != -1) {
						resId = R.drawable.button_icon_replyall;
					} else if (code == 500 && text.indexOf(context.getString(R.string.reply)) != -1) {
						resId = R.drawable.button_icon_reply;
					} else if (code == 500 && text.indexOf(context.getString(R.string.forwarding)) != -1) {
						resId = R.drawable.button_icon_fw;
					} else if (text.indexOf(context.getString(R.string.buy)) != -1 || text.indexOf(context.getString(R.string.offered)) != -1) {
						resId = R.drawable.button_icon_buy;
					} else if (text.indexOf(context.getString(R.string.evaluate)) != -1) {
						resId = R.drawable.button_icon_pingjia;
					} else if (text.indexOf(context.getString(R.string.wang)) != -1) {
						resId = R.drawable.button_icon_wangwang;
					} else if (text.indexOf(context.getString(R.string.shop)) != -1) {
						resId = R.drawable.button_icon_view;
					} else if (code == 500) {
						resId = R.drawable.button_icon_write;
					}
				} catch (Exception e) {
				}
				// A built-in icon wins over the remote image; with neither, the holder keeps
				// whatever icon it already had.
				if (resId != null) {
					holder.icon.setBackgroundResource(resId);
				} else if (!item.imageUrl.equals("")) {
					// The URL is rewritten in the item itself, so later binds see the 64x64 form
					// and replacing again changes nothing.
					item.imageUrl = item.imageUrl.replace("32x32", "64x64");
					BaseMenuBar.getImageLoader(menuBar).display(activity, item.imageUrl, holder.icon, null, 0, 0, null, 0);
				}
				// An empty title leaves the label as the holder last showed it.
				if (!item.title.equals("")) {
					holder.name.setText(item.title);
				}
				convertView.setOnClickListener(new ItemClickListener2(this, item));
				break;
			}
			return convertView;
		}
	}
