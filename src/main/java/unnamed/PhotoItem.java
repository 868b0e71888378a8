/*
 * FullSection subtype that adds only its own serialization version.
 */
package unnamed;

public final class PhotoItem extends FullSection {

	private static final long serialVersionUID = -892905031929311426L;

	public PhotoItem() {
		super();
	}

}
