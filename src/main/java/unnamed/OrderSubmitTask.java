/*
 * Loads an order confirmation from the server behind a spinner dialog, then shows it in one of
 * three ways chosen by mode. The constructor shows the dialog at once, and doInBackground fetches
 * the JSON into an OrderConfirmResult. onPostExecute then reports a failed status or starts
 * BaseActivity with the order and action details. A negative mode adds a WeShopOrderSubmitView to
 * the given container instead.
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
import www.ml43jianfei.client1088793.view.WeShopOrderSubmitView;

public final class OrderSubmitTask extends AsyncTask
{
  private Context context;
  private ProgressDialog progressDialog;
  private ActionItem action;
  /**
   * A negative mode means inline display in container with layoutParams. Mode 0 starts the
   * activity and 1 starts it for a result with request code 60234. Any other positive value builds
   * the Intent but starts nothing.
   */
  private int mode;
  private InnerItem innerItem;
  private RelativeLayout.LayoutParams layoutParams;
  private LayoutRelative container;
  private Intent intent;
  /**
   * Set by loadOrderConfirm and the same object onPostExecute receives, so the Intent extra and
   * the inline view both use it.
   */
  private OrderConfirmResult orderInfo;

  @Override
  protected final Object doInBackground(Object[] params) {
    return loadOrderConfirm();
  }

  @Override
  protected final void onPostExecute(Object result) {
    OrderConfirmResult localWsOrderConfirmResult = (OrderConfirmResult)result;
    if ((localWsOrderConfirmResult == null) || (!localWsOrderConfirmResult.status.success)) {
      // a null result has already been reported while loading
      if (localWsOrderConfirmResult != null) {
        ItemOpener.showResultAlert((Activity)this.context, localWsOrderConfirmResult.status.message, localWsOrderConfirmResult.status);
      }
    } else if (this.mode >= 0) {
      // Besides the whole ActionItem, its zone, action id, source id and parameter are also put as
      // separate extras.
      this.intent = new Intent(this.context, BaseActivity.class);
      this.intent.putExtra("WsOrderInfo", this.orderInfo);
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
    }
    else {
      WeShopOrderSubmitView order = new WeShopOrderSubmitView(context);
      order.setLayoutParams(this.layoutParams);
      order.bindOrder((BaseActivity)this.context, this.orderInfo);
      this.container.addView(order);
    }
    // The spinner is dismissed on every path, including a failed or null result.
    this.progressDialog.dismiss();
    super.onPostExecute(result);
  }

  /**
   * Building the task already shows the spinner. Back press or an outside touch closes only the
   * dialog; nothing here cancels the task.
   */
  public OrderSubmitTask(Context paramContext, ActionItem paramActionItem, int paramInt, InnerItem paramInnerItem, LayoutRelative paramLayoutRelative, RelativeLayout.LayoutParams paramLayoutParams)
  {
    this.context = paramContext;
    this.action = paramActionItem;
    this.mode = paramInt;
    this.innerItem = paramInnerItem;
    this.container = paramLayoutRelative;
    this.layoutParams = paramLayoutParams;
    this.progressDialog = new ProgressDialog(this.context);
    this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    this.progressDialog.setMessage(this.context.getString(R.string.loadingstring1));
    this.progressDialog.setCancelable(true);
    this.progressDialog.setCanceledOnTouchOutside(true);
    this.progressDialog.show();
  }

  private OrderConfirmResult loadOrderConfirm() {
    try {
      Context local = this.context;
      String actionParam = this.action.actionParam;
      // Unlike the cart count URL, no "?" is added; actionParam follows the page extension
      // directly, and the common parameters follow it.
      String url = AppConfig.getServerUrl(local, "") + "/weshop/order/WsOrderConfirm." + AppConfig.pageExtension + actionParam + AppConfig.getCommonParams(local);
      this.orderInfo = new OrderConfirmResult(NetClient.loadJson(context, url, 0, true, false));
    } catch (Exception localException) {
      localException.printStackTrace();
      this.progressDialog.dismiss();
      // After an exception orderInfo stays null, so onPostExecute raises no second alert and only
      // dismisses the dialog again.
      ItemOpener.showResultAlert((Activity)this.context, localException.getMessage(), null);
    }
    return this.orderInfo;
  }
}
