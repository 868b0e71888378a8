/*
 * Holds an ActionItem2 together with the view showing it and its position. The constructor leaves
 * children unset, so it starts as null.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class ActionItemHolder {

    public ActionItem2 item;

    public View view;

    public int position;

    public ArrayList children;

    public ActionItemHolder(ActionItem2 item, View view, int position) {
        this.item = item;
        this.view = view;
        this.position = position;
    }
}
