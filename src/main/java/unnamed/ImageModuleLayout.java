/*
 * Inflates the image module layout into this view and exposes its FrameImageView, so callers set
 * the image after construction.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import www.ml43jianfei.client1088793.component.FrameImageView;
import www.ml43jianfei.client1088793.component.ModulePageLayout;

public final class ImageModuleLayout extends LinearLayout {
    public FrameImageView imageView;

    public ImageModuleLayout( final ModulePageLayout _inst, Context context) {
        super(context);
        inflate(context, www.ml43jianfei.client1088793.R.layout.module_image, this);
        imageView = (FrameImageView) findViewById(www.ml43jianfei.client1088793.R.id.moduleimage_image);
    }
}
