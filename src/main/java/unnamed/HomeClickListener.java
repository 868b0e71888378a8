/*
 * Click handler that returns to the main activity. With CLEAR_TOP and SINGLE_TOP together,
 * activities above an existing main instance are closed, and that instance receives the intent
 * instead of a new one being created.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import www.ml43jianfei.client1088793.main;
import www.ml43jianfei.client1088793.view.WeShopFinishView;

public final class HomeClickListener
  implements View.OnClickListener
{
  private WeShopFinishView finishView;

  public HomeClickListener(WeShopFinishView paramWeShopFinishView)
  {
    this.finishView = paramWeShopFinishView;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(WeShopFinishView.getActivity(this.finishView), main.class);
    localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    localIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    WeShopFinishView.getActivity(this.finishView).startActivity(localIntent);
  }
}
