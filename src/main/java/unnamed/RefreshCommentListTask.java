/*
 * Appends a newly loaded page of comments or forwards, held by the page as its list data, to the
 * current tab's adapter, then closes the page's progress dialog. It relies on BindWeiboDetailTask,
 * or an earlier run, having left a see-more row as the adapter's last item. It removes that row,
 * adds the new items, and adds a fresh see-more row when another page exists.
 */
package unnamed;

import java.util.Iterator;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeiboDetailPageView;

final class RefreshCommentListTask implements Runnable
{
  private PageLoadTask2 outer;

  RefreshCommentListTask(PageLoadTask2 paramPageLoadTask)
  {
    this.outer = paramPageLoadTask;
  }

  @Override
  public final void run()
  {
    // Tab 1 updates the comment adapter and tab 2 the forward adapter; any other tab changes
    // nothing.
    switch (WeiboDetailPageView.getCurrentTab(outer.page))
    {
      case 1:
    	  // An empty page skips the update, so the existing see-more row stays in the list.
    	  if (WeiboDetailPageView.getListData(outer.page).items.size() > 0)
          try {
            // drop the "see more" row before appending the next page
        	  WeiboDetailPageView.getCommentAdapter(outer.page).items.remove(WeiboDetailPageView.getCommentAdapter(outer.page).getCount() - 1);
            Iterator localIterator = WeiboDetailPageView.getListData(outer.page).items.iterator();
            while (localIterator.hasNext()) {
              FeedItem localFeedItem2 = (FeedItem)localIterator.next();
              WeiboDetailPageView.getCommentAdapter(outer.page).items.add(localFeedItem2);
            }
            // The stored page number is the loaded page plus one; for example, currentPage 2
            // stores 3. With no next page, no see-more row is added and the list ends with the
            // last loaded item.
            if (WeiboDetailPageView.getListData(outer.page).nextPage != null)
            {
            	WeiboDetailPageView.getCommentAdapter(outer.page).items.add(new SeeMoreItem(WeiboDetailPageView.getActivity(outer.page).getString(R.string.seemore)));
            	WeiboDetailPageView.setCommentPage(outer.page, 1 + WeiboDetailPageView.getListData(outer.page).pageInfo.currentPage);
            }
            // notifyDataSetChanged redraws the rows, then the list height is recomputed for the
            // new item count.
            WeiboDetailPageView.getCommentAdapter(outer.page).notifyDataSetChanged();
            outer.page.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(outer.page));

          }
          catch (Exception localException1)
          {
            // Errors are only logged; the dialog is still dismissed below.
            localException1.printStackTrace();
          }
    	  break;
      case 2:
        if (WeiboDetailPageView.getListData(outer.page).items.size() > 0)
          try {
        	  WeiboDetailPageView.getForwardAdapter(outer.page).items.remove(WeiboDetailPageView.getForwardAdapter(outer.page).getCount() - 1);
            Iterator localIterator = WeiboDetailPageView.getListData(outer.page).items.iterator();
            while (localIterator.hasNext()) {
              FeedItem localFeedItem1 = (FeedItem)localIterator.next();
              WeiboDetailPageView.getForwardAdapter(outer.page).items.add(localFeedItem1);
            }
            if (WeiboDetailPageView.getListData(outer.page).nextPage != null)
            {
            	WeiboDetailPageView.getForwardAdapter(outer.page).items.add(new SeeMoreItem(WeiboDetailPageView.getActivity(outer.page).getString(R.string.seemore)));
            	WeiboDetailPageView.setForwardPage(outer.page, 1 + WeiboDetailPageView.getListData(outer.page).pageInfo.currentPage);
            }
            WeiboDetailPageView.getForwardAdapter(outer.page).notifyDataSetChanged();
            outer.page.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(outer.page));

            break;
          }
          catch (Exception localException2)
          {
            localException2.printStackTrace();
            break;
          }
    }
    // Reached on every path, including an empty page, another tab value or a caught exception.
    WeiboDetailPageView.getProgressDialog(outer.page).dismiss();
  }
}
