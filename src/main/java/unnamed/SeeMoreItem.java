package unnamed;

/** List entry that shows a "see more" label. */
public final class SeeMoreItem extends FeedItem{
    private static final long serialVersionUID = -8846150665668680502L;
    
	/**
	 * The label must be non-empty so CommentAdapter3 draws this as a see-more row.
	 */
	SeeMoreItem(String seemore) {
		label = seemore;
	}

}
