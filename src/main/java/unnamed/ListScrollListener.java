/*
 * Starts the next page when the list is scrolled to its bottom, showing a loading indicator in the
 * last row and running the view's load task on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.CListFullView;

public final class ListScrollListener implements AbsListView.OnScrollListener {

		private CListFullView fullView;

		public ListScrollListener(CListFullView fullView) {
			this.fullView = fullView;
		}

		@Override
		public final void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// Needs more rows than fit on screen and the last row in view, e.g. first 12 plus 8
			// visible equals 20 total; the stored position, saved even when no load follows, stops
			// repeat triggers for the same scroll.
			if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != CListFullView.getLastPosition(fullView)) {
				CListFullView.setLastPosition(fullView, firstVisibleItem);
				if (CListFullView.getPage(fullView) < CListFullView.getPageCount(fullView) && !CListFullView.isRequesting(fullView)) {
					View loadmore = view.getChildAt(visibleItemCount - 1);
					// False makes ResultApplier append the new page rather than clear the lists.
					CListFullView.setRefresh(fullView, false);
					loadmore.findViewById(R.id.title).setVisibility(View.GONE);
					loadmore.findViewById(R.id.summary).setVisibility(View.GONE);
					loadmore.findViewById(R.id.loading).setVisibility(View.VISIBLE);
					CListFullView.onLoadMore(fullView);
					new Thread(CListFullView.getLoadTask(fullView)).start();
				}
			}
		}
	}
