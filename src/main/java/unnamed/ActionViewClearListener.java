/*
 * Click handler that drops the ActionView's chosen file URI and swaps the display from the file
 * view back to the text editor.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.ActionView;

public final class ActionViewClearListener implements View.OnClickListener {
	
	private ActionView view;
	
	public ActionViewClearListener(ActionView view){
		this.view = view;
	}
	
	@Override
	public final void onClick(View btn) {
		ActionView.setFileUri(view, null);
		ActionView.getEditorView(view).setVisibility(View.VISIBLE);
		ActionView.getFileView(view).setVisibility(View.GONE);
	}

}
