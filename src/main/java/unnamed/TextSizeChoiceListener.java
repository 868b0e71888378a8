/*
 * Applies the text size picked in the dialog built by TextSizeMenuListener. It stores the chosen
 * style resource id under "txtSize" in "htmlshow", then reloads the view's stored HTML and
 * refreshes the view.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import www.ml43jianfei.client1088793.view.ContentShowView;

final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
	private TextSizeMenuListener owner;

	TextSizeChoiceListener(final TextSizeMenuListener textSizeMenuListener) {
		this.owner = textSizeMenuListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		int textSize;
		// Choice 0 is small, 1 is medium, and anything else, including 2, is large; these indexes
		// must match the label order in TextSizeMenuListener.
		switch (which) {
		case 0:
			textSize = android.R.style.TextAppearance_Small;
			break;
		case 1:
			textSize = android.R.style.TextAppearance_Medium;
			break;
		default:
			textSize = android.R.style.TextAppearance_Large;
		}
		SharedPreferences.Editor editor = ContentShowView.getActivity(this.owner.contentView)
				.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).edit();
		editor.putInt("txtSize", textSize);
		editor.commit();

		// Network images are blocked before the stored HTML string is reloaded with an empty base
		// URL.
		ContentShowView.getWebView(this.owner.contentView).getSettings().setBlockNetworkImage(true);
		ContentShowView.getWebView(this.owner.contentView)
				.loadDataWithBaseURL("", ContentShowView.getHtml(this.owner.contentView), "text/html", "utf-8", "");
		this.owner.contentView.refresh();
	}
}
