/*
 * Submits the typed comment on a worker thread, then posts the success or failure task to the
 * view's handler.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopCommentListView;

final class CommentSubmitTask implements Runnable {
	final CommentSubmitClickListener clickListener;
	
	CommentSubmitTask(CommentSubmitClickListener listener) {
		this.clickListener = listener;
	}
	
	@Override
	public final void run() {
		try {
			// the ids are read from the action's "key=value&..." parameters
			String[] segments = clickListener.actionItem.actionParam.split("&");
			// The second and third parameters hold the product and shop ids, e.g.
			// "a=1&pid=42&sid=7" yields 42 and 7. A missing segment or a non-numeric value throws
			// and ends in the catch.
			long productId = Long.parseLong(segments[1].split("=")[1]);
			long shopId = Long.parseLong(segments[2].split("=")[1]);
			
			
			// The reply ids are kept only while the input still contains the target id text. With
			// no target, or with that text deleted, both are sent as 0.
			if(WeShopCommentListView.getTargetId(clickListener.view) == null || WeShopCommentListView.getCommentInput(clickListener.view).getText().toString().indexOf(WeShopCommentListView.getTargetId(clickListener.view)) == -1) {
				WeShopCommentListView.setItemId(clickListener.view, (long) 0);
				WeShopCommentListView.setParentId(clickListener.view, (long) 0);
			}
			SubmitResult result = AddressApi.submitComment(WeShopCommentListView.getActivity(clickListener.view), 
					           productId, 
					           WeShopCommentListView.getCommentInput(clickListener.view).getText().toString(), 
					           WeShopCommentListView.getItemId(clickListener.view),
					           WeShopCommentListView.getParentId(clickListener.view),
					           shopId,
					           "");
			if(result.status.success) {
				WeShopCommentListView.getHandler(clickListener.view).post(new CommentSubmitSuccessTask(this, result));
			} else {
				WeShopCommentListView.getHandler(clickListener.view).post(new CommentSubmitFailureTask(this, result));
			}			
		} catch(Exception e) {
			// Any failure here is only logged; no dialog is shown.
			e.printStackTrace();
		}		
	}
}
