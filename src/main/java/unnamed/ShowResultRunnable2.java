/*
 * Reports a failed load on the list view's handler thread: it passes the status to the view and
 * replaces the list with a single row holding the message.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.CListFullView;

final class ShowResultRunnable2 implements Runnable {

		private String text;
		private PageLoadTask owner;
		private StatusInfo item;

		ShowResultRunnable2(PageLoadTask owner, StatusInfo item, String text) {
			this.owner = owner;
			this.item = item;
			this.text = text;
		}

		@Override
		public final void run() {
			owner.view.setStatus(item);			
			ArrayList ds = new ArrayList();
			HashMap mds = new HashMap();
			mds.put("text", text);
			ds.add(mds);
			// The map key "text" binds to R.id.loadingtext in the listresultitem layout.
			MappedListAdapter listData = new MappedListAdapter(CListFullView.getContext(owner.view), ds, R.layout.listresultitem,
					new String[] { "text" }, new int[] { R.id.loadingtext });
			CListFullView.getListView(owner.view).setAdapter(listData);
		}
	}
