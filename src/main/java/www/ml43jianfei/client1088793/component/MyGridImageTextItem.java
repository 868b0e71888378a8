/*
 * Builds one grid cell entirely in code. The constructor stacks a square picture above a title and
 * a summary in a vertical column centred horizontally. It leaves the three child views public so
 * callers can fill them with each row's picture and text.
 */
package www.ml43jianfei.client1088793.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.GridItemFocusListener;
import unnamed.GridItemTouchListener;
import www.ml43jianfei.client1088793.R;

/**
 * A cell of the image-and-text grid: a square picture of imageSize pixels, a title and a summary
 * beneath it, on the list background. With pressHighlight on, the cell shows the pressed colour
 * while touched or focused.
 */
public class MyGridImageTextItem extends LinearLayout {
	public ImageView imageView;
	public TextView titleView;
	public TextView summaryView;

	public MyGridImageTextItem(Context context, int imageSize, boolean pressHighlight) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		// Five density-independent pixels converted to pixels and truncated: at density 1.5 this
		// gives 7 px on every side.
		int pad = (int) (5 * context.getResources().getDisplayMetrics().density);
		setPadding(pad, pad, pad, pad);
		setBackgroundColor(getResources().getColor(R.color.listcolor1));

		imageView = new ImageView(context);
		// imageSize is used directly as pixels for both width and height; no density conversion
		// happens here.
		addView(imageView, new LayoutParams(imageSize, imageSize));

		titleView = new TextView(context);
		titleView.setTextColor(getResources().getColor(R.color.listtitlecolor));
		titleView.setTextSize(14);
		titleView.setSingleLine(true);
		// Long titles end in an ellipsis on a single line; the summary below takes up to two lines
		// before it is cut the same way.
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		titleView.setGravity(Gravity.CENTER_HORIZONTAL);
		addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		summaryView = new TextView(context);
		summaryView.setTextColor(getResources().getColor(R.color.listsummarycolor));
		summaryView.setTextSize(12);
		summaryView.setMaxLines(2);
		summaryView.setEllipsize(TextUtils.TruncateAt.END);
		summaryView.setGravity(Gravity.CENTER_HORIZONTAL);
		addView(summaryView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		// With pressHighlight off, no listeners are attached and the cell keeps the listcolor1
		// background set above.
		if (pressHighlight) {
			setOnTouchListener(new GridItemTouchListener(this));
			setOnFocusChangeListener(new GridItemFocusListener(this));
		}
	}
}
