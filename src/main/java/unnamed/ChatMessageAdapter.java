/*
 * Binds the history view's chat messages to list rows. Each message with a nonzero id becomes a
 * received or a sent bubble, and a message with id 0 becomes a loading row. Bubble rows cache
 * their child views in a ListItemHolder stored as the view tag. Loading rows carry no tag, which
 * is how getView tells the two kinds apart when a view is recycled. Rows with an attachment get a
 * ChatImageClickListener, and the loading row gets a LoadMoreClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopMessageHistroyListView;

/**
 * 
 * 消息ADAPTER
 * 
 */
public final class ChatMessageAdapter extends BaseAdapter {
	final WeShopMessageHistroyListView listView;

	private LayoutInflater inflater;

	/**
	 * Holds ChatMessage objects; HistoryRefreshRunnable assigns the view's message list here
	 * before calling notifyDataSetChanged.
	 */
	ArrayList messages;

	BaseActivity activity;

	/**
	 * View type ids: 0 for received rows and 1 for sent rows, matching the 2 returned by
	 * getViewTypeCount.
	 */
	private int fromType = 0;
	
	private int toType = 1;
	
	public ChatMessageAdapter(WeShopMessageHistroyListView listView, BaseActivity baseActivity, ArrayList messages) {
		super();
		this.listView = listView;
		this.activity = baseActivity;
		this.messages = messages;
		this.inflater = LayoutInflater.from(baseActivity);
	}

	public final int getCount() {
		return messages.size();
	}

	public final Object getItem(int position) {
		return messages.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	// 获取visual类型
	public final int getItemViewType(int position) {
		return ((ChatMessage) messages.get(position)).received ? fromType : toType;
	}

	// 获取visual的项目数
	public final int getViewTypeCount() {
		return 2;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// 根据索引获取消息记录
		ChatMessage chatMessage = (ChatMessage) messages.get(position);
		// 判断是否为空
		if (chatMessage.id != 0L) {
			ListItemHolder listitemHolder;
			// A recycled view without a tag is a loading row, so a new bubble is inflated instead.
			// Since recycling follows getItemViewType, a reused bubble has the same direction as
			// this message.
			if (convertView == null || convertView.getTag() == null) {
				listitemHolder = new ListItemHolder(listView);
				// 判断是否为接收信息的人发的
				if (chatMessage.received) {
					// listItem(发送方)
					convertView = View.inflate(activity, R.layout.shop_chat_from_item, null);
				} else {
					// listItem(接受方)
					convertView = View.inflate(activity, R.layout.shop_chat_to_item, null);
				}
				// nameView shows the message time and priceView the message text.
				listitemHolder.nameView = ((TextView) convertView.findViewById(R.id.chatTime));
				// 图标
				listitemHolder.icon = ((ImageView) convertView.findViewById(R.id.chatImg));
				convertView.findViewById(R.id.chatMsgLayout);
				// 信息正文
				listitemHolder.priceView = ((TextView) convertView.findViewById(R.id.chatMsgText));
				convertView.findViewById(R.id.chatMsgImg);
				listitemHolder.arrowView = ((ImageView) convertView.findViewById(R.id.chatAttach));
				// 设置信息条
				convertView.setTag(listitemHolder);
			} else {
				listitemHolder = (ListItemHolder) convertView.getTag();
			}

			// 设置图标
			activity.resourceManager.display(activity, AddressApi.getImageUrl(activity, chatMessage.avatar, 0, 0), listitemHolder.icon, activity.icon32Bitmap, 0, 0, null, 0);

			if ((chatMessage.content == null) || (chatMessage.content.equals(""))) {
				// 信息正文
				listitemHolder.priceView.setVisibility(View.GONE);
			} else {
				// 设置最大宽度
				listitemHolder.priceView.setVisibility(View.VISIBLE);
				// Bubbles wrap at half the screen width, for example 540 pixels on a 1080-pixel
				// screen.
				int i = 1 * activity.screenWidth / 2;
				listitemHolder.priceView.setMaxWidth(i);
				// 信息正文
				listitemHolder.priceView.setText(chatMessage.content);
			}

			// 时间为空
			if (chatMessage.time.equals("")) {
				// 时间
				listitemHolder.nameView.setVisibility(View.GONE);
			} else {
				// 时间
				listitemHolder.nameView.setVisibility(View.VISIBLE);
				// Times within 20 minutes of the previous message were set to an empty string by
				// HistoryRefreshRunnable or MessageSendResultRunnable, which hides this label.
				listitemHolder.nameView.setText(chatMessage.time);
			}

			// 附件
			if (chatMessage.attachId == 0L) {
				// An attachId of 0 means the message has no attachment.
				listitemHolder.arrowView.setVisibility(View.GONE);
			} else {
				listitemHolder.arrowView.setVisibility(View.VISIBLE);
				// A new listener is set on every bind, replacing the one from the row's earlier
				// message, so a recycled row opens the right item.
				listitemHolder.arrowView.setOnClickListener(new ChatImageClickListener(this, chatMessage));
			}
		} else {
			// While a page is loading, the loading row returns a recycled loading row unchanged.
			if (WeShopMessageHistroyListView.isLoading(listView) && convertView != null && convertView.getTag() == null) {
				return convertView;
			}
			// A new loading row is inflated with only the loading indicator visible. It gets no
			// tag, so it is never reused as a bubble.
			convertView = inflater.inflate(R.layout.listitemfull, null);
			convertView.findViewById(R.id.loading).setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.listicon).setVisibility(View.GONE);
			convertView.findViewById(R.id.imgsmall).setVisibility(View.GONE);
			convertView.findViewById(R.id.summary).setVisibility(View.GONE);
			convertView.findViewById(R.id.adddate).setVisibility(View.GONE);
			convertView.findViewById(R.id.actionbtn).setVisibility(View.GONE);
			convertView.findViewById(R.id.title).setVisibility(View.GONE);
			convertView.setOnClickListener(new LoadMoreClickListener(this));
		}
		return convertView;
	}
}
