/*
 * Forwards a button tap to ActionView.runAction. It passes the loader's view, the tapped view's
 * context, the button's own action item and the full list of actions of the loaded item.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

import www.ml43jianfei.client1088793.view.ActionView;

final class ActionButtonClickListener
implements View.OnClickListener
{
private ActionItem actionInfo;
private ArrayList actionItems;
private ActionLoader runner;

ActionButtonClickListener(ActionLoader runner, ActionItem actionInfo, ArrayList actionItems)
{
 this.runner = runner;
 this.actionInfo = actionInfo;
 this.actionItems = actionItems;
}

public final void onClick(View v) {
 ActionView.runAction(this.runner.actionView, v.getContext(), this.actionInfo, this.actionItems);
}
}
