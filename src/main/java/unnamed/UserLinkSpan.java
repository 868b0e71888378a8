/*
 * Clickable span in content text that launches its ActionItem with the page's activity. It is
 * drawn without an underline in a fixed blue.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import www.ml43jianfei.client1088793.view.WeiboDetailPageView;

/** Clickable link inside content text. */
public final class UserLinkSpan extends ClickableSpan{
	private WeiboDetailPageView view;
	private ActionItem target;
	public UserLinkSpan(WeiboDetailPageView view,ActionItem target){
		this.view=view;
		this.target=target;
	}

	@Override
	public final void onClick(View v) {
		ItemOpener.launch(WeiboDetailPageView.getActivity(view),target, null);
	}
	@Override
	public final void updateDrawState(TextPaint ds) {
		// super applies the default link style first. The next two lines then remove the underline
		// and set the color to opaque RGB 61, 174, 254.
		super.updateDrawState(ds);
		ds.setUnderlineText(false);
		ds.setARGB(255, 61, 174, 254);
	}
}
