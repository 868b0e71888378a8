/*
 * Handles a tap on a chat message's attachment icon by finding the matching item in the history
 * view's message items and showing it in a panel. The panel image becomes a square three fifths of
 * the screen width and gets the item's image, title and price. The panel is then made visible and
 * slid down from above over half a second. A SlideOutClickListener is set on the slide-up layout.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import java.util.Iterator;

import www.ml43jianfei.client1088793.view.WeShopMessageHistroyListView;

/**
 * 
 * GOOD信息监听器
 * 
 */
final class ChatImageClickListener implements View.OnClickListener {
	private ChatMessage message;

	/**
	 * Gives access to the history view and to the activity's screen size, image loader and
	 * placeholder bitmap.
	 */
	final ChatMessageAdapter adapter;
	

	ChatImageClickListener(ChatMessageAdapter adapter, ChatMessage chatMessage) {
		super();
		this.adapter= adapter;
		this.message = chatMessage;
	}

	public final void onClick(View paramView) {
		if (WeShopMessageHistroyListView.getMessageItems(adapter.listView) != null) {
			Iterator<ChatAttachment> iterator = WeShopMessageHistroyListView.getMessageItems(adapter.listView).iterator();
			while (iterator.hasNext()) {
				ChatAttachment messageGood = iterator.next();
				int width;
				// Items are matched by id against the message's attachId. Only the first match is
				// shown because the loop returns after it, and with no match nothing on screen
				// changes.
				if (messageGood.id != message.attachId) {
					continue;
				}
				// Integer math: on a 1080-pixel-wide screen, 1080 * 3 / 5 = 648, used as both the
				// width and the height.
				width = adapter.activity.screenWidth * 3 / 5;
				WeShopMessageHistroyListView.getCurrentGoodImage(adapter.listView).getLayoutParams().width = width;
				WeShopMessageHistroyListView.getCurrentGoodImage(adapter.listView).getLayoutParams().height = width;
				WeShopMessageHistroyListView.getCurrentGoodImage(adapter.listView).setScaleType(ImageView.ScaleType.FIT_XY);
				// The same square size goes to the image URL and to display, with iconBitmap as
				// the placeholder.
				adapter.activity.resourceManager.display(adapter.activity, AddressApi.getImageUrl(adapter.activity, messageGood.image, width, width), WeShopMessageHistroyListView.getCurrentGoodImage(adapter.listView),
						adapter.activity.iconBitmap, width, width, null, 0);
				WeShopMessageHistroyListView.getCurrentTitle(adapter.listView).setText(messageGood.title);
				WeShopMessageHistroyListView.getCurrentPrice(adapter.listView).setText(messageGood.price.format());
				WeShopMessageHistroyListView.getGoodLayout(adapter.listView).setVisibility(View.VISIBLE);

				// 从顶部滑入
				TranslateAnimation translateAnimation = new TranslateAnimation(0.0F, 0.0F, -1 * adapter.activity.screenHeight, 0.0F);
				
				translateAnimation.setAnimationListener(new ArrowRotateListener(this));
				
				// The animation starts one full screen height above its final place.
				translateAnimation.setDuration(500L);

				WeShopMessageHistroyListView.getGoodLayout(adapter.listView).startAnimation(translateAnimation);

				// The listener is set on every open, so it always refers to this listener's
				// message.
				WeShopMessageHistroyListView.getSlideUpLayout(adapter.listView).setOnClickListener(new SlideOutClickListener(this));
				return;
			}
		}
	}
}
