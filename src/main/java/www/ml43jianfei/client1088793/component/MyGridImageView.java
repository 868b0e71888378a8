package www.ml43jianfei.client1088793.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A picture cell of the image grids. With pressHighlight on, the picture darkens while pressed.
 */
public class MyGridImageView extends ImageView {
	private final boolean pressHighlight;

	public MyGridImageView(Context context, boolean pressHighlight) {
		super(context);
		this.pressHighlight = pressHighlight;
	}

	/** From a layout (listitemfull's small picture): no press highlight. */
	public MyGridImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.pressHighlight = false;
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		if (pressHighlight) {
			if (isPressed()) {
				setColorFilter(Color.argb(0x60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
			} else {
				clearColorFilter();
			}
		}
	}
}
