/*
 * Menu handler that flips the NoOptimize preference between 0 and 1, then reloads in load mode 1
 * on a new thread.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.ContentShowView;

public final class OptimizeModeMenuListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;

	public OptimizeModeMenuListener(ContentShowView view) {
		this.contentView = view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences sharedPreferences = ContentShowView.getActivity(this.contentView).getSharedPreferences(
				"htmlshow",
				0);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// (x + 1) % 2 toggles the value: with nothing stored, the default 0 becomes 1, and a
		// stored 1 becomes 0.
		int mode = (sharedPreferences.getInt("NoOptimize", 0) + 1) % 2;
		editor.putInt("NoOptimize", mode);
		editor.commit();
		// Mode 0 shows the optimizationmode_off label and mode 1 the optimizationmode_on label.
		item.setTitle(mode == 0 ? ContentShowView.getActivity(this.contentView).getString(R.string.optimizationmode_off) : ContentShowView
				.getActivity(this.contentView).getString(R.string.optimizationmode_on));
		ContentShowView.setLoadMode(this.contentView, 1);
		new Thread(this.contentView.loadTask).start();
		return false;
	}
}
