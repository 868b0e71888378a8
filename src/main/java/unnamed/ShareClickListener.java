/*
 * Options-list click handler that shares the app's name together with a web link.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.R;

final class ShareClickListener implements View.OnClickListener {
	private OptionAdapter adapter;

	ShareClickListener(OptionAdapter optionadapter)
    {
        adapter = optionadapter;
    }

    public final void onClick(View view)
    {
        // The link is a fixed prefix, then the SCID string resource, then ".aspx".
        String link = (new StringBuilder()).append("http://app.appmaker.example/m/s").append(adapter.activity.getString(R.string.SCID)).append(".aspx").toString();
        String appName = adapter.activity.getString(R.string.app_name);
        ItemOpener.shareText(adapter.activity, appName, link);
    }

}
