/*
 * Finish callback that only sets result code 1 on the finish view's activity when onFinish fires,
 * without closing it.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopFinishView;

public final class FinishCallback
  implements FinishListener
{
  private WeShopFinishView finishView;

  public FinishCallback(WeShopFinishView paramWeShopFinishView)
  {
    this.finishView = paramWeShopFinishView;
  }

  @Override
  public final void onFinish()
  {
    WeShopFinishView.getActivity(this.finishView).setResult(1);
  }
}
