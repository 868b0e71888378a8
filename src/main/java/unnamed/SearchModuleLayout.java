/*
 * Inflates the search module layout and exposes its input field and its button, which is cast as a
 * TextView. Text handling and click listeners are left to the caller.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.ml43jianfei.client1088793.component.ModulePageLayout;

public final class SearchModuleLayout extends LinearLayout {
    public EditText searchText;
    public TextView searchButton;

    public SearchModuleLayout(final ModulePageLayout _inst, Context context) {
        super(context);
        inflate(context, www.ml43jianfei.client1088793.R.layout.module_search, this);
        searchText = (EditText) findViewById(www.ml43jianfei.client1088793.R.id.modulesearch_text);
        searchButton = (TextView) findViewById(www.ml43jianfei.client1088793.R.id.modulesearch_btn);
    }
}
