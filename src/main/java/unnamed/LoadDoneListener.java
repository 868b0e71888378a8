package unnamed;

import www.ml43jianfei.client1088793.view.CListFullView;

/**
 * Refresh callback that ends the list view's loading state once data has arrived.
 */
public final class LoadDoneListener implements RefreshCallback {

		private CListFullView view;

		public LoadDoneListener(CListFullView view) {
			this.view = view;
		}

		@Override
		public final void onLoadFinished() {
			CListFullView.finishLoading(view);
		}
	}
