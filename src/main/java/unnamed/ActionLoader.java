/*
 * Builds the widgets of an ActionView once its item data is ready, then marks the view loaded. In
 * mode 0 it adds one view per action and then a right-aligned row of buttons. Any other mode hands
 * the whole item to addActionViews. After the title is set it calls setLoaded(true) and replays
 * any activity result that ActionResultHandler stored while loading was still going on.
 */
package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.ActionView;

public final class ActionLoader
implements Runnable
{
/**
 * Package-visible so ActionButtonClickListener can reach the view through the loader.
 */
final ActionView actionView;

public ActionLoader(ActionView actionView)
{
this.actionView = actionView;
}

public final void run()
{
	if (ActionView.getItemData(this.actionView).mode == 0) {
		int items_count = ActionView.getItemData(this.actionView).actions.size();
		for (int i = 0; i < items_count; i++) {
			// Each action is wrapped on its own, so an action that throws is skipped and the rest
			// are still added.
			try {
				ActionView.addActionView(this.actionView, ActionView.getContainer(this.actionView), 
						ActionView.getItemData(this.actionView).actions.get(i), i);
			}
			catch (Exception e)
			{
			}
		}
		// Called after all the action rows and before the button row is appended.
		ActionView.finishLayout(this.actionView);
      
	    Button actionButton;
	    LinearLayout.LayoutParams params;

      LinearLayout hbox = new LinearLayout(ActionView.getActivity(this.actionView));
      // -1 is MATCH_PARENT for both sides, and orientation 0 is horizontal.
      hbox.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
      hbox.setOrientation(0);
      // 53 is Gravity.TOP (48) ORed with Gravity.RIGHT (5), so the buttons sit at the top right.
      hbox.setGravity(53);

      // With no buttons, the row is never attached to the container.
      if ((ActionView.getItemData(this.actionView).buttons != null) && (ActionView.getItemData(this.actionView).buttons.size() > 0))
      {
        for (int i = 0; i < ActionView.getItemData(this.actionView).buttons.size(); i++) {
          actionButton = new Button(ActionView.getActivity(this.actionView));
          actionButton.setBackgroundResource(R.drawable.detail_button);
          actionButton.setTextColor(this.actionView.getResources().getColor(R.color.btncolor));

          actionButton.setText(ActionView.getItemData(this.actionView).buttons.get(i).title);
          actionButton.setTextSize(20.0F);
          actionButton.setPadding(60, 15, 60, 15);
          ActionItem actionItem = ActionView.getItemData(this.actionView).buttons.get(i);
          ArrayList baseUrl = ActionView.getItemData(this.actionView).actions;
          // Every button gets the same actions list, together with its own item.
          actionButton.setOnClickListener(new ActionButtonClickListener(this, actionItem, baseUrl));
          params = new LinearLayout.LayoutParams(-2, -2);

          // Gaps of 20 px above and 8 px to the right of each button. -2 is WRAP_CONTENT.
          params.setMargins(0, 20, 8, 0);
          hbox.addView(actionButton, params);

          // Removing the row before adding it keeps it a single child at the bottom, even though
          // this runs once for each button.
          ActionView.getContainer(this.actionView).removeView(hbox);
          ActionView.getContainer(this.actionView).addView(hbox, new LinearLayout.LayoutParams(-1, -2));
        }

      }

    }
	else
      ActionView.addActionViews(this.actionView, ActionView.getContainer(this.actionView), ActionView.getItemData(this.actionView));
    
    ActionView.getActivity(this.actionView).setTitleAndList(ActionView.getItemData(this.actionView).title, null);
    // Must come before the pending check, so results that arrive from now on are handled at once
    // by ActionResultHandler.
    ActionView.setLoaded(this.actionView, Boolean.valueOf(true));
    if (ActionView.hasPendingResult(this.actionView)) {
    	this.actionView.handleResult(ActionView.getRequestCode(this.actionView), ActionView.getResultCode(this.actionView), ActionView.getResultData(this.actionView));
    	// Clearing the flag stops the same result from being replayed again.
    	ActionView.setPendingResult(this.actionView, Boolean.valueOf(false));
  }
}
}
