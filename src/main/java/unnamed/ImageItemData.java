/*
 * A FullSection subtype that adds nothing but its own serial version id.
 */
package unnamed;

public final class ImageItemData extends FullSection {
	public ImageItemData() {
	}

	private static final long serialVersionUID = 6743961097064079874L;
}
