/*
 * setPageCount re-measures and redraws, while setPageIndex only redraws. Both measuring and
 * drawing use a 12 dp step per dot, so the row of dots stays centred within whatever width the
 * view is given.
 */
package www.ml43jianfei.client1088793.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The page dots under a gallery: one dot per page, centred in a row, the current page's dot
 * bright and the others dim.
 */
public class PointPageView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float density;
	private int pageCount = 0;
	private int pageIndex = 0;

	public PointPageView(Context context) {
		this(context, null);
	}

	public PointPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		density = context.getResources().getDisplayMetrics().density;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
		requestLayout();
		invalidate();
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Five pages at density 2 ask for 5 × 12 × 2 = 120 px; resolveSize caps this at an AT_MOST
		// limit or replaces it with an EXACTLY one.
		int wanted = (int) (pageCount * 12 * density);
		setMeasuredDimension(resolveSize(wanted, widthMeasureSpec), resolveSize((int) (12 * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Zero or one page draws nothing, though the view still occupies its measured space.
		if (pageCount <= 1) {
			return;
		}
		float step = 12 * density;
		float radius = 3 * density;
		// Centre of the first dot: with width 120, step 24 and five pages, x = (120 − 96) / 2 =
		// 12, so the dots sit at 12, 36, 60, 84 and 108.
		float x = (getWidth() - step * (pageCount - 1)) / 2;
		float y = getHeight() / 2f;
		for (int i = 0; i < pageCount; i++) {
			// A pageIndex outside 0 to pageCount − 1 leaves every dot dim.
			paint.setColor(i == pageIndex ? Color.WHITE : Color.argb(0x80, 0x80, 0x80, 0x80));
			canvas.drawCircle(x + i * step, y, radius, paint);
		}
	}
}
