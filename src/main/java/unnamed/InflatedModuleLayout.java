/*
 * Inflates a layout found by module name and sizes it to the page width at a 5:8 ratio. For
 * example, width 800 gives height 500. Because a root is passed, View.inflate returns this layout
 * itself as contentView.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import www.ml43jianfei.client1088793.component.ModulePageLayout;

public final class InflatedModuleLayout extends LinearLayout {
    public View contentView;

    public InflatedModuleLayout(final ModulePageLayout _inst, Context context, final String moduleName) {
        super(context);
        contentView = View.inflate(context, DensityUtil.getLayoutId(context, moduleName), this);
        LayoutParams params = new LayoutParams(ModulePageLayout.getWidth(_inst), ModulePageLayout.getWidth(_inst) * 5/8);
        contentView.setLayoutParams(params);
    }
}
