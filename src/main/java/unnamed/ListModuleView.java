/*
 * Inflates the same list module layout as ListModuleLayout and exposes its MyListView, leaving the
 * adapter for callers to set after construction.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import www.ml43jianfei.client1088793.component.ModulePageLayout;
import www.ml43jianfei.client1088793.component.MyListView;

public final class ListModuleView extends LinearLayout {
    public MyListView listView;

    public ListModuleView( final ModulePageLayout _inst, Context context) {
        super(context);
        inflate(context, www.ml43jianfei.client1088793.R.layout.module_list, this);
        listView = (MyListView) findViewById(www.ml43jianfei.client1088793.R.id.modulelist_list);
    }
}
