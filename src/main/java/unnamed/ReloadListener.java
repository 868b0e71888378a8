/*
 * Reload callback that makes its list view reload through CListFullView.reload.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.CListFullView;

public final class ReloadListener implements ReloadCallback{

		private CListFullView view;

		public ReloadListener(CListFullView view) {
			this.view = view;
		}

		@Override
		public final void onReload() {
			CListFullView.reload(view);
		}
	}
