/*
 * Handler bound to the gallery that adds no message handling of its own: the constructor ignores
 * its argument and handleMessage defers to Handler, whose default does nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import www.ml43jianfei.client1088793.view.CListGalleryView;

public final class GalleryHandler extends Handler {

    public GalleryHandler(CListGalleryView cListGalleryView) {
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
    }
}
