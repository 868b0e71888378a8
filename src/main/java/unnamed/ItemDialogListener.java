package unnamed;

import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.CListFullView;

/**
 * Handles a choice in the item dialog. Indexes below actions.size() open the matching action.
 */
public final class ItemDialogListener implements DialogInterface.OnClickListener {

		private CharSequence[] choices;

		private StatusInfo result;

		private CListFullView view;

		public ItemDialogListener(CListFullView view, StatusInfo result, CharSequence[] choices) {
			this.view = view;
			this.result = result;
			this.choices = choices;
		}

		@Override
		public final void onClick(DialogInterface dialog, int which) {
			if (which < result.actions.size()) {
				ItemOpener.launchFromContext(CListFullView.getContext(view), result.actions.get(which),null);
			} else {
				// The entry right after the actions starts another load, but only when refreshDisabled is
				// false. Other indexes start nothing.
				if (which == result.actions.size() && !result.refreshDisabled) {
					new Thread(CListFullView.getLoadTask(view)).start();
				} else {
					CharSequence[] shown = choices;
				}
			}
		}
	}
