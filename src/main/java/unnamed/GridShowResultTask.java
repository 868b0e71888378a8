/*
 * Runs on the UI thread after a grid load whose status reports failure, and shows that status
 * through the grid's showStatus with the grid's activity.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

final class GridShowResultTask implements Runnable {

    private String text;

    private StatusInfo result;

    private GridLoadTask task;

    GridShowResultTask(GridLoadTask task, StatusInfo result, String extra) {
        this.task = task;
        this.result = result;
        this.text = extra;
    }

    @Override
    public final void run() {
        task.grid.showStatus(task.grid.getActivity(task.grid), result);

        ArrayList item = new ArrayList();
        HashMap txt = new HashMap();
        txt.put("text", text);
        item.add(txt);
    }
}
