/*
 * Shows a single-choice text size dialog, preselected from the stored "txtSize" style, and keeps
 * the shown dialog on the content view. The pick itself is handled by TextSizeChoiceListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MenuItem;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.ContentShowView;

public final class TextSizeMenuListener implements MenuItem.OnMenuItemClickListener {
	/**
	 * Package-private so that TextSizeChoiceListener can reach the view.
	 */
	final ContentShowView contentView;

	public TextSizeMenuListener(ContentShowView view) {
		this.contentView = view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		int textSize = ContentShowView.getActivity(this.contentView).getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt(
				"txtSize", android.R.style.TextAppearance_Small);
		// This is the reverse of the choice mapping: a stored Small gives 0, Medium gives 1 and
		// any other value gives 2, while nothing stored reads as Small.
		int checkedItem = textSize == android.R.style.TextAppearance_Small ? 0
				: textSize == android.R.style.TextAppearance_Medium ? 1 : 2;
		ContentShowView.setTextSizeDialog(
				this.contentView,
				new AlertDialog.Builder(ContentShowView.getActivity(this.contentView))
						.setIcon(R.drawable.icon32x32)
						.setTitle(R.string.seltextsize)
						.setSingleChoiceItems(
								new CharSequence[] {
										ContentShowView.getActivity(this.contentView).getString(R.string.small),
										ContentShowView.getActivity(this.contentView).getString(R.string.middle),
										ContentShowView.getActivity(this.contentView).getString(R.string.big) },
								checkedItem,
								new TextSizeChoiceListener(this)).show());
		// Returning false leaves the menu click open to further handling.
		return false;
	}
}
