/*
 * Click on a label's text: first marks that ActionItem as the CListView's selected label, then
 * reloads the view with the adapter's activity.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.CListView;

final class LabelClickListener3 implements View.OnClickListener {
    private LabelAdapter2 adapter;
    private ActionItem label;

    LabelClickListener3(LabelAdapter2 adapter, ActionItem label) {
        this.adapter = adapter;
        this.label = label;
    }

    @Override
    public final void onClick(View v) {
        CListView.selectLabel(adapter.view, label);      
        CListView.reload(adapter.view, adapter.activity);
    }
}
