/*
 * Button listener used by FullListAdapter when a section has two or more actions: a tap passes all
 * of that section's actions to ItemOpener.showChoices with the adapter's activity.
 */
package unnamed;

import android.view.View;

final class FullActionClickListener
    implements android.view.View.OnClickListener
{

    FullActionClickListener(FullListAdapter fullListAdapter, FullSection fullSection)
    {
        parent = fullListAdapter;
        item = fullSection;
    }

    @Override
    public final void onClick(View view)
    {
        ItemOpener.showChoices(parent.activity, item.actions, null);
    }

    private FullListAdapter parent;
    private FullSection item;
}
