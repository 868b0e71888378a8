package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

public final class ActionClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;
	public ActionClickListener(WeShopDetailPageView view) {
		super();
		this.view = view;
	}
	@Override
	public final void onClick(View view) {
		// The parameter named view shadows the field, hence this.view. This opens the whole
		// comment list.
		ItemOpener.launch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getDetailData(this.view).comment.moreAction, null);
	}
}
