/*
 * Loads an action group in the background while a spinner dialog is on screen, then opens the
 * result. The dialog is created and shown in the constructor, before execute is called. queryItems
 * runs off the UI thread; onPostExecute dismisses the dialog and opens the first item, passing the
 * full list along when there is more than one.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import www.ml43jianfei.client1088793.R;

public final class ItemLoadTask extends AsyncTask {

	/**
	 * The dialog can be cancelled by the back key or by touching outside it.
	 */
	private ProgressDialog progressDialog = null;
	private Context context = null;

	@Override // android.os.AsyncTask
	protected final Object doInBackground(Object[] params) {
		return queryItems(params);
	}

	@Override // android.os.AsyncTask
	protected final void onPostExecute(Object result) {
		ActionGroup actionGroup = (ActionGroup) result;
		if (this.progressDialog != null) {
			this.progressDialog.dismiss();
		}
		if (actionGroup != null && actionGroup.items != null
				&& actionGroup.items.size() > 0) {
			// With several items, the whole list is wrapped in a new ActionGroup and passed along
			// with the first item.
			if (actionGroup.items.size() > 1) {
				ActionGroup ag = new ActionGroup();
				ag.items = actionGroup.items;
				InnerItem innerItem = new InnerItem(true, ag, null);
				ItemOpener.launchFromContext(this.context,
						actionGroup.items.get(0), innerItem);
				return;
			} else if (actionGroup.items.size() == 1) {
				ItemOpener.launchFromContext(context,
						actionGroup.items.get(0), null);
			}
		}
	}

	public ItemLoadTask(Context paramContext) {
		this.context = paramContext;
		this.progressDialog = new ProgressDialog(this.context);
		this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.progressDialog.setMessage(this.context
				.getString(R.string.loadingstring1));
		this.progressDialog.setCancelable(true);
		this.progressDialog.setCanceledOnTouchOutside(true);
		this.progressDialog.show();
	}

	private ActionGroup queryItems(Object[] params) {
		ActionGroup g = null;
		try {
			// params[0] must parse as an int id and params[1] as a boolean.
			int id = Integer.parseInt(params[0].toString());
			boolean search = Boolean.parseBoolean(params[1].toString());
			g = DataLoader.loadActionGroup(this.context, id, search, false);
		} catch (Exception exception) {
			// Any failure, such as a missing parameter, a bad number or a loader error, is logged
			// and gives null, so onPostExecute only dismisses the dialog.
			Log.e("ItemLoadTask", "Failed to load items", exception);
		}
		return g;
	}
}
