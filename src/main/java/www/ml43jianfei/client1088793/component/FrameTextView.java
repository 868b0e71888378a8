package www.ml43jianfei.client1088793.component;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ColorSchema;
import unnamed.ModuleStyle;

/**
 * The text of a text module, drawn on a frame that a module style describes: fill, border width
 * (borderType pixels at density 1), border colour and corner radius (borderRadiusType x 3 dp).
 */
public class FrameTextView extends TextView {

	public FrameTextView(Context context) {
		super(context);
	}

	public FrameTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * state 1 draws the selected look (the style's S colours where it has them), 2 the normal
	 * one. A colour the style leaves at 0 comes from the schema by the style's colour type.
	 */
	public void setStyle(ModuleStyle style, int state, ColorSchema colors) {
		float density = getResources().getDisplayMetrics().density;
		int fill = state == 1 && style.sBgColor != 0 ? style.sBgColor : style.bgColor;
		if (fill == 0) {
			fill = paletteColor(colors.backgroundColors, style.bgColorType);
		}
		int border = state == 1 && style.sBorderColor != 0 ? style.sBorderColor : style.borderColor;
		if (border == 0) {
			border = style.borderColorType > 0 ? paletteColor(colors.backgroundColors, style.borderColorType) : colors.primaryDividerColor;
		}
		GradientDrawable frame = new GradientDrawable();
		frame.setColor(fill);
		if (style.borderType > 0) {
			frame.setStroke((int) Math.max(1, style.borderType * density), border);
		}
		frame.setCornerRadius(style.borderRadiusType * 3 * density);
		setBackgroundDrawable(frame);
	}

	private static int paletteColor(int[] palette, int type) {
		return type > 0 && type < palette.length ? palette[type] : 0;
	}
}
