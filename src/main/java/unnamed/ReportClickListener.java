/*
 * Launches the detail data's report action through ItemOpener with the detail task's activity.
 */
package unnamed;

import android.view.View;

final class ReportClickListener implements View.OnClickListener {

	private BindWeiboDetailTask holder;
	ReportClickListener(BindWeiboDetailTask holder){
		this.holder=holder;
	}
	@Override
	public final void onClick(View v) {
		ItemOpener.launch(holder.activity,holder.data.reportAction,null);
	}
}
