/*
 * Merges a loaded result into the grid view's lists and binds them to the grid. When the reset
 * flag is set, both item lists are cleared first. The result's actions are then either merged in
 * or shown fresh, depending on whether anything was already listed. List items take precedence
 * over full sections, so only one kind is appended per run. At the end the running flag is
 * cleared, list info is shown and progress is dismissed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import www.ml43jianfei.client1088793.view.CListGridView;

public final class ListUpdater2 implements Runnable {
    
    private CListGridView listView;
    
    public ListUpdater2(CListGridView listgridview) {
        listView = listgridview;
    }
    
    public void run() {
        // Reset is set by a section tap and cleared by load-more scrolling, so a new section
        // replaces the lists while a further page appends to them.
        if (CListGridView.isReset(listView)) {
            CListGridView.getItems(listView).clear();
            CListGridView.getGridItems(listView).clear();
        }
        
        // Checked after any reset, so a reset run counts as empty and shows the actions afresh.
        if ((CListGridView.getItems(listView).size() > 0) || (CListGridView.getGridItems(listView).size() > 0)) {
            CListGridView.updateActions(listView, CListGridView.getResult(listView).actions);
        } else {
            listView.showActions(CListGridView.getResult(listView).actions);
        }
        
        if (CListGridView.getResult(listView).listItems.size() > 0) {
            ArrayList arraylist = CListGridView.getResult(listView).listItems;
            BaseItem   baseitem;
            // The add sits in the loop's update clause, so each item is appended right after it is
            // read.
            for (Iterator iterator = arraylist.iterator(); iterator.hasNext(); CListGridView.getItems(listView)
                .add(baseitem)) {
                baseitem = (BaseItem) iterator.next();
            }
            
            // Page 0 or 1 binds a new GridItemAdapter2, which reads the whole item list from the
            // view.
            if (CListGridView.getPage(listView) <= 1) {
                CListGridView.getListView(listView).setAdapter(new GridItemAdapter2(listView,
                                                                                  CListGridView.getActivity(listView)));
                
            } else {
                // On later pages the current adapter gets the list and is notified; if the grid
                // holds another adapter type, the cast throws and the exception is ignored.
                try {
                    GridItemAdapter2 gridItemAdapter = (GridItemAdapter2) CListGridView.getListView(
                                                                                                                        listView)
                        .getAdapter();
                    gridItemAdapter.items = CListGridView.getItems(listView);
                    gridItemAdapter.notifyDataSetChanged();
                } catch (Exception entidException) {
                }
            }
        } else if (CListGridView.getResult(listView).fullSections.size() > 0) {
            Iterator iterator = CListGridView.getResult(listView).fullSections.iterator();
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                FullSection fullsection = (FullSection) iterator.next();
                CListGridView.getGridItems(listView).add(fullsection);
            } while (true);
            
            if (CListGridView.getPage(listView) <= 1) {
                CListGridView.getListView(listView).setAdapter(new ImageGridAdapter(listView,
                                                                                     CListGridView.getActivity(listView)));
                
            } else {
                try {
                    ImageGridAdapter imagegridadapter2 = (ImageGridAdapter) CListGridView.getListView(listView)
                        .getAdapter();
                    imagegridadapter2.items = CListGridView.getGridItems(listView);
                    imagegridadapter2.notifyDataSetChanged();
                } catch (Exception entidException) {
                }
            }
        }
        
        // These steps run whether or not anything was appended, so an empty result still ends the
        // loading state.
        CListGridView.setRunning(listView, false);
        CListGridView.getActivity(listView).showListInfo(CListGridView.getResult(listView));
        CListGridView.getProgressDialog(listView).dismiss();
    }
}
