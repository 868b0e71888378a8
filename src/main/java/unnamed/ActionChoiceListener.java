/*
 * Handles a tap in the choice dialog built by ItemOpener.showChoices: any row except the last
 * opens the matching ActionItem from the list through ItemOpener.launch.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.ArrayList;

final class ActionChoiceListener implements DialogInterface.OnClickListener {
	private CharSequence[] sequences;
	private Activity activity;
	private ArrayList items;
	private InnerItem innerItem;

	ActionChoiceListener(CharSequence[] items, Activity context, ArrayList list, InnerItem inner) {
		this.sequences = items;
		this.activity = context;
		this.items = list;
		this.innerItem = inner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// The last row is the cancel entry added after the actions, so tapping it does nothing and
		// the dialog just closes.
		if (which < this.sequences.length - 1) {
			ItemOpener.launch(this.activity, (ActionItem) this.items.get(which), this.innerItem);
		}
	}
}
