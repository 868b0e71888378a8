/*
 * Runnable that asks the page to show its action dialog for the given status, using the page's
 * activity; PageLoadTask2 supplies both.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeiboDetailPageView;

final class ShowDetailTask implements Runnable{
	  private StatusInfo data;
	  private PageLoadTask2 outer;

	  ShowDetailTask(PageLoadTask2 paramPageLoadTask, StatusInfo paramStatusInfo)
	  {
	    this.outer = paramPageLoadTask;
	    this.data = paramStatusInfo;
	  }

	  @Override
	  public final void run()
	  {
				outer.page.showActionDialog(WeiboDetailPageView.getActivity(outer.page), data);
	  }
}
