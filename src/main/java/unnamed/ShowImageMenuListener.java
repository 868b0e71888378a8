/*
 * Menu handler that toggles the ShowImg preference, then reloads in load mode 1 on a new thread.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.ContentShowView;

public final class ShowImageMenuListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;

	public ShowImageMenuListener(ContentShowView view) {
		this.contentView = view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences sharedPreferences = ContentShowView.getActivity(this.contentView).getSharedPreferences(
				"htmlshow",
				0);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// ShowImg defaults to 1, so the first click stores 0 and the next one stores 1.
		int showImage = (sharedPreferences.getInt("ShowImg", 1) + 1) % 2;
		editor.putInt("ShowImg", showImage);
		editor.commit();
		// A value of 0 shows the showpic_on label and a value of 1 the showpic_off label.
		item.setTitle(showImage == 0 ? ContentShowView.getActivity(this.contentView).getString(R.string.showpic_on) : ContentShowView
				.getActivity(this.contentView).getString(R.string.showpic_off));
		ContentShowView.setLoadMode(this.contentView, 1);
		new Thread(this.contentView.loadTask).start();
		return false;
	}
}
