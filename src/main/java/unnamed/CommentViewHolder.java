/*
 * Holds a comment row's child views so CommentAdapter can rebind a recycled row without looking
 * them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import www.ml43jianfei.client1088793.view.WeShopCommentListView;

public final class CommentViewHolder {
   ImageView avatar;
   ImageView info;
   TextView name;
   TextView content;
   TextView date;
   ImageView menu;
   TextView deleteButton;

   CommentViewHolder(WeShopCommentListView listView) {
   }
}
