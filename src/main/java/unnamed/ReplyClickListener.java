/*
 * Starts a reply to a comment. It highlights and focuses the comment box, fills in "@name:",
 * places the cursor after it and opens the soft keyboard. It then stores the row's author id and
 * comment id on the page through setEndTime and setStartTime.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

final class ReplyClickListener
  implements OnClickListener
{
  private CommentAdapter2 adapter;
  private CommentInfo comment;
  private int position;

  ReplyClickListener(CommentAdapter2 paramCommentAdapter, CommentInfo paramComment, int paramInt)
  {
    this.adapter = paramCommentAdapter;
    this.comment = paramComment;
    this.position = paramInt;
  }

  @Override
  public final void onClick(View paramView)
  {
    WeShopDetailPageView.getCommentEdit(adapter.detailView).setBackgroundResource(R.drawable.bg_focus_border_edittext);
    WeShopDetailPageView.getCommentEdit(adapter.detailView).requestFocus();
    WeShopDetailPageView.setSelectedSpec(adapter.detailView, "@" + this.comment.userName + ":");
    WeShopDetailPageView.getCommentEdit(adapter.detailView).setText(WeShopDetailPageView.getSelectedSpec(adapter.detailView));
    // The 2 counts the "@" and the ":", so for the name "Li" the text "@Li:" gets its cursor at 4,
    // the end.
    WeShopDetailPageView.getCommentEdit(adapter.detailView).setSelection(2 + this.comment.userName.length());
    ((InputMethodManager)WeShopDetailPageView.getCommentEdit(adapter.detailView).getContext().getSystemService("input_method")).showSoftInput(WeShopDetailPageView.getCommentEdit(adapter.detailView), 0);
    // These ids are read from the list at the saved position, not from the comment field.
    WeShopDetailPageView.setEndTime(adapter.detailView, ((CommentInfo)adapter.comments.get(position)).authorId);
    WeShopDetailPageView.setStartTime(adapter.detailView, ((CommentInfo)adapter.comments.get(position)).commentId);
  }
}
