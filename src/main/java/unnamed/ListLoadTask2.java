/*
 * Loads one page of list data for a CListView and hands the outcome to its UI handler. The loading
 * flag is raised first. A result whose status reports failure posts a ListResultPoster, and a
 * thrown exception posts LoadErrorDialog2; both clear the flag first. Success calls
 * CListView.onLoaded.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.CListView;

public final class ListLoadTask2 implements Runnable
{
	// variables
	final CListView listView;
	
	
	// construction
	public ListLoadTask2(CListView view)
	{
		listView = view;
	}
	
	
	// implements Runnable
	public final void run()
	{
		CListView.setLoading(listView, true);

		try
		{
			CListView.setRefresh(listView, false);
			// Requests the current page with a page size of 50, using the list's url and params.
			CListView.storeResult(listView, AddressApi.loadList(CListView.getBaseActivity(listView), CListView.getUrl(listView), "", CListView.getPage(listView), 50, CListView.getParams(listView)));
			
			if(!CListView.getResult(listView).statusInfo.success)
			{
				StatusInfo status = CListView.getResult(listView).statusInfo;
				String message = CListView.getResult(listView).statusInfo.message;
				CListView.setLoading(listView, false);
				CListView.getUiHandler(listView).post(new ListResultPoster(this, status, message));
			}
			else
			{
				CListView.onLoaded(listView);
			}
		}
		catch(Exception e)
		{
			CListView.setLoading(listView, false);
			CListView.getUiHandler(listView).post(new LoadErrorDialog2(this, e));
		}
	}
}
