/*
 * Starts loading the next page of message history when the footer is tapped.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopMessageHistroyListView;

final class LoadMoreClickListener
  implements View.OnClickListener
{
  private ChatMessageAdapter adapter;

  LoadMoreClickListener(ChatMessageAdapter paramChatMessageAdapter)
  {
    adapter = paramChatMessageAdapter;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Shows the spinner in the clicked footer before loading begins, unless a page is loading.
    if (WeShopMessageHistroyListView.isLoading(adapter.listView))
      return;
    // The loading flag is set before the thread starts, so repeated taps return early; nothing in
    // this listener clears it.
    WeShopMessageHistroyListView.setLoading(adapter.listView, true);
    paramView.findViewById(R.id.loading).setVisibility(View.VISIBLE);
    // The page counter is advanced before the view's refresh task is started on a new thread.
    WeShopMessageHistroyListView.getAndIncrementPage(adapter.listView);
    new Thread(WeShopMessageHistroyListView.getRefreshTask(adapter.listView)).start();
  }
}
