/*
 * Holds the history list view. On loadHistory it starts a new background thread that runs a
 * MessageSendTask built with this controller.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopMessageHistroyListView;

public class HistoryController {
    public final WeShopMessageHistroyListView historyView;

    public HistoryController(WeShopMessageHistroyListView view) {
        this.historyView = view;
    }

    public void loadHistory() {
        new Thread(new MessageSendTask(this)).start();
    }
}
