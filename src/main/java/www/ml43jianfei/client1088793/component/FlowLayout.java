/*
 * Lays out rows of children. onMeasure and onLayout walk the visible children with the same
 * wrapping rule, so the rows that are measured are the rows that get placed. A child joins the
 * current row unless that row already holds a child and the new one would pass the available
 * width. GONE children take no space. The gaps start at zero, and their setters request a new
 * layout.
 */
package www.ml43jianfei.client1088793.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in rows, left to right, starting a new row when the next child does not
 * fit; PAD_H is the gap between neighbours in a row and PAD_V the gap between rows (pixels).
 */
public class FlowLayout extends ViewGroup {
	private int PAD_H = 0;
	private int PAD_V = 0;

	public FlowLayout(Context context) {
		super(context);
	}

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPAD_H(int padH) {
		PAD_H = padH;
		requestLayout();
	}

	public void setPAD_V(int padV) {
		PAD_V = padV;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		// With an unspecified width there is no limit, so every child stays on one row.
		int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
				: MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		// Children are measured with an unspecified height, so each takes its own natural height.
		int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int x = 0;
		int y = 0;
		int rowHeight = 0;
		int usedWidth = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			measureChild(child, widthMeasureSpec, childHeightSpec);
			int w = child.getMeasuredWidth();
			// x > 0 lets an over-wide child sit alone on a row instead of leaving an empty row
			// before it. Example: maxWidth 300, PAD_H 10, widths 120, 120, 120: after two children
			// x is 250, and 250 + 120 > 300, so the third child starts a new row.
			if (x > 0 && x + w > maxWidth) {
				x = 0;
				y += rowHeight + PAD_V;
				rowHeight = 0;
			}
			x += w;
			// Recorded before PAD_H is added, so the gap after a row's last child never counts
			// toward the width.
			usedWidth = Math.max(usedWidth, x);
			x += PAD_H;
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
		// EXACTLY takes the given size, AT_MOST caps the used width plus padding at it, and
		// UNSPECIFIED takes the used width plus padding.
		int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
				: usedWidth + getPaddingLeft() + getPaddingRight();
		if (widthMode == MeasureSpec.AT_MOST) {
			width = Math.min(width, MeasureSpec.getSize(widthMeasureSpec));
		}
		// The height is the rows plus the gaps between them; no PAD_V is added below the last row.
		int height = resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The right limit in the view's own coordinates. Because x starts at the left padding, the
		// test matches onMeasure's: with padding 8 on each side and a width of 316, both allow 300
		// pixels per row.
		int maxWidth = r - l - getPaddingRight();
		int x = getPaddingLeft();
		int y = getPaddingTop();
		int rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			if (x > getPaddingLeft() && x + w > maxWidth) {
				x = getPaddingLeft();
				y += rowHeight + PAD_V;
				rowHeight = 0;
			}
			// Coordinates are relative to this view. Each child keeps its measured size and sits
			// at the top of its row.
			child.layout(x, y, x + w, y + h);
			x += w + PAD_H;
			rowHeight = Math.max(rowHeight, h);
		}
	}
}
