/*
 * Prepares the list view's comment box for a reply when a row's menu is tapped: it highlights and
 * focuses the input, fills it with an "@name:" prefix, shows the keyboard, and records the replied
 * comment's author and comment ids on the list view.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopCommentListView;

final class CommentReplyClickListener implements View.OnClickListener {
   private CommentAdapter adapter;
   private CommentInfo item;
   private int position;

   CommentReplyClickListener(CommentAdapter adapter, CommentInfo item, int position) {
      this.adapter = adapter;
      this.item = item;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      WeShopCommentListView.getCommentInput(this.adapter.listView).setBackgroundResource(R.drawable.bg_focus_border_edittext);
      WeShopCommentListView.getCommentInput(this.adapter.listView).requestFocus();
      // targetId holds the "@name:" prefix; CommentSubmitTask keeps the ids only while the text
      // still contains it.
      WeShopCommentListView.setTargetId(this.adapter.listView, "@" + this.item.userName + ":");
      WeShopCommentListView.getCommentInput(this.adapter.listView).setText(WeShopCommentListView.getTargetId(this.adapter.listView));
      // The caret goes right after the prefix, whose length is the name length plus 2 for "@" and
      // ":"; the name "Li" gives "@Li:" and caret 4.
      WeShopCommentListView.getCommentInput(this.adapter.listView).setSelection(this.item.userName.length() + 2);
      ((InputMethodManager)WeShopCommentListView.getCommentInput(this.adapter.listView).getContext().getSystemService("input_method")).showSoftInput(WeShopCommentListView.getCommentInput(this.adapter.listView), 0);
      // The ids are read through the adapter's current items at the stored position, not from the
      // bound item.
      WeShopCommentListView.setParentId(this.adapter.listView, ((CommentInfo)this.adapter.items.get(this.position)).authorId);
      WeShopCommentListView.setItemId(this.adapter.listView, ((CommentInfo)this.adapter.items.get(this.position)).commentId);
   }
}
