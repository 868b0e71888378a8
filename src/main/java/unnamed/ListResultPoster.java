/*
 * Runs on the list's UI handler after a load reports failure. It shows the status through
 * showStatus, then replaces the list's adapter with a single row showing the status message.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.CListView;

final class ListResultPoster implements Runnable
{
	// variables
	private StatusInfo result;
	private String text;
	private ListLoadTask2 outer;
	
	
	// construction
	ListResultPoster(ListLoadTask2 loadTask, StatusInfo status, String message)
	{
		outer = loadTask;
		result = status;
		text = message;
	}
	
	
	// implements Runnable
	public final void run()
	{
		outer.listView.showStatus(CListView.getBaseActivity(outer.listView), result);
		ArrayList resultList = new ArrayList();
		HashMap map = new HashMap();
		// The key "text" must match the from-array given to MappedListAdapter, which binds it to
		// the loadingtext view.
		map.put("text", text);
		resultList.add(map);
		
		MappedListAdapter adapter = new MappedListAdapter(CListView.getBaseActivity(outer.listView), resultList, R.layout.listresultitem, new String[]{"text"}, new int[]{R.id.loadingtext});
		CListView.getListView(outer.listView).setAdapter(adapter);
	}
}
