/*
 * Click handler that undoes an attached image by clearing the ActionView's image URI, blanking the
 * preview bitmap and hiding the selection layout.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.ActionView;

public final class ActionViewRemoveImageListener implements View.OnClickListener {
	
	private ActionView view;
	
	public ActionViewRemoveImageListener(ActionView view){
		this.view = view;
	}
	
	@Override
	public final void onClick(View btn) {
		ActionView.setImageUri(view, null);
		ActionView.getImageHolder(view).showImage.setImageBitmap(null);
		ActionView.getImageHolder(view).selectLayout.setVisibility(View.GONE);
	}

}
