/*
 * Lets the user drag a view vertically on the HTML screen and treats a tap without movement as a
 * back action. The start Y, dragging and moved flags live on the activity and are read and written
 * through its static accessors, so ACTION_DOWN must reset them before any move. A drag shifts this
 * view and the secondary view by the same offset. A tap goes back in web history, or opens the
 * exit dialog when there is none.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import www.ml43jianfei.client1088793.HtmlModeActivity;
import www.ml43jianfei.client1088793.R;

public final class DragTouchListener
		implements View.OnTouchListener {
	
	final HtmlModeActivity activity;
	
	public DragTouchListener(HtmlModeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				HtmlModeActivity.setDragStartY(activity, ((int) event.getRawY()));
				HtmlModeActivity.setDragging(activity, true);
				HtmlModeActivity.setMoved(activity, false);
				break;
			case MotionEvent.ACTION_MOVE:
				int currentY = (int) event.getRawY();
				// The offset is measured from the last recorded raw Y; for example, a start of 300
				// and a current 312 give 12, moving both views 12 pixels down.
				int offset = currentY - HtmlModeActivity.getDragStartY(activity);
				int left = v.getLeft();
				int toolLeft = HtmlModeActivity.getSecondaryView(activity).getLeft();
				int top = v.getTop() + offset;
				int right = v.getRight();
				int toolRight = HtmlModeActivity.getSecondaryView(activity).getRight();
				int bottom = v.getBottom() + offset;
				// Moves of 5 pixels or less are ignored, so small finger jitter still counts as a
				// tap.
				if (HtmlModeActivity.isDragging(activity) && ((Math.abs(top - v.getTop()) > 5)
						|| (Math.abs(bottom - v.getBottom()) > 5))) {
					// The clamps keep the view's height, e.g. top -20 with height 100 becomes 0 to
					// 100; the lower clamp uses the activity's bottom limit the same way.
					if (top < 0) {
						top = 0;
						bottom = 0 + v.getHeight();
					}
					if (bottom > HtmlModeActivity.getBottomLimit(activity)) {
						bottom = HtmlModeActivity.getBottomLimit(activity);
						top = bottom - v.getHeight();
					}
					v.layout(left, top, right, bottom);
					HtmlModeActivity.getSecondaryView(activity).layout(toolLeft, top, toolRight,
							bottom);
					// The start point is reset after each applied step, so the next offset counts
					// only new movement.
					HtmlModeActivity.setDragStartY(activity, ((int) event.getRawY()));
					HtmlModeActivity.setMoved(activity, true);
				}
				break;
			case MotionEvent.ACTION_UP:
				// Returning true after goBack consumes the up event; a moved gesture only clears
				// the dragging flag.
				if (!HtmlModeActivity.isMoved(activity))
					if (activity.webView.canGoBack()) {
						activity.webView.goBack();
						return true;
					} else {
						new AlertDialog.Builder(activity)
								.setIcon(R.drawable.icon32x32)
								.setTitle(R.string.prompt)
								.setMessage(R.string.warnstring5)
								.setPositiveButton(R.string.ensure,
										new DragExitListener(this))
								.setNegativeButton(R.string.cancel,
										new DragCancelListener(this))
								.show();
						return false;
					}
				else
					HtmlModeActivity.setDragging(activity, false);
				break;
			default:
				break;
		}
		return false;
	}
	
}
