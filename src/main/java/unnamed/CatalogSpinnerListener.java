/*
 * Refills a dependent spinner when the selection changes in a parent catalog spinner. The selected
 * position picks a CatalogItem value from the catalog field's children. A Catalog request is built
 * from the ActionView's action item and loaded as JSON. The returned items replace the spinner
 * field's children, and their names fill the spinner. Server failures show a toast with the status
 * message, and any exception shows a toast through ShowErrorTask.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.ActionView;

public final class CatalogSpinnerListener implements
AdapterView.OnItemSelectedListener {
	private ActionItemHolder catalogField;
	/**
	 * Package-visible so ShowMessageTask and ShowErrorTask can reach the activity.
	 */
	final ActionView actionView;
	private ActionItemHolder spinnerField;

	public CatalogSpinnerListener(final ActionView actionView,
			final ActionItemHolder spinnerField,
			final ActionItemHolder catalogField) {
		this.actionView = actionView;
		this.spinnerField = spinnerField;
		this.catalogField = catalogField;
	}

	public final void onItemSelected(final AdapterView parent, final View v,
			final int position, final long id) {
		// The catalog is fetched on a worker thread, and the spinner is refilled on the UI thread.
		new Thread() {
			public void run() {
				try {
					String basePath;
					final BaseActivity baseActivity = ActionView
							.getActivity(actionView);

					final int zoneId = ActionView.getActionItem(actionView).zoneId;
					final int actionId = ActionView.getActionItem(actionView).actionId;

					final String catalogId = spinnerField.item.catalogId;
					// position comes from the spinner that fired, but it indexes catalogField's
					// children. The two lists must therefore be in the same order.
					final String value = ((CatalogItem) catalogField.children
							.get(position)).value;
					final String sourceId = ActionView.getActionItem(actionView).sourceId;
					final String extra = ActionView.getActionItem(actionView).actionParam;
					final ActionItem actionItem = ActionView.getActionItem(actionView);

					basePath = AppConfig.getServerUrl(baseActivity,
							actionItem.baseUrl);
					// Example: actionId 5, zoneId 2 and catalogId "c" give basePath +
					// "/action/Catalog." + extension + "?ActionID=5&ZID=2&CataLogID=c", followed
					// by the common params.
					final StringBuilder actionUrl = new StringBuilder().append(
							basePath).append("/action/Catalog.")
							.append(AppConfig.pageExtension).append("?ActionID=")
									.append(actionId).append("&ZID=")
											.append(zoneId).append("&CataLogID=")
													.append(catalogId)
													.append(AppConfig.getCommonParams(baseActivity));
					if (sourceId != null)
						actionUrl.append("&SourceID=").append(sourceId);
					if (value != null)
						actionUrl.append("&CataValue=").append(value);
					// actionParam is appended as it is, so it must carry its own leading "&".
					if (extra != null)
						actionUrl.append(extra);

					// The cache time is passed through. Caching is switched on only when it is
					// zero or more.
					ResponseWrapper result = new ResponseWrapper(NetClient.loadJson(baseActivity,
							actionUrl.toString(),
							actionItem.cacheSeconds, actionItem.cacheSeconds>=0, false));

					if (!result.status.success) {
						final String message = result.status.message;

						// The toast is posted to the root view because it cannot be shown from
						// this worker thread.
						actionView.rootView.post(new ShowMessageTask(CatalogSpinnerListener.this, message));
						return;
					}
					// Non-Spinner fields are left untouched on success.
					if ((spinnerField.view instanceof Spinner)) {
						final Spinner spin = (Spinner) spinnerField.view;
						int len = result.items.size();
						// The old children are cleared first, so the entry at each adapter
						// position is the same one in children.
						spinnerField.children.clear();
						ArrayList strings = new ArrayList();
						for (int i = 0; i < len; i++) {
							spinnerField.children
							.add(result.items.get(i));
							strings.add((result.items
									.get(i)).name);
						}
						final ArrayAdapter adapter = new ArrayAdapter(
								ActionView.getActivity(actionView),
								R.layout.simplespinner_item,
								(String[]) strings.toArray(new String[0]));

						adapter
						.setDropDownViewResource(R.layout.simplespinner_item);
						spin.post(new Runnable() {
							public void run() {
								spin.setAdapter(adapter);
							}
						});
					}
				} catch (final Exception e) {
					actionView.rootView.post(new ShowErrorTask(CatalogSpinnerListener.this, e));
				}
			}
		}.start();
	}

	/**
	 * Clearing the selection leaves the dependent spinner as it is.
	 */
	public final void onNothingSelected(final AdapterView parent) {
	}
}
