/*
 * Caches the date, time and info views and the info background of one logistic row.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import www.ml43jianfei.client1088793.view.WeShopLogisticView;

/**
 * 
 * 物流条目
 * 
 */
public final class LogisticItemHolder {
	// 日期
	TextView dateText;
	// 时间
	TextView timeText;
	// 信息
	TextView infoText;
	// 信息条
	RelativeLayout infoLayout;

	LogisticItemHolder(WeShopLogisticView logisticView) {
	}
}
