/*
 * Sends the detail page's comment, with the goods id and the owner shop's id, to
 * AddressApi.submitComment on a worker thread. It then posts the success or failure task to the
 * page's handler.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

final class PageSubmitTask implements Runnable {
	final PageSubmitClickListener clickListener;
	
	PageSubmitTask(PageSubmitClickListener listener) {
		this.clickListener = listener;
	}
	
	@Override
	public final void run() {
		try {
			// startTime and endTime are sent only while the comment text still contains the
			// selected spec text; otherwise both are sent as 0.
			if(WeShopDetailPageView.getSelectedSpec(clickListener.pageView) == null || WeShopDetailPageView.getCommentEdit(clickListener.pageView).getText().toString().indexOf(WeShopDetailPageView.getSelectedSpec(clickListener.pageView)) == -1) {
				WeShopDetailPageView.setStartTime(clickListener.pageView, (long) 0);
				WeShopDetailPageView.setEndTime(clickListener.pageView, (long) 0);
			}
			SubmitResult result = AddressApi.submitComment(WeShopDetailPageView.getActivity(clickListener.pageView),
					               WeShopDetailPageView.getGoodsId(clickListener.pageView),
					               WeShopDetailPageView.getCommentEdit(clickListener.pageView).getText().toString(),
					               WeShopDetailPageView.getStartTime(clickListener.pageView),
					               WeShopDetailPageView.getEndTime(clickListener.pageView),
					               WeShopDetailPageView.getDetailData(clickListener.pageView).ownerShop.id,"");
			if(result.status.success) {
				WeShopDetailPageView.getHandler(clickListener.pageView).post(new PageSubmitSuccessTask(this, result));
			} else {
				WeShopDetailPageView.getHandler(clickListener.pageView).post(new PageSubmitFailureTask(this, result));
			}
			// The progress dialog shown by the click listener is dismissed on both the result path
			// and the exception path, from this worker thread.
			WeShopDetailPageView.getProgressDialog(clickListener.pageView).dismiss();
		} catch(Exception e) {
			e.printStackTrace();
			WeShopDetailPageView.getProgressDialog(clickListener.pageView).dismiss();
		}		
	}
}
