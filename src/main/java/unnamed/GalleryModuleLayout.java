/*
 * Inflates the gallery module layout and exposes its gallery and page-point indicator for callers
 * to fill. On construction the point indicator is made visible and the arrow layout hidden, so
 * paging is shown only by the points.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import www.ml43jianfei.client1088793.component.ModulePageLayout;
import www.ml43jianfei.client1088793.component.MyGallery;
import www.ml43jianfei.client1088793.component.PointPageView;

public final class GalleryModuleLayout extends LinearLayout {
    public MyGallery gallery;
    public PointPageView pointView;
    private RelativeLayout arrowLayout;
    boolean autoScroll = true;

    public GalleryModuleLayout( final ModulePageLayout _inst, Context context) {
        super(context);
        inflate(context, www.ml43jianfei.client1088793.R.layout.module_gallery, this);
        gallery = (MyGallery) findViewById(www.ml43jianfei.client1088793.R.id.modulegallery_gallery);
        arrowLayout = (RelativeLayout) findViewById(www.ml43jianfei.client1088793.R.id.arrowlayout);
        pointView = (PointPageView) findViewById(www.ml43jianfei.client1088793.R.id.arrow_point);
        pointView.setVisibility(VISIBLE);
        arrowLayout.setVisibility(GONE);
        // Sets a spacing of -1 pixel between neighbouring gallery items.
        gallery.setSpacing(-1);
    }

    /**
     * Only moves the point indicator. Keeping it in step with the gallery's selection is left to
     * the caller.
     */
    public final void selectPage(int pageIndex) {
        pointView.setPageIndex(pageIndex);
    }
}
