/*
 * Result callback that sets result code 1 on the finish view's activity only when the reported
 * value is 4; other values leave the result unchanged.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopFinishView;

public final class ResultCallback
  implements ResultListener
{
  private WeShopFinishView finishView;

  public ResultCallback(WeShopFinishView paramWeShopFinishView)
  {
    this.finishView = paramWeShopFinishView;
  }

  @Override
  public final void onResult(int paramInt)
  {
    if (4 == paramInt)
      WeShopFinishView.getActivity(this.finishView).setResult(1);
  }
}
