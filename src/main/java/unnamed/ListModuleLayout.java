/*
 * Inflates the list module layout into this view and exposes its MyListView, so callers can attach
 * an adapter after construction.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import www.ml43jianfei.client1088793.component.ModulePageLayout;
import www.ml43jianfei.client1088793.component.MyListView;

public final class ListModuleLayout extends LinearLayout {
    public MyListView listView;

    public ListModuleLayout(final ModulePageLayout _inst, Context context) {
        super(context);
        inflate(context, www.ml43jianfei.client1088793.R.layout.module_list, this);
        listView = (MyListView) findViewById(www.ml43jianfei.client1088793.R.id.modulelist_list);
    }
}
