/*
 * On refresh, sets the title of the ActionView's activity from the stored data's title and passes
 * a null list.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.ActionView;

public final class ActionViewCallback implements RefreshCallback {
	
	private ActionView view;
	private ActionData data;
	
	public ActionViewCallback(ActionView view, ActionData data){
		this.view = view;
		this.data = data;
	}
	
	@Override
	public final void onRefresh() {
		ActionView.getActivity(view).setTitleAndList(data.title, null);
	}
	
}
