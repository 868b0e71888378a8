/*
 * Click handler that opens FileListActivity with the isExtends flag set, launched for a result
 * through the ActionView's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import www.ml43jianfei.client1088793.FileListActivity;
import www.ml43jianfei.client1088793.view.ActionView;

public final class ActionViewFileListener implements View.OnClickListener {
	
	private ActionView view;
	
	public ActionViewFileListener(ActionView view){
		this.view = view;
	}
	
	@Override
	public final void onClick(View btn) {
		Intent intent = new Intent(btn.getContext(), FileListActivity.class);
		intent.putExtra("isExtends", true);
		// Request code 3 tags this launch so the picked file comes back to that activity's
		// onActivityResult under the same code.
		ActionView.getActivity(view).startActivityForResult(intent, 3);
	}

}
