/*
 * Handles a tap on the loading row: shows its spinner, advances the list view's page, and runs the
 * list's refresh task on a new thread.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopCommentListView;

final class CommentRetryClickListener implements View.OnClickListener {
   private CommentAdapter adapter;

   CommentRetryClickListener(CommentAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   final public void onClick(View view) {
      view.findViewById(R.id.loading).setVisibility(View.VISIBLE);
      WeShopCommentListView.nextPage(this.adapter.listView);
      (new Thread(WeShopCommentListView.getRefreshTask(this.adapter.listView))).start();
   }
}
