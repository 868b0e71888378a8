/*
 * Dialog button listener that only dismisses the dialog it belongs to; the list view passed in is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.WeShopCommentListView;

public final class CommentDialogDismissListener implements DialogInterface.OnClickListener {
   public CommentDialogDismissListener(WeShopCommentListView view) {
   }

   @Override
   final public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
