/*
 * Holds the avatar, name and content views of one comment row. The constructor ignores its
 * argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class CommentViewHolder3 {
 ImageView avatarView;
 TextView nameView;
 TextView contentView;
	public CommentViewHolder3(CommentAdapter3 adapter2) {
		
	}
}
