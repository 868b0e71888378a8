/*
 * Options-list click handler that opens LocalSettingsActivity from the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import www.ml43jianfei.client1088793.LocalSettingsActivity;

final class LocalSettingsClickListener implements View.OnClickListener {
	private OptionAdapter adapter;
	
	LocalSettingsClickListener(OptionAdapter optionadapter) {
		adapter = optionadapter;
	}
	
	public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.activity, LocalSettingsActivity.class);
        adapter.activity.startActivity(intent);
    }

}
