/*
 * Sends the add-to-cart request off the main thread and reports back through the view's handler.
 * It builds a GET URL from the goods id, the sku id and the quantity in the range view, and parses
 * the JSON into a CartAddResult. It posts AddToCartSuccessRunnable only when the call succeeded
 * and the cart count is positive.
 */
package unnamed;

import android.widget.Toast;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

final class AddToCartRunnable
  implements Runnable
{
  final AddToCartClickListener clickListener;

  AddToCartRunnable(AddToCartClickListener paramAddToCartClickListener)
  {
    this.clickListener = paramAddToCartClickListener;
  }

  @Override
  public final void run()
  {
    try
    {
      // When checkLogin returns false nothing is sent, and the dialog is just dismissed below.
      if (WeShopDetailPageView.checkLogin(this.clickListener.detailView))
      {
        BaseActivity localBaseActivity = WeShopDetailPageView.getActivity(this.clickListener.detailView);
        long goodsId = WeShopDetailPageView.getGoodsId(this.clickListener.detailView);
        long skuId = WeShopDetailPageView.getSkuId(this.clickListener.detailView);
        int count = WeShopDetailPageView.getRangeView(this.clickListener.detailView).getValue();
        // Example: goods 12, sku 3 and quantity 2 give "?ItemID=12&SkuId=3&Num=2" after the page
        // name and AppConfig.pageExtension, followed by the common params.
        String url = AppConfig.getServerUrl(localBaseActivity, "") + "/weshop/order/WsShopCartAdd." + AppConfig.pageExtension + "?ItemID=" + goodsId + "&SkuId=" + skuId + "&Num=" + count + AppConfig.getCommonParams(localBaseActivity);
        CartAddResult localResult = new CartAddResult(NetClient.loadJson(localBaseActivity, url, 0, true, false));
        if (localResult.status.success)
        {
          // A success with a count of zero or less shows nothing.
          if (localResult.cartCount > 0)
            WeShopDetailPageView.getHandler(this.clickListener.detailView).post(new AddToCartSuccessRunnable(this, localResult) );
        }
        else
          showToast(localResult.status.message);
      }
      WeShopDetailPageView.getProgressDialog(this.clickListener.detailView).dismiss();
      return;
    }
    catch (Exception localException)
    {
      // String.valueOf turns a null message into the text "null" instead of failing inside the
      // toast.
      localException.printStackTrace();
      WeShopDetailPageView.getProgressDialog(this.clickListener.detailView).dismiss();
      showToast(String.valueOf(localException.getMessage()));
    }
  }

  // Toasts need a looper thread, so they are posted to the view's handler
  private void showToast(final String message)
  {
    WeShopDetailPageView.getHandler(this.clickListener.detailView).post(new Runnable()
    {
      @Override
      public final void run()
      {
        Toast.makeText(WeShopDetailPageView.getActivity(clickListener.detailView), message, Toast.LENGTH_SHORT).show();
      }
    });
  }

}
