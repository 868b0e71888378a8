package unnamed;

import android.view.View;

/**
 * Starts a background thread running CommentDeleteTask when a delete button is tapped, keeping the
 * adapter, item and position that the task and its follow-ups read.
 */
final class CommentDeleteClickListener implements View.OnClickListener {
   final CommentAdapter adapter;
   final CommentInfo item;
   final int position;

   CommentDeleteClickListener(CommentAdapter adapter, CommentInfo item, int position) {
      this.adapter = adapter;
      this.item = item;
      this.position = position;
   }

   @Override
   final public void onClick(View view) {
      (new Thread(new CommentDeleteTask(this))).start();
   }
}
