/*
 * Highlights the selected grid entry with the press colour and returns the previously selected one
 * to a saved background colour when the selection moves or clears.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.CListGridView;

public final class ItemHighlightListener implements android.widget.AdapterView.OnItemSelectedListener {

    private CListGridView listView;
    private int          defaultColor;
    private View         selectedView;

    public ItemHighlightListener(CListGridView listgridview) {
        listView = listgridview;
        // Zero is fully transparent; no view has been highlighted yet, so nothing needs restoring.
        defaultColor = 0x0;
        selectedView = null;
    }

    public void onItemSelected(AdapterView adapterview, View view, int i, long l) {
        try {
            if (selectedView != null) {
                selectedView.setBackgroundColor(defaultColor);
            }
            // From the first selection on, the saved colour is listcolor1, so that is what
            // deselected views are set back to.
            defaultColor = listView.getResources().getColor(R.color.listcolor1);
            selectedView = view;
            // Any exception here, such as one from a null view, is swallowed.
            view.setBackgroundColor(view.getResources().getColor(R.color.listcolor_press));
        } catch (Exception e) {
        }
    }

    public void onNothingSelected(AdapterView adapterview) {
        if (selectedView != null)
            selectedView.setBackgroundColor(defaultColor);
    }
}
