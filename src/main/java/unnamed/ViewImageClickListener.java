/*
 * Opens ImageViewDialogActivity from an action field. The action item's sourceId is passed as the
 * "SourceID" extra, and the activity is started from the ActionView's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import www.ml43jianfei.client1088793.ImageViewDialogActivity;
import www.ml43jianfei.client1088793.view.ActionView;

public final class ViewImageClickListener
implements View.OnClickListener
{
private ActionItem2 actionItem;
private ActionView actionView;

public ViewImageClickListener(ActionView actionView, ActionItem2 actionItem)
{
this.actionView = actionView;
this.actionItem = actionItem;
}

public final void onClick(View v) {
Intent intent = new Intent(ActionView.getActivity(this.actionView), ImageViewDialogActivity.class);
intent.putExtra("SourceID", this.actionItem.sourceId);
ActionView.getActivity(this.actionView).startActivity(intent);
}
}
