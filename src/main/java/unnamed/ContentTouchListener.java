/*
 * Touch handler for a content page's web view. It swaps in the browser bars on touch, makes sure
 * the view has focus, and lets the enclosing container take the gesture only while the page sits
 * at its left scroll edge and the finger moves right. Every path returns false, so the event still
 * reaches the view itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import www.ml43jianfei.client1088793.view.ContentShowView;

public final class ContentTouchListener implements View.OnTouchListener {
	private ContentShowView view;
	private ActionItem item;

	public ContentTouchListener(ContentShowView v, ActionItem infoList) {
		this.view = v;
		this.item = infoList;
	}

	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		// For any displayType other than 1, each touch hides the title bar and shows the browser
		// top and bottom bars.
		if (this.item.displayType != 1) {
			ContentShowView.getTitleBar(view).setVisibility(View.GONE);
			ContentShowView.getBrowserBar(view).setVisibility(View.VISIBLE);
			ContentShowView.getBrowserBottomBar(view).setVisibility(View.VISIBLE);
		}
		// Action codes 0, 1 and 2 are MotionEvent ACTION_DOWN, ACTION_UP and ACTION_MOVE.
		switch (paramMotionEvent.getAction()) {
		default:
			return false;
		case 0:                     
			ContentShowView.setTouchStartX(this.view, paramMotionEvent.getX());
			if (!paramView.hasFocus()) {
				paramView.requestFocus();
				return false;
			}
			break;

		// Start 100 and move 150 give 100 - 150 < 0, a rightward drag, so at scroll 0 the
		// container becomes touchable; any other case makes it untouchable.
		case 2:						
			ContentShowView.setTouchMoveX(this.view, paramMotionEvent.getX());
			// the enclosing layout takes the gesture only while the page sits at its left edge
			if ((paramView.getScrollX() == 0)
					&& (ContentShowView.getTouchStartX(this.view) - ContentShowView.getTouchMoveX(this.view) < 0.0F)) {
				ContentShowView.getActivity(this.view).mainContainer.setTouchable(true);
				return false;
			}
			ContentShowView.getActivity(this.view).mainContainer.setTouchable(false);
			return false;

		case 1:
			if (paramView.hasFocus())
				break;
			paramView.requestFocus();
			return false;
		}
		return false;
	}
}
