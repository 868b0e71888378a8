/*
 * Builds a text cell from the text module layout and styles it from a ModuleStyle. The selected
 * flag picks style mode 1 and sFontColor, and otherwise mode 2 and fontColor. Text size and
 * padding are set after setStyle.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import www.ml43jianfei.client1088793.component.FrameTextView;
import www.ml43jianfei.client1088793.component.ModulePageLayout;

public final class StyledTextModuleLayout extends LinearLayout {
    public FrameTextView textView;

    public StyledTextModuleLayout(final ModulePageLayout _inst, Context context, ModuleStyle style, boolean selected) {
        super(context);
        inflate(context, www.ml43jianfei.client1088793.R.layout.module_text, this);
        textView = (FrameTextView) findViewById(www.ml43jianfei.client1088793.R.id.moduleimage_text);
        // With a column count and scaleType above 1, the page width minus 20 is split evenly, then
        // 3 is taken off. For example, width 720 and 3 columns give 230. scaleType 3 also forces a
        // single line.
        if(style.column>0 && style.scaleType>1){
        	textView.getLayoutParams().width = (ModulePageLayout.getWidth(_inst)-20)/style.column-3;
        	if(style.scaleType==3){
        		textView.setSingleLine(true);
        	}
        }
        textView.setStyle(style, selected?1:2, ModulePageLayout.getColors(_inst));
        if(selected){
        	textView.setTextColor(style.sFontColor);
        }else{
        	textView.setTextColor(style.fontColor);
        }
    	textView.setTextSize(15);
        textView.setPadding(10, 10, 10, 10);
        // align 1 centers, 2 aligns left and 3 aligns right. Any other value leaves the layout's
        // gravity unchanged.
        switch(style.align){
        case 1:
        	textView.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        	break;
        case 2:
        	textView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        	break;
        case 3:
        	textView.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
        	break;
        }
    }
}
