/*
 * Reload callback that behaves like ReloadListener: onReload calls CListFullView.reload for its
 * view.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.CListFullView;

public final class RetryListener implements ReloadCallback {
		private CListFullView view;

		public RetryListener(CListFullView view) {
			this.view = view;
		}

		@Override
		public final void onReload() {
			CListFullView.reload(view);
		}
	}
