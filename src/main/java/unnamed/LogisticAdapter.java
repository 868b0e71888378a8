/*
 * Lists the entries of the logistic view's current logistic data. The entry list is read from the
 * view on every call, so a replaced logistic object is picked up. Rows cache their child views in
 * a LogisticItemHolder stored as the view tag. The first row is red with white text and the rest
 * are grey with dark text. Each row shows an optional date label, the time cut from dateTime, and
 * the info text.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopLogisticView;

/**
 * 
 * 物流ADAPTER
 * 
 */
public final class LogisticAdapter extends BaseAdapter {
	private WeShopLogisticView logisticView;
	private LayoutInflater inflater;
	private BaseActivity activity;

	public LogisticAdapter(WeShopLogisticView logisticView, BaseActivity baseActivity) {
		super();
		this.logisticView = logisticView;
		this.activity = baseActivity;
		this.inflater = LayoutInflater.from(activity);
	}

	public final int getCount() {
		return WeShopLogisticView.getLogistic(logisticView).info.entries.size();
	}

	public final Object getItem(int position) {
		return WeShopLogisticView.getLogistic(logisticView).info.entries.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// 获取物流条目
		LogisticEntry entry = WeShopLogisticView.getLogistic(logisticView).info.entries.get(position);

		LogisticItemHolder holder;
		if (convertView == null || convertView.getTag() == null) {
			holder = new LogisticItemHolder(logisticView);
			convertView = inflater.inflate(R.layout.shop_logistic_item, null);

			holder.dateText = ((TextView) convertView.findViewById(R.id.date));
			holder.timeText = ((TextView) convertView.findViewById(R.id.time));
			holder.infoText = ((TextView) convertView.findViewById(R.id.info));
			holder.infoLayout = ((RelativeLayout) convertView.findViewById(R.id.infoLayout));
			convertView.setTag(holder);
		} else {
			holder = (LogisticItemHolder) convertView.getTag();
		}
		// 最新一条红色高亮，其余灰色
		if (position == 0) {
			holder.infoLayout.setBackgroundResource(R.drawable.bg_shop_logistic_red);
			holder.timeText.setTextColor(logisticView.getResources().getColor(android.R.color.white));
			holder.infoText.setTextColor(logisticView.getResources().getColor(android.R.color.white));
		} else {
			// Both branches set every style because a recycled row may have been the first row
			// before.
			holder.infoLayout.setBackgroundResource(R.drawable.bg_shop_logistic_grey);
			holder.timeText.setTextColor(Color.parseColor("#444649"));
			holder.infoText.setTextColor(Color.parseColor("#444649"));
		}
		// An empty dateLabel hides the date line, so only entries that carry a label show one.
		if (entry.dateLabel.equals("")) {
			holder.dateText.setVisibility(View.GONE);
		} else {
			holder.dateText.setVisibility(View.VISIBLE);
			holder.dateText.setText(entry.dateLabel);
		}
		// Keeps the text between the first space and the last colon, so "day 14:25:09" becomes
		// "14:25". dateTime needs a colon after its first space, or substring throws.
		holder.timeText.setText(entry.dateTime.substring(entry.dateTime.indexOf(" ") + 1, entry.dateTime.lastIndexOf(":")));
		holder.infoText.setText(entry.info);
		return convertView;
	}
}
