/*
 * Shows a failed load's status on the grid view through its showStatus method, with the view's
 * activity as context; ListLoader posts it to the view's handler.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import www.ml43jianfei.client1088793.view.CListGridView;

final class ResultPoster implements Runnable {
    
    private StatusInfo result;
    private String text;
    private ListLoader outer;
    
    ResultPoster(ListLoader listloader, StatusInfo statusinfo, String s) {
        outer = listloader;
        result = statusinfo;
        text = s;
    }

   public void run() {
        outer.listView.showStatus(CListGridView.getActivity(outer.listView), result);
        ArrayList items = new ArrayList();
        HashMap map = new HashMap();
        map.put("text", text);
        items.add(map);
    }
}
