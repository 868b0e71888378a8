/*
 * Background task that fetches the shopping cart summary and shows its item count in a TextView.
 * doInBackground loads the JSON into a ShopCartListResult. onPostExecute then reports a failed
 * status, posts a CartCountUpdater to the handler when the count is positive, or hides the view
 * when the count is zero or less.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

public final class CartCountTask extends AsyncTask
{
  private Context context;
  TextView countView;
  private Handler handler;
  /**
   * Filled by loadCartCount on the background thread and read by CartCountUpdater after this task
   * posts it to the handler.
   */
  ShopCartListResult cartInfo;

  public CartCountTask(Context paramContext, Handler paramHandler, TextView text)
  {
    this.context = paramContext;
    this.handler = paramHandler;
    this.countView = text;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return loadCartCount();
  }

  @Override
  protected final void onPostExecute(Object paramObject) {
    ShopCartListResult result = (ShopCartListResult)paramObject;
    if ((result == null) || (!result.status.success)) {
      // a null result has already been reported while loading
      if (result != null) {
        ItemOpener.showResultAlert((Activity)this.context, result.status.message, result.status);
      }
    } else if (this.cartInfo.count > 0)
      handler.post(new CartCountUpdater(this));
    else {
      // An empty cart badge takes no space.
      this.countView.setVisibility(View.GONE);
    }
    super.onPostExecute(result);
  }

  private ShopCartListResult loadCartCount() {
    String url;
    try {
      Context c = this.context;
      // The URL is the server base plus the cart list page path with the configured page
      // extension, then "?" and the common parameters.
      url = AppConfig.getServerUrl(c, "") + "/weshop/order/WsShopCartListSimple." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(c);
      cartInfo = new ShopCartListResult(NetClient.loadJson(c, url, 0, true, false));
    }
    catch (Exception ex) {
      ex.printStackTrace();
      // After an exception, cartInfo keeps its earlier value (null on a first run) and that value
      // is returned.
      ItemOpener.showResultAlert((Activity)context, ex.getMessage(), null);
    }
    return this.cartInfo;
  }
}
