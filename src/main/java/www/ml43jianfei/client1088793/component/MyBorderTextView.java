package www.ml43jianfei.client1088793.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

/**
 * A spec option of the product page: text in a thin grey frame that turns into a thick red one
 * while the option is checked; a disabled option is drawn faded.
 */
public class MyBorderTextView extends TextView {
	private final Paint paint = new Paint();
	private final float density;
	private boolean checked = false;

	public MyBorderTextView(Context context) {
		super(context);
		density = context.getResources().getDisplayMetrics().density;
		paint.setStyle(Paint.Style.STROKE);
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
		invalidate();
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		setAlpha(enabled ? 1f : 0.4f);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float stroke = checked ? 2 * density : 1;
		paint.setStrokeWidth(stroke);
		paint.setColor(checked ? Color.rgb(0xE4, 0x39, 0x3C) : Color.rgb(0xCC, 0xCC, 0xCC));
		float half = stroke / 2;
		canvas.drawRect(half, half, getWidth() - half, getHeight() - half, paint);
	}
}
