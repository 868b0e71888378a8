/*
 * Performs an action request of type 4 on a plain background thread and hands the outcome back
 * through ItemOpener.handler. With no upload files it loads JSON from the action result URL, with
 * every parameter in the query string. With files it posts a multipart request that carries the
 * same parameters in the body. The parsed ActionResponse then decides what is posted: a choice
 * dialog for several items, a direct launch for one, or a status alert for none.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

final class ActionRequestThread extends Thread {
	final Activity activity;
	final ActionItem item;
	final InnerItem innerItem;
	private ProgressDialog progressDialog;
	private UploadFile[] params;
	private String suffix;

	ActionRequestThread(UploadFile[] params, Activity activity, ActionItem item, String suffix, InnerItem innerItem, ProgressDialog progressDialog) {
		this.params = params;
		this.activity = activity;
		this.item = item;
		this.suffix = suffix;
		this.innerItem = innerItem;
		this.progressDialog = progressDialog;
	}

	public final void run() {
		try {
			// SourceID is added only when it is non-null; actionParam and suffix are appended raw,
			// so they carry their own '&'. item.cacheSeconds is used only by the GET load.
			ActionResponse actionResponse = new ActionResponse(this.params == null ? NetClient.loadJson(this.activity, AppConfig.getServerUrl(this.activity, this.item.baseUrl) + "/action/Result." + AppConfig.pageExtension + "?ActionID=" + this.item.actionId + "&ZID=" + this.item.zoneId + AppConfig.getCommonParams(this.activity) + (this.item.sourceId != null ? "&SourceID=" + this.item.sourceId : "") + this.item.actionParam + this.suffix, this.item.cacheSeconds, false, true) : NetClient.postMultipart(this.activity, AppConfig.getServerUrl(this.activity, this.item.baseUrl) + "/action/Result." + AppConfig.pageExtension, "ActionID=" + this.item.actionId + "&ZID=" + this.item.zoneId + AppConfig.getCommonParams(this.activity) + (this.item.sourceId != null ? "&SourceID=" + this.item.sourceId : "") + this.item.actionParam + this.suffix, this.params));
			if (actionResponse.items.size() > 1) {
				ItemOpener.handler.post(new MultiResultRunnable(this, actionResponse));
			} else if (actionResponse.items.size() == 1) {
				ItemOpener.handler.post(new SingleResultRunnable(this, actionResponse.items.get(0)));
			} else {
				ItemOpener.handler.post(new ResultAlertRunnable(this, actionResponse));
			}
		} catch (Exception e) {
			this.progressDialog.dismiss();
			ItemOpener.showResultAlert(this.activity, e.getMessage(), null);
		}
		// Reached after both success and an exception, so the spinner passed in from
		// launchWithParams is dismissed from this worker thread in every case.
		this.progressDialog.dismiss();
	}
}
