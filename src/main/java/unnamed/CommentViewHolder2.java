package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one comment row's child views. CommentAdapter2 keeps it in the row's tag.
 */
final class CommentViewHolder2
{
  ImageView avatarView;
  TextView nameView;
  ImageView infoView;
  TextView contentView;
  TextView dateView;
  ImageView menuView;
  TextView deleteView;

  CommentViewHolder2(CommentAdapter2 paramCommentAdapter)
  {
  }
}
