/*
 * Loads the shopping cart list behind a spinner dialog, then shows it according to mode, in the
 * same flow as OrderSubmitTask. DataLoader.loadShopCartList runs in doInBackground. onPostExecute
 * then reports a failed status or starts BaseActivity with the cart and action details. A negative
 * mode adds a WeShopCartView to the given container instead.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.component.LayoutRelative;
import www.ml43jianfei.client1088793.view.WeShopCartView;

public final class ShopCartTask extends AsyncTask
{
  private Context context;
  private ProgressDialog progressDialog;
  private ActionItem action;
  /**
   * Same meaning as in OrderSubmitTask: negative shows the cart inline, 0 starts the activity, 1
   * starts it for a result, and other positive values build the Intent but start nothing. Both
   * tasks use request code 60234, so a result handler cannot tell them apart by code.
   */
  private int mode;
  private Intent intent;
  private InnerItem innerItem;
  private RelativeLayout.LayoutParams layoutParams;
  private LayoutRelative container;
  /**
   * Filled by loadShopCart and passed both as the "ShopCartListInfo" extra and to
   * WeShopCartView.init.
   */
  private ApiResult cartInfo;

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return loadShopCart();
  }

  @Override
  protected final void onPostExecute(Object paramObject) {
    ApiResult localApiResult = (ApiResult)paramObject;
    if ((localApiResult == null) || (!localApiResult.status.success)) {
      // a null result has already been reported while loading
      if (localApiResult != null) {
        ItemOpener.showResultAlert((Activity)this.context, localApiResult.status.message, localApiResult.status);
      }
    } else if (this.mode >= 0) {
      this.intent = new Intent(this.context, BaseActivity.class);
      this.intent.putExtra("ShopCartListInfo", this.cartInfo);
      this.intent.putExtra("ActionItem", this.action);
      this.intent.putExtra("ZID", this.action.zoneId);
      this.intent.putExtra("ActionID", this.action.actionId);
      this.intent.putExtra("SourceID", this.action.sourceId);
      this.intent.putExtra("ActionParam", this.action.actionParam);
      this.intent.putExtra("InnerItem", this.innerItem);
      // setFlags replaces any other flags with NO_HISTORY, so when keepInHistory is false the
      // opened screen is not kept once the user leaves it.
      if (!this.action.keepInHistory) {
        // FLAG_ACTIVITY_NO_HISTORY
        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
      }
      if (this.mode == 0) {
        this.context.startActivity(this.intent);
      } else if (this.mode == 1) {
        ((Activity)this.context).startActivityForResult(this.intent, 60234);
      }
    } else {
      WeShopCartView cart = new WeShopCartView(this.context); 
      cart.setLayoutParams(this.layoutParams);
      cart.init((BaseActivity)this.context, this.cartInfo);
      this.container.addView(cart);
    }
    // Dismissed on every path, including after a failed load in which loadShopCart already
    // dismissed it.
    this.progressDialog.dismiss();
    super.onPostExecute(localApiResult);
  }

  public ShopCartTask(Context paramContext, ActionItem paramActionItem, int paramInt, InnerItem paramInnerItem, LayoutRelative paramLayoutRelative, RelativeLayout.LayoutParams paramLayoutParams) {
    this.context = paramContext;
    this.action = paramActionItem;
    this.mode = paramInt;
    this.innerItem = paramInnerItem;
    this.container = paramLayoutRelative;
    this.layoutParams = paramLayoutParams;
    // The spinner appears as soon as the task is built. Back press or an outside touch closes only
    // the dialog, not the task.
    this.progressDialog = new ProgressDialog(this.context);
    this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    this.progressDialog.setMessage(paramContext.getString(R.string.loadingstring1));
    this.progressDialog.setCancelable(true);
    this.progressDialog.setCanceledOnTouchOutside(true);
    this.progressDialog.show();
  }

  private ApiResult loadShopCart()
  {
    try {
      this.cartInfo = DataLoader.loadShopCartList(context);
    } catch (Exception localException) {
      localException.printStackTrace();
      this.progressDialog.dismiss();
      // After an exception cartInfo stays null, so onPostExecute adds no second alert.
      ItemOpener.showResultAlert((Activity)this.context, localException.getMessage(), null);
    }
    return this.cartInfo;
  }
}
