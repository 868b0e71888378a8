/*
 * Button listener for a FullListAdapter row whose section has exactly one action. A tap launches
 * that action. If the action id is 402, or the section type is 4 and the action mode is 1, it then
 * removes the section from the view's full item list and installs a fresh FullListAdapter, so the
 * list redraws without it.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.CListFullView;

final class FullActionRemoveListener2
    implements android.view.View.OnClickListener
{

    FullActionRemoveListener2(FullListAdapter fullListAdapter, FullSection fullSection)
    {
        parent = fullListAdapter;
        item = fullSection;
    }

    @Override
    public final void onClick(View view)
    {
        ItemOpener.launch(parent.activity, item.actions.get(0), null);
        if(item.actions.get(0).actionId == 402 || item.type == 4 && item.actions.get(0).mode == 1)
        {
            CListFullView.getFullItems(parent.view).remove(item);
            CListFullView.getListView(parent.view).setAdapter(new FullListAdapter(parent.view, parent.activity));
        }
    }

    private FullListAdapter parent;
    private FullSection item;
}
