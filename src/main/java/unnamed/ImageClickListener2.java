/*
 * Tapping a section tile restarts the list from page one for that section: it sets the request's
 * source id to the section id, marks the list for reset, shows progress and runs the loader on a
 * new thread.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.CListGridView;

final class ImageClickListener2 implements android.view.View.OnClickListener {
	public final void onClick(View view) {
		CListGridView.setPage(adapter.listView, 1);
		CListGridView.getRequest(adapter.listView).sourceId = item.id;
		CListGridView.setReset(adapter.listView, true);
		CListGridView.getProgressDialog(adapter.listView).show();
		(new Thread(CListGridView.getLoader(adapter.listView))).start();
	}

	private ImageGridAdapter adapter;
	private FullSection item;

	ImageClickListener2(ImageGridAdapter imagegridadapter, FullSection fullsection) {
		adapter = imagegridadapter;
		item = fullsection;
	}
}
