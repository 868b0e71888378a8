/*
 * Launches the detail data's share action through ItemOpener with the detail task's activity.
 */
package unnamed;

import android.view.View;

final class ShareClickListener7 implements View.OnClickListener {

	private BindWeiboDetailTask holder;
	ShareClickListener7(BindWeiboDetailTask holder){
		this.holder=holder;
	}
	@Override
	public final void onClick(View v) {
		ItemOpener.launch(holder.activity,holder.data.shareAction,null);
	}
	
}
