/*
 * Starts the comment delete on a new thread; RemoveCommentAnimationRunnable later uses the
 * position saved at bind time to find the row to fade out.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

final class DeleteCommentClickListener
  implements OnClickListener
{
  final CommentAdapter2 adapter;
  final CommentInfo comment;
  final int position;

  DeleteCommentClickListener(CommentAdapter2 adapter, CommentInfo comment, int position)
  {
    this.adapter = adapter;
    this.comment = comment;
    this.position = position;
  }

  @Override
  public final void onClick(View paramView)
  {
    new Thread(new DeleteCommentRunnable(this)).start();
  }

}
