package unnamed;

import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

public final class AutoPlayRunnable implements Runnable {
	private WeShopDetailPageView view;
	public AutoPlayRunnable(WeShopDetailPageView view) {
		super();
		this.view = view;
	}
	// Every three seconds steps the picture gallery one item, reversing direction at either end.
	@Override
	public final void run() {
		// The loop runs until the page's activity finishes or the thread is interrupted.
		while (!Thread.currentThread().isInterrupted() && !WeShopDetailPageView.getActivity(view).isFinishing()) {
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				e.printStackTrace();
				Thread.currentThread().interrupt();
				return;
			}
			int position = WeShopDetailPageView.getGoodsPicture(view).getSelectedItemPosition();
			// isInitialized serves as the direction flag here: true scrolls backward, false
			// forward.
			if (WeShopDetailPageView.isInitialized(view)) {
				WeShopDetailPageView.getGoodsPicture(view).scrollBackward();
				if (position <= 0) {
					WeShopDetailPageView.setInitialized(view, !WeShopDetailPageView.isInitialized(view));
				}
			} else {
				WeShopDetailPageView.getGoodsPicture(view).scrollForward();
				// The position is read before scrolling. With 4 pictures, the flag flips on the
				// step taken from index 3.
				if (position >= WeShopDetailPageView.getDetailData(view).itemInfo.pictures.size() - 1) {
					WeShopDetailPageView.setInitialized(view, !WeShopDetailPageView.isInitialized(view));
				}
			}
		}
	}
}
