/*
 * Handles taps on the main activity's menu grids by opening the tapped menu group. Taps from the
 * category grid, and positions beyond the loaded menu groups, are ignored. A group with several
 * items opens its first item with an InnerItem wrapping the whole group. A single-item group opens
 * that item alone, and an empty group does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import www.ml43jianfei.client1088793.main;

public final class MainItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    public MainItemClickListener(main mainactivity)
    {
        activity = mainactivity;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        if (adapterview != main.getCategoryGrid(activity) && main.getLoadData(activity).menuGroups.size() > i)
        {
        	if (main.getLoadData(activity).menuGroups.get(i).items.size() > 1)
            {
                ActionGroup actiongroup = main.getLoadData(activity).menuGroups.get(i);
                InnerItem inneritem = new InnerItem(true, actiongroup, null);
              
                ItemOpener.launch(activity, main.getLoadData(activity).menuGroups.get(i).items.get(0), inneritem);
            } else
            if (main.getLoadData(activity).menuGroups.get(i).items.size() == 1)
            {
                ItemOpener.launch(activity, main.getLoadData(activity).menuGroups.get(i).items.get(0), null);
            }
        }
    }

    private main activity;
}
