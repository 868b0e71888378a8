/*
 * A BaseItem subtype that adds nothing but its own serial version id.
 */
package unnamed;

public final class GridItemData extends BaseItem {

	private static final long serialVersionUID = 4928038244174773571L;

	public GridItemData() {
	}
}
