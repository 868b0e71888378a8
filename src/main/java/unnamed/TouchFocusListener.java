/*
 * On any touch, if the activity's drag state is enabled and the menu panel is showing, it switches
 * back to the tool panel and the secondary view. On down or up it also gives the touched view
 * focus when it lacks it. Returning false lets normal touch handling still run.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import www.ml43jianfei.client1088793.HtmlModeActivity;

public final class TouchFocusListener implements View.OnTouchListener {
	
	private HtmlModeActivity activity;
	
	public TouchFocusListener(HtmlModeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if ((activity.dragState.enabled)
				&& (HtmlModeActivity.getMenuPanel(activity).getVisibility() == View.VISIBLE)) {
			HtmlModeActivity.getMenuPanel(activity).setVisibility(View.GONE);
			HtmlModeActivity.getToolPanel(activity).setVisibility(View.VISIBLE);
			HtmlModeActivity.getSecondaryView(activity).setVisibility(View.VISIBLE);
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_UP:
				if (!v.hasFocus())
					v.requestFocus();
				break;
			default:
				break;
		}
		return false;
	}
}
