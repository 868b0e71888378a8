/*
 * Merges a freshly fetched page of comments into the list view's comment list, points the list's
 * adapter at it, then clears the loading flag. A trailing empty item marks that more pages remain;
 * it is dropped before each merge and added back after it when totalPages exceeds the current
 * page. Page 1 builds and attaches a new CommentAdapter, while later pages reuse the attached one
 * and only notify it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import www.ml43jianfei.client1088793.view.WeShopCommentListView;

public final class CommentListLoader implements Runnable {
   private WeShopCommentListView commentListView;
   
   public CommentListLoader(WeShopCommentListView view) {
      this.commentListView = view;
   }
   
   @Override
   final public void run() {
      // The trailing placeholder is recognised by authorId 0, and removing it here keeps it from
      // ending up between two pages of comments.
      if(WeShopCommentListView.getComments(this.commentListView).size() > 0 && ((CommentInfo)WeShopCommentListView.getComments(this.commentListView).get(WeShopCommentListView.getComments(this.commentListView).size() - 1)).authorId == 0L) {
         WeShopCommentListView.getComments(this.commentListView).remove(WeShopCommentListView.getComments(this.commentListView).size() - 1);
      }

      // An empty page leaves the list as it was, apart from the removed placeholder.
      if(WeShopCommentListView.getCommentInfo(this.commentListView).comments.size() > 0) {
         Iterator iterator = WeShopCommentListView.getCommentInfo(this.commentListView).comments.iterator();

         while(iterator.hasNext()) {
            CommentInfo commentInfo = (CommentInfo)iterator.next();
            WeShopCommentListView.getComments(this.commentListView).add(commentInfo);
         }

         // an empty item at the end stands for the "load more" row
         if(WeShopCommentListView.getCommentInfo(this.commentListView).pageInfo.totalPages > WeShopCommentListView.getPage(this.commentListView)) {
            CommentInfo moreItem = new CommentInfo();
            WeShopCommentListView.getComments(this.commentListView).add(moreItem);
         }

         // On page 2 of 3, for example, the comments are appended, a new placeholder follows, and
         // the attached adapter is refreshed rather than replaced.
         if(WeShopCommentListView.getPage(this.commentListView) > 1) {
            WeShopCommentListView.setAdapter(this.commentListView, (CommentAdapter)WeShopCommentListView.getCommentList(this.commentListView).getAdapter());
            CommentAdapter adapter = WeShopCommentListView.getAdapter(this.commentListView);
            ArrayList comments = WeShopCommentListView.getComments(this.commentListView);
            adapter.items = comments;
            WeShopCommentListView.getAdapter(this.commentListView).notifyDataSetChanged();
         } else {
            WeShopCommentListView.setAdapter(this.commentListView, new CommentAdapter(this.commentListView, WeShopCommentListView.getActivity(this.commentListView), WeShopCommentListView.getComments(this.commentListView)));
            WeShopCommentListView.getCommentList(this.commentListView).setAdapter(WeShopCommentListView.getAdapter(this.commentListView));
         }
      }

      WeShopCommentListView.setLoading(this.commentListView, false);
   }
}
