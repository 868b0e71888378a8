/*
 * Editor-action listener that ignores the ActionView it is built with and always returns false,
 * leaving the action to the TextView's default handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import www.ml43jianfei.client1088793.view.ActionView;

public final class ActionViewEditorListenerThree implements TextView.OnEditorActionListener {
	
	public ActionViewEditorListenerThree(ActionView activity){
	}
	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		return false;
	}

}
