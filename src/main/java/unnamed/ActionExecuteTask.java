/*
 * Runs an action request off the UI thread and shows its result. The constructor shows a spinner
 * at once. doInBackground calls AddressApi.request with the item's action parameter plus the extra
 * param. onPostExecute, on the UI thread, then either starts BaseActivity with the response and
 * the item ids as extras, or builds an ActionView into the given layout, depending on mode. A
 * failed response shows an alert instead, and every branch of onPostExecute dismisses the spinner.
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
import www.ml43jianfei.client1088793.view.ActionView;

public final class ActionExecuteTask extends AsyncTask
{
  private Intent intent;
  private ProgressDialog progressDialog;
  private Context context;
  private ActionData response;
  private ActionItem item;
  private int shareType;
  private InnerItem innerItem;
  private LayoutRelative layout;
  private RelativeLayout.LayoutParams layoutParams;
  private String param;
  /**
   * Chooses what a successful response does: 0 starts BaseActivity, 1 starts it for result with
   * code 60234, other non-negative values only dismiss the spinner, and negative values embed an
   * ActionView. ItemOpener passes its requestCode here and 0 as the share type.
   */
  private int mode;

  protected final Object doInBackground(Object[] paramArrayOfParams)
  {
    return request();
  }

  protected final void onPostExecute(Object paramObject)
  {
    if ((this.response != null) && (this.response.status.success))
    {
      if (this.mode >= 0)
      {
        this.intent = new Intent(this.context, BaseActivity.class);
        this.intent.putExtra("ApiFormShowList", this.response);
        this.intent.putExtra("ActionItem", this.item);
        this.intent.putExtra("ZID", this.item.zoneId);
        this.intent.putExtra("ActionID", this.item.actionId);
        this.intent.putExtra("SourceID", this.item.sourceId);
        this.intent.putExtra("ActionParam", this.item.actionParam);
        this.intent.putExtra("InnerItem", this.innerItem);
        this.intent.putExtra("ShareType", this.shareType);
        if (!this.item.newWindow)
          this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        if (this.mode == 0)
        {
          this.context.startActivity(this.intent);
          this.progressDialog.dismiss();
        } else if (this.mode == 1){
			((Activity)this.context).startActivityForResult(this.intent, 60234);
          this.progressDialog.dismiss();
        }
        else
        {
          this.progressDialog.dismiss();
        }
      }
      else
      {
        // A negative mode needs layout and layoutParams to be set and context to be a
        // BaseActivity, because the view is initialised with that activity and added to that
        // layout.
        ActionView localActionView = new ActionView(this.context);
        localActionView.setLayoutParams(this.layoutParams);
        localActionView.init((BaseActivity)this.context, this.item, this.response, 0);
        this.layout.addView(localActionView);
        this.progressDialog.dismiss();
      }
    }
    else
    {
      // A null response gets no alert here; when the request threw, request has already posted one
      // with the exception message.
      if (this.response != null) {
        ItemOpener.showResultAlert((Activity)this.context, this.response.status.message, this.response.status);
      }
      this.progressDialog.dismiss();
    }
    super.onPostExecute(paramObject);
  }

  /**
   * The spinner is created and shown right away, on the caller's thread, before execute runs the
   * background step.
   */
  public ActionExecuteTask(Context paramActivity, ActionItem paramActionItem, String paramString, int paramInt1, int paramInt2, InnerItem paramInnerItem, LayoutRelative paramLayoutRelative, RelativeLayout.LayoutParams paramLayoutParams)
  {
    this.context = paramActivity;
    this.item = paramActionItem;
    this.mode = paramInt2;
    this.innerItem = paramInnerItem;
    this.layout = paramLayoutRelative;
    this.layoutParams = paramLayoutParams;
    this.shareType = paramInt1;
    this.param = paramString;
    this.progressDialog = new ProgressDialog(this.context);
    this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    this.progressDialog.setMessage(this.context.getString(R.string.loadingstring1));
    this.progressDialog.setCancelable(true);
    this.progressDialog.setCanceledOnTouchOutside(true);
    this.progressDialog.show();
  }

  private ActionData request()
  {
    try
    {
      // The extra param is appended directly after item.actionParam, e.g. actionParam "&A=1" plus
      // param "&B=2" gives "&A=1&B=2".
      this.response = AddressApi.request(this.context, this.item.zoneId, this.item.actionId, this.item.sourceId, this.item.actionParam + this.param, this.item, false);
    } catch (Exception localException) {
      localException.printStackTrace();
      // This runs on the worker thread, so the alert goes through ItemOpener's handler instead of
      // being shown directly.
      this.progressDialog.dismiss();
      ItemOpener.showResultAlert((Activity)this.context, localException.getMessage(), null);
    }
    return this.response;
  }
}
