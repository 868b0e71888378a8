/*
 * Menu handler that toggles the NightMode flag in the "htmlshow" preferences, then reloads the
 * page in load mode 1 on a new thread.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.ContentShowView;

public final class NightModeMenuListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;

	public NightModeMenuListener(ContentShowView view) {
		this.contentView = view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences sharedPreferences = ContentShowView.getActivity(this.contentView).getSharedPreferences(
				"htmlshow",
				0);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		boolean nightMode = sharedPreferences.getBoolean("NightMode", false);
		editor.putBoolean("NightMode", !nightMode);
		// commit writes the flag before returning, ahead of the reload started below.
		editor.commit();
		// The title names the mode that a further click switches to: turning night mode on sets
		// the day mode label.
		item.setTitle(!nightMode ? ContentShowView.getActivity(this.contentView).getString(R.string.daymode) : ContentShowView
				.getActivity(this.contentView).getString(R.string.nightmode));
		ContentShowView.setLoadMode(this.contentView, 1);
		new Thread(this.contentView.loadTask).start();
		return false;
	}
}
