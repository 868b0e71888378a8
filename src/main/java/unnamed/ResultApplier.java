/*
 * Merges a loaded page into the list view's two item lists and binds them to the list. A refresh
 * clears both lists; a later page first drops the trailing see-more placeholder, then appends the
 * result's listItems, or its fullSections when there are none, plus a new placeholder while pages
 * remain. Page 1 installs a new adapter, later pages update the current one. It ends by clearing
 * the requesting flag PageLoadTask set.
 */
package unnamed;

import java.util.ArrayList;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.CListFullView;

public final class ResultApplier implements Runnable{

	private CListFullView view;

	public ResultApplier(CListFullView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		if (CListFullView.isRefresh(view)) {
			CListFullView.getItems(view).clear();
			CListFullView.getFullItems(view).clear();
		} else {
			// The placeholder is a trailing GridEntry in items, and a trailing FullEntry in
			// fullItems below; removing it keeps new rows from landing after it. With a single
			// page the adapter is notified at once so the removal shows.
			if (CListFullView.getItems(view).size() > 0 && CListFullView.getItems(view).get(CListFullView.getItems(view).size() - 1) instanceof GridEntry) {
				CListFullView.getItems(view).remove(CListFullView.getItems(view).size() - 1);
				if (CListFullView.getPageCount(view) == 1) {
					ItemListAdapter adapter = (ItemListAdapter) CListFullView.getListView(view).getAdapter();
					adapter.items = CListFullView.getItems(view);
					adapter.notifyDataSetChanged();
				}
			}
			if (CListFullView.getFullItems(view).size() > 0 && CListFullView.getFullItems(view).get(CListFullView.getFullItems(view).size() - 1) instanceof FullEntry) {
				CListFullView.getFullItems(view).remove(CListFullView.getFullItems(view).size() - 1);
				if (CListFullView.getPageCount(view) == 1) {
					FullListAdapter adapter = (FullListAdapter) CListFullView.getListView(view).getAdapter();
					adapter.items = CListFullView.getFullItems(view);
					adapter.notifyDataSetChanged();
				}
			}
		}
		if (CListFullView.getResult(view).listItems.size() > 0) {

			for (BaseItem item : CListFullView.getResult(view).listItems) {
				CListFullView.getItems(view).add(item);
			}

			// E.g. page 2 of 5 gets a see-more row; on page 5, 5 > 5 fails and none is added.
			if (CListFullView.getResult(view).pageInfo.totalPages > CListFullView.getPage(view)) {

				CListFullView.getItems(view).add(new GridEntry(CListFullView.getContext(view).getString(R.string.seemore)));

			}
			if (CListFullView.getPage(view) > 1) {
				// A failure here, such as the list holding an adapter of another type, is
				// swallowed and the list stays as it was.
				try {
					ItemListAdapter adapter = (ItemListAdapter) CListFullView.getListView(view).getAdapter();
					adapter.items = CListFullView.getItems(view);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}

			} else {

				CListFullView.getListView(view).setAdapter(new ItemListAdapter(view, CListFullView.getContext(view)));

			}

		} else if (CListFullView.getResult(view).fullSections.size() > 0) {

			for (FullSection item : CListFullView.getResult(view).fullSections) {
				CListFullView.getFullItems(view).add(item);
			}

			if (CListFullView.getResult(view).pageInfo.totalPages > CListFullView.getPage(view)) {

				CListFullView.getFullItems(view).add(new FullEntry(CListFullView.getContext(view).getString(R.string.seemore)));

			}
			if (CListFullView.getPage(view) > 1) {

				try {
					FullListAdapter adapter = (FullListAdapter) CListFullView.getListView(view).getAdapter();
					adapter.items = CListFullView.getFullItems(view);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}

			} else {

				CListFullView.getListView(view).setAdapter(new FullListAdapter(view, CListFullView.getContext(view)));

			}

		}
		// Clearing requesting last lets ListScrollListener start the next page only after this one
		// is bound.
		CListFullView.finishLoading(view);

		CListFullView.setRequesting(view, false);
	}
}
