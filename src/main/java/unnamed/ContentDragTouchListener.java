/*
 * Drags a view vertically together with the action handle, and treats a touch that never moved as
 * a back tap. A back tap goes back when the history stack holds more than one page and otherwise
 * finishes the activity. The action codes 0, 1 and 2 are MotionEvent's DOWN, UP and MOVE, and the
 * drag state in ContentShowView is shared with BarDragTouchListener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import www.ml43jianfei.client1088793.view.ContentShowView;

public final class ContentDragTouchListener implements View.OnTouchListener {
	private ContentShowView contentView;

	public ContentDragTouchListener(ContentShowView view) {
		this.contentView = view;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case 0:
			ContentShowView.setLastTouchY(this.contentView, (int) event.getRawY());
			ContentShowView.setTouching(this.contentView, true);
			// Clearing the moved flag on each down is what lets the up event tell a tap from a
			// drag.
			ContentShowView.setMoved(this.contentView, false);
			break;
		case 1:
			if (!ContentShowView.hasMoved(this.contentView)) {
				if (ContentShowView.getHistoryStack(this.contentView).size() > 1)
					this.contentView.goBack();
				else {
					ContentShowView.getActivity(this.contentView).finish();
				}
			}
			ContentShowView.setTouching(this.contentView, false);
			break;
		case 2:
			int dy = (int) event.getRawY() - ContentShowView.getLastTouchY(this.contentView);
			int left = view.getLeft();
			int barLeft = ContentShowView.getActionHandle(this.contentView).getLeft();
			int newTop = view.getTop() + dy;
			int right = view.getRight();
			int barRight = ContentShowView.getActionHandle(this.contentView).getRight();
			int newBottom = dy + view.getBottom();
			if (ContentShowView.isTouching(this.contentView)) {
				// A move is applied only when it exceeds 5 px from the last applied Y, and
				// clamping then keeps the view between 0 and the max bottom at its own height.
				if ((Math.abs(newTop - view.getTop()) > 5) || (Math.abs(newBottom - view.getBottom()) > 5)) {
					if (newTop < 0) {
						newTop = 0;
						newBottom = 0 + view.getHeight();
					}
					if (newBottom > ContentShowView.getMaxBottom(this.contentView)) {
						newBottom = ContentShowView.getMaxBottom(this.contentView);
						newTop = newBottom - view.getHeight();
					}
					view.layout(left, newTop, right, newBottom);
					ContentShowView.getActionHandle(this.contentView).layout(barLeft, newTop, barRight, newBottom);
					ContentShowView.setLastTouchY(this.contentView, (int) event.getRawY());
					ContentShowView.setMoved(this.contentView, true);
				}
			}
			break;
		}
		// Returning false lets the view's own click and touch handling still run.
		return false;
	}
}
