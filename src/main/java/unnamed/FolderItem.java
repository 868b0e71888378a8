/*
 * Concrete BaseItem subtype that adds only its own serialization version.
 */
package unnamed;

public final class FolderItem extends BaseItem {

	private static final long serialVersionUID = 8604898584680726441L;

	public FolderItem() {
		super();
	}

}
