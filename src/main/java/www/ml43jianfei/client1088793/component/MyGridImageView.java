package www.ml43jianfei.client1088793.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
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
