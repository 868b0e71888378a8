/*
 * Runs on the view's handler after a successful add; it shows the success toast and makes the cart
 * badge visible with the new count from the result.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

final class AddToCartSuccessRunnable
  implements Runnable
{
  private AddToCartRunnable addRunnable;
  private CartAddResult result;

  AddToCartSuccessRunnable(AddToCartRunnable addToCartRunnable, CartAddResult paramResult)
  {
    this.addRunnable = addToCartRunnable;
    this.result = paramResult;
  }

  @Override
  public final void run()
  {
    Toast.makeText(WeShopDetailPageView.getActivity(addRunnable.clickListener.detailView), WeShopDetailPageView.getActivity(addRunnable.clickListener.detailView).getResources().getString(R.string.addsuccess), Toast.LENGTH_SHORT).show();
    WeShopDetailPageView.getCartCountText(addRunnable.clickListener.detailView).setVisibility(View.VISIBLE);
    // Concatenating with "" turns the int into text; setText with a bare int would be read as a
    // string resource id.
    WeShopDetailPageView.getCartCountText(addRunnable.clickListener.detailView).setText("" + this.result.cartCount);
  }
}
