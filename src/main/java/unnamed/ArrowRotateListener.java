/*
 * Sets the rotation of the message-history list's change image, reached through a
 * ChatImageClickListener and its adapter, while an animation runs: 180 degrees when it starts and
 * 360 when it ends.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Animation;

import www.ml43jianfei.client1088793.view.WeShopMessageHistroyListView;

final class ArrowRotateListener
  implements Animation.AnimationListener
{
  private ChatImageClickListener listener;

  ArrowRotateListener(ChatImageClickListener paramChatImageClickListener)
  {
    listener = paramChatImageClickListener;
  }

  @Override
  public final void onAnimationEnd(Animation paramAnimation)
  {
    // View.setRotation exists only from API 11, so older devices skip the rotation entirely; 360
    // degrees looks the same as 0, which returns the image upright.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
      WeShopMessageHistroyListView.getChangeImage(listener.adapter.listView).setRotation(360.0F);
  }

  @Override
  public final void onAnimationRepeat(Animation paramAnimation)
  {
  }

  @Override
  public final void onAnimationStart(Animation paramAnimation)
  {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
      WeShopMessageHistroyListView.getChangeImage(listener.adapter.listView).setRotation(180.0F);
  }
}
