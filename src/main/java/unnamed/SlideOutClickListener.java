/*
 * Slides the message-history list's slide-up layout upward over 500 ms and sets it to GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import www.ml43jianfei.client1088793.view.WeShopMessageHistroyListView;

final class SlideOutClickListener
  implements View.OnClickListener
{
  private ChatImageClickListener listener;

  SlideOutClickListener(ChatImageClickListener paramChatImageClickListener)
  {
    listener = paramChatImageClickListener;
  }

  @Override
  public final void onClick(View paramView)
  {
    // A y delta of minus the screen height moves the layout up by one full screen, e.g. -1920 px
    // on a screen 1920 pixels high.
    TranslateAnimation localTranslateAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, -1 * listener.adapter.activity.screenHeight);
    localTranslateAnimation.setDuration(500L);
    WeShopMessageHistroyListView.getSlideUpLayout(listener.adapter.listView).startAnimation(localTranslateAnimation);
    WeShopMessageHistroyListView.getSlideUpLayout(listener.adapter.listView).setVisibility(View.GONE);
  }
}
