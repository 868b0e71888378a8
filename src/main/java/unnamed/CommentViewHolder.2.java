package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one comment row's child views. CommentAdapter keeps it in the row's tag.
 */
final class CommentViewHolder
{
  ImageView avatarView;
  TextView nameView;
  ImageView infoView;
  TextView contentView;
  TextView dateView;
  ImageView menuView;
  TextView deleteView;

  CommentViewHolder(CommentAdapter paramCommentAdapter)
  {
  }
}
