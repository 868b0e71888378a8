/*
 * WebView client that drives the main activity's navigation. When a page finishes, it shows the
 * WebView and footer, hides the splash and logo, marks the app ready and unlocked, syncs cookies
 * and starts a LoadPageTask. Each link is parsed by AddressApi into an ItemInfo: action and
 * action-group links open items from the activity's loaded data, and other links load in the
 * WebView only when the parsed result is marked selected.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.main;

public final class MainWebViewClient extends WebViewClient {
	private main activity;
	public MainWebViewClient(main activity){
		this.activity = activity;
	}
	
	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		AddressApi.log("ZhuiDebug", "onPageStarted:"+url);
	}
	
	// Refuse pages whose certificate fails validation
	@Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler,
                                   SslError error) {
		handler.cancel();
    }
	
	@Override
    public final void onPageFinished(WebView view, String url) {
    	AddressApi.log("ZhuiDebug", "onPageFinished");
    	super.onPageFinished(view, url);
    	// Network images and automatic image loading are turned on once the page has finished.
    	view.getSettings().setBlockNetworkImage(false);
    	view.getSettings().setLoadsImagesAutomatically(true);
    	view.setVisibility(View.VISIBLE);
    	activity.findViewById(R.id.splash).setVisibility(View.GONE);
    	activity.findViewById(R.id.logoview).setVisibility(View.GONE);
    	activity.findViewById(R.id.footerList).setVisibility(View.VISIBLE);
    	activity.findViewById(R.id.catall).setVisibility(View.VISIBLE);
    	main.setReady(true);
    	main.setLocked(activity, false);
    	CookieSyncManager.getInstance().sync();
    	
    	new LoadPageTask(activity, url, 0).execute();
    }

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {	
		AddressApi.log("ZhuiDebug", "shouldOverrideUrlLoading:"+url);
		
		ItemInfo action = AddressApi.parseUrl(activity, url);

		if (action.type == ItemType.ACTION) {
			// The parsed url holds a numeric index into actionItems, and the size check drops
			// indexes that are out of range; for example, index 5 with 5 items opens nothing.
			if (main.getLoadData(activity).actionItems.size() > Integer.parseInt(action.url)) {
				ActionItem item = main.getLoadData(activity).actionItems.get(Integer.parseInt(action.url));
				ItemOpener.launch(activity, item, null);
			}
		}else if (action.type == ItemType.ACTIONGROUP) {
			boolean openIt = false;
			int gindex = 0;
			gindex = Integer.parseInt(action.url);
			// Scans every group with the matching id: a group with several items opens its first
			// item with an InnerItem wrapping the group, a one-item group opens that item alone,
			// and an empty group opens nothing but still counts as handled.
			for (int i = 0; i < main.getLoadData(activity).menuGroups.size(); i++) {
				if (main.getLoadData(activity).menuGroups.get(i).id == gindex) {
					if (main.getLoadData(activity).menuGroups.get(i).items.size() > 1) {
						InnerItem inneritem = new InnerItem(true, main.getLoadData(activity).menuGroups.get(i), null);
						ItemOpener.launch(activity, main.getLoadData(activity).menuGroups.get(i).items.get(0),
								inneritem);
						openIt = true;

					} else {
						if (main.getLoadData(activity).menuGroups.get(i).items.size() == 1) {
							ItemOpener.launch(activity, main.getLoadData(activity).menuGroups.get(i).items.get(0), null);
						}
						openIt = true;
					}

				}
			}
			if (!openIt)
				AddressApi.parseUrl(activity, "actionitems:" + gindex);

		}else {
			// Returning false lets the WebView load a selected link itself, while an unselected
			// link is swallowed.
			if(action.selected) {		
				super.shouldOverrideUrlLoading(view, url);
		    	return false;
	    	}else{
	    		return true;
	    	}
		}
		// Action and group links are always consumed, so the WebView never navigates to them.
		return true;
	}
}
