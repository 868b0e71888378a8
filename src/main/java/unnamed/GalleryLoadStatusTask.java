/*
 * Runnable that, when run, makes the gallery view held by its GalleryLoadTask show a failed
 * StatusInfo in that view's activity; the status and a message text are fixed at construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import www.ml43jianfei.client1088793.view.CListGalleryView;

/**
 * Posted when the fetch returns a failed status; shows that status in the activity.
 */
final class GalleryLoadStatusTask implements Runnable {

    private StatusInfo result;
    private String message;
    private GalleryLoadTask parentTask;

    GalleryLoadStatusTask(GalleryLoadTask loadTask, StatusInfo status,
            String str) {
        parentTask = loadTask;
        result = status;
        message = str;
    }

    @Override
    public final void run() {
        // galleryView is read through the parent task only when this runs, on the thread it was
        // posted to.
        parentTask.galleryView.showStatus(
                CListGalleryView.getActivity(parentTask.galleryView), result);
        ArrayList list = new ArrayList();
        HashMap map = new HashMap();
        map.put("text", message);
        list.add(map);
    }
}
