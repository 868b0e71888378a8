package unnamed;

import www.ml43jianfei.client1088793.view.CListFullView;

/**
 * Resume callback that hands the activity the list's title and menu again.
 */
public final class LoadDoneListener implements LoadCallback {

		private CListFullView view;

		public LoadDoneListener(CListFullView view) {
			this.view = view;
		}

		@Override
		public final void onLoad() {
			CListFullView.finishLoading(view);
		}
	}
