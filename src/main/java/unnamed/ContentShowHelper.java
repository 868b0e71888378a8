/*
 * Holds no state; its constructor takes a content view and ignores it.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.ContentShowView;

public final class ContentShowHelper {

	@SuppressWarnings("unused")
	public ContentShowHelper(ContentShowView view) {
	}
}
