/*
 * Merges the stored load result into a CListView's item or section list and its adapter. A refresh
 * clears both lists. Otherwise the trailing see-more placeholder is dropped before the next page
 * is appended. Flat items take priority over full sections: the first non-empty one is appended, a
 * placeholder is added when more pages remain, and the adapter is notified on later pages or
 * replaced on page 1. The loading flag is cleared and the result info shown in every case, even
 * when nothing was appended.
 */
package unnamed;

import java.util.ArrayList;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.CListView;

public final class ListUpdater implements Runnable
{
	// variable
	private CListView listView;
	
	
	// construction
	public ListUpdater(CListView view)
	{
		listView = view;
	}
	
	
	// implements Runnable
	public final void run()
	{
		if(CListView.isRefresh(listView))
		{
			CListView.getItems(listView).clear();
			CListView.getSections(listView).clear();
		}
		else
		{
			// drop the trailing "see more" entry
			if(CListView.getItems(listView).size() > 0 && CListView.getItems(listView).get(CListView.getItems(listView).size()-1) instanceof TextItem)
			{
				CListView.getItems(listView).remove(CListView.getItems(listView).size()-1);
				
				// With a single page the adapter is told at once, so the placeholder row disappears
				// before the new page arrives.
				if(CListView.getPageCount(listView) == 1)
				{
					ListItemAdapter adapter = (ListItemAdapter) CListView.getListView(listView).getAdapter();
					adapter.items = CListView.getItems(listView);
					adapter.notifyDataSetChanged();
				}
			}
			
			// The same placeholder removal is applied to sections, where the placeholder is a
			// TitleItem and the adapter a CListAdapter.
			if(CListView.getSections(listView).size() > 0 && CListView.getSections(listView).get(CListView.getSections(listView).size()-1) instanceof TitleItem)
			{
				CListView.getSections(listView).remove(CListView.getSections(listView).size()-1);
				
				if(CListView.getPageCount(listView) == 1)
				{
					CListAdapter adapter = (CListAdapter) CListView.getListView(listView).getAdapter();
					adapter.items = CListView.getSections(listView);
					adapter.notifyDataSetChanged();
				}
			}
		}
		
		// A refresh has just emptied both lists, so it always reaches initActions. Appending to
		// existing rows uses updateActions.
		if(CListView.getItems(listView).size() > 0 || CListView.getSections(listView).size() > 0)
		{
			CListView.updateActions(listView, CListView.getResult(listView).actions);
		}
		else
		{
			listView.initActions(CListView.getResult(listView).actions);
		}
		
		if(CListView.getResult(listView).listItems.size() > 0)
		{
			for(BaseItem item: CListView.getResult(listView).listItems)
			{
				CListView.getItems(listView).add(item);
			}
			
			// The placeholder is added while pages remain. For example, totalPages 3 on page 2
			// adds "see more", and page 3 adds none.
			if(CListView.getResult(listView).pageInfo.totalPages > CListView.getPage(listView))
			{
				CListView.getItems(listView).add(new TextItem(CListView.getBaseActivity(listView).getString(R.string.seemore)));
			}
			
			if(CListView.getPage(listView) > 1)
			{
				// Later pages reuse the current adapter through a cast. Any exception here, such
				// as an adapter of another class, is swallowed and the adapter is left as it was.
				try
				{
					ListItemAdapter adapter = (ListItemAdapter) CListView.getListView(listView).getAdapter();
					adapter.items = CListView.getItems(listView);
					adapter.notifyDataSetChanged();
				}
				catch(Exception e)
				{
					// ignore
				}
			}
			else
			{
				// Page 1 builds a new ListItemAdapter, which reads the item list in its
				// constructor.
				ListItemAdapter adapter = new ListItemAdapter(listView, CListView.getBaseActivity(listView));
				CListView.getListView(listView).setAdapter(adapter);
			}
		}
		else if(CListView.getResult(listView).fullSections.size() > 0)
		{
			for(FullSection section: CListView.getResult(listView).fullSections)
			{
				CListView.getSections(listView).add(section);
			}
			
			if(CListView.getResult(listView).pageInfo.totalPages > CListView.getPage(listView))
			{
				CListView.getSections(listView).add(new TitleItem(CListView.getBaseActivity(listView).getString(R.string.seemore)));
			}
			
			if(CListView.getPage(listView) > 1)
			{
				try
				{
					CListAdapter adapter = (CListAdapter) CListView.getListView(listView).getAdapter();
					adapter.items = CListView.getSections(listView);
					adapter.notifyDataSetChanged();
				}
				catch(Exception e)
				{
					// ignore
				}
			}
			else
			{
				CListAdapter adapter = new CListAdapter(listView, CListView.getBaseActivity(listView));
				CListView.getListView(listView).setAdapter(adapter);
			}
		}
		
		CListView.setLoading(listView, false);
		CListView.getBaseActivity(listView).showListInfo(CListView.getResult(listView));
	}
}
