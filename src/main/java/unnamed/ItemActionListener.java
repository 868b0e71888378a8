/*
 * Click on the ">>" action button: hands all of the item's actions to ItemOpener.showChoices in
 * the adapter's activity, with null as the last argument.
 */
package unnamed;

import android.view.View;

final class ItemActionListener implements View.OnClickListener
{
    private CListAdapter adapter;
    private FullSection item;
    
    ItemActionListener(CListAdapter adapter , FullSection item)
    {
        this.adapter = adapter;
        this.item = item;
    }
    
    @Override
    public final void onClick(View v)
    {
        ItemOpener.showChoices(adapter.activity, item.actions , null);
    }

}
