/*
 * Lets the user drag a bar vertically, moving the touched view and the back handle together, and
 * treats a touch that never dragged as a tap that collapses the handles. The last touch Y and the
 * touching and moved flags live in ContentShowView and are shared with ContentDragTouchListener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import www.ml43jianfei.client1088793.view.ContentShowView;

public final class BarDragTouchListener implements View.OnTouchListener {
	private ActionItem item;

	private ContentShowView contentView;

	public BarDragTouchListener(ContentShowView view, ActionItem actionItem) {
		this.contentView = view;
		this.item = actionItem;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			ContentShowView.setLastTouchY(this.contentView, (int) event.getRawY());
			ContentShowView.setTouching(this.contentView, true);
			ContentShowView.setMoved(this.contentView, false);
			break;
		case MotionEvent.ACTION_MOVE:
			// dy is measured from the Y stored at the last applied move, not the last event, so
			// small steps add up: after two 3 px moves the second gives dy 6 and the view moves.
			int dy = (int) event.getRawY() - ContentShowView.getLastTouchY(this.contentView);
			int left = ContentShowView.getBackHandle(this.contentView).getLeft();
			int left1 = view.getLeft();
			int newTop = view.getTop() + dy;
			int right = ContentShowView.getBackHandle(this.contentView).getRight();
			int right1 = view.getRight();
			int newBottom = dy + view.getBottom();
			if (ContentShowView.isTouching(this.contentView)) {
				if ((Math.abs(newTop - view.getTop()) > 5) || (Math.abs(newBottom - view.getBottom()) > 5)) {
					// Clamping keeps the view between 0 and the max bottom while preserving its
					// height; a new top of -20 becomes 0, with the bottom set to the height.
					if (newTop < 0) {
						newTop = 0;
						newBottom = 0 + view.getHeight();
					}
					if (newBottom > ContentShowView.getMaxBottom(this.contentView)) {
						newBottom = ContentShowView.getMaxBottom(this.contentView);
						newTop = newBottom - view.getHeight();
					}
					view.layout(left1, newTop, right1, newBottom);
					ContentShowView.getBackHandle(this.contentView).layout(left, newTop, right, newBottom);
					ContentShowView.setLastTouchY(this.contentView, (int) event.getRawY());
					ContentShowView.setMoved(this.contentView, true);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			// Only a touch that never passed the 5 px threshold counts as a tap; a displayType of
			// 1 keeps the handles shown.
			if ((!ContentShowView.hasMoved(this.contentView)) && (this.item.displayType != 1)) {
				ContentShowView.getBackHandle(this.contentView).setVisibility(View.GONE);
				ContentShowView.getActionHandle(this.contentView).setVisibility(View.GONE);
				ContentShowView.getExpandHandle(this.contentView).setVisibility(View.VISIBLE);
			}
			ContentShowView.setTouching(this.contentView, false);
			break;
		}
		// return false so other listener can get exectue
		return false;
	}
}
