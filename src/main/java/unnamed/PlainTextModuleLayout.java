/*
 * Inflates the text module layout and exposes its FrameTextView without any styling, leaving the
 * text and its appearance to the caller.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import www.ml43jianfei.client1088793.component.FrameTextView;
import www.ml43jianfei.client1088793.component.ModulePageLayout;

public final class PlainTextModuleLayout extends LinearLayout {
    public FrameTextView textView;
    public PlainTextModuleLayout( final ModulePageLayout _inst, Context context) {
        super(context);
        inflate(context, www.ml43jianfei.client1088793.R.layout.module_text, this);
        textView = (FrameTextView) findViewById(www.ml43jianfei.client1088793.R.id.moduleimage_text);
    }
}
