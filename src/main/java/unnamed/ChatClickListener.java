package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.WeShopFinishView;

public final class ChatClickListener
  implements View.OnClickListener
{
  private WeShopFinishView finishView;
  private long userId;

  public ChatClickListener(WeShopFinishView paramWeShopFinishView, long paramLong)
  {
    this.finishView = paramWeShopFinishView;
    this.userId = paramLong;
  }

  public final void onClick(View paramView)
  {
    ActionItem localActionItem = new ActionItem();
    localActionItem.actionType = 240;
    // The user id is appended as a raw query fragment starting with an ampersand. This is action
    // type 240, with silent turned off.
    localActionItem.actionParam = ("&toUID=" + this.userId);
    localActionItem.silent = false;
    new MessageHistoryLoadTask(WeShopFinishView.getActivity(this.finishView), localActionItem, 0, null, null, null).execute();
  }
}
