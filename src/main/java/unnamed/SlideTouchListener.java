/*
 * Drags a view and the activity's tool panel vertically together. A tap without movement shows the
 * menu panel in place of the tool panel and the secondary view. It shares the start Y, dragging
 * and moved flags stored on HtmlModeActivity with DragTouchListener, so ACTION_DOWN must reset
 * them before any move.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import www.ml43jianfei.client1088793.HtmlModeActivity;

public final class SlideTouchListener
		implements View.OnTouchListener {
	
	private HtmlModeActivity activity;
	
	public SlideTouchListener(HtmlModeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				HtmlModeActivity.setDragStartY(activity, ((int) event.getRawY()));
				HtmlModeActivity.setMoved(activity, false);
				HtmlModeActivity.setDragging(activity, true);
				break;
			case MotionEvent.ACTION_MOVE:
				int currentY = (int) event.getRawY();
				int offset = currentY - HtmlModeActivity.getDragStartY(activity);
				int left = HtmlModeActivity.getToolPanel(activity).getLeft();
				int mainLeft = v.getLeft();
				int top = v.getTop() + offset;
				int right = HtmlModeActivity.getToolPanel(activity).getRight();
				int mainRight = v.getRight();
				int bottom = v.getBottom() + offset;
				// Moves of 5 pixels or less are ignored; after each applied step the start Y is
				// reset, so offsets count from the last applied position.
				if (HtmlModeActivity.isDragging(activity) && ((Math.abs(top - v.getTop()) > 5)
						|| (Math.abs(bottom - v.getBottom()) > 5))) {
					if (top < 0) {
						top = 0;
						bottom = 0 + v.getHeight();
					}
					// The clamps keep the view between 0 and the bottom limit without changing its
					// height, e.g. top -20 with height 100 becomes 0 to 100.
					if (bottom > HtmlModeActivity.getBottomLimit(activity)) {
						bottom = HtmlModeActivity.getBottomLimit(activity);
						top = bottom - v.getHeight();
					}
					v.layout(mainLeft, top, mainRight, bottom);
					HtmlModeActivity.getToolPanel(activity).layout(left, top, right, bottom);
					HtmlModeActivity.setDragStartY(activity, ((int) event.getRawY()));
					HtmlModeActivity.setMoved(activity, true);
				}
				break;
			case MotionEvent.ACTION_UP:
				if (!HtmlModeActivity.isMoved(activity))
					if (HtmlModeActivity.getMenuPanel(activity).getVisibility() != View.VISIBLE) {
						HtmlModeActivity.getMenuPanel(activity).setVisibility(View.VISIBLE);
						HtmlModeActivity.getToolPanel(activity).setVisibility(View.GONE);
						HtmlModeActivity.getSecondaryView(activity).setVisibility(View.GONE);
					}
				// Dragging is cleared on every up here, while DragTouchListener clears it only
				// after a move.
				HtmlModeActivity.setDragging(activity, false);
				break;
			default:
				break;
		}
		return false;
	}
	
}
