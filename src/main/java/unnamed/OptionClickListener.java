/*
 * On click, builds an action item with fixed values, titled with the option string, and opens it
 * through ItemOpener in the adapter's activity, with a null third argument.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.R;

final class OptionClickListener
        implements View.OnClickListener {
    private OptionAdapter adapter;

    OptionClickListener(OptionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        ActionItem item = new ActionItem();
        item.actionId = 700;
        item.title = adapter.activity.getString(R.string.option);
        item.zoneId = 0;
        item.actionType = 3;
        item.sourceId = "3";
        item.confirm = true;
        ItemOpener.launch(adapter.activity, item, null);
    }
}
