package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

public final class PageSubmitClickListener implements View.OnClickListener {
	final WeShopDetailPageView pageView;
	
	public PageSubmitClickListener(WeShopDetailPageView pageview) {
		this.pageView = pageview;
	}
	
	@Override
	public final void onClick(View v)
	{
		// Nothing happens until checkLogin passes. The dialog shows before the request starts
		// on its own thread.
		if(!WeShopDetailPageView.checkLogin(pageView))
			return;
		
		WeShopDetailPageView.getProgressDialog(pageView).show();
		new Thread(new PageSubmitTask(this)).start();
	}
}
