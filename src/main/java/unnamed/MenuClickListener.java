/*
 * Forwards any click on the view it is attached to to the menu bar's onMenuClick.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.BaseMenuBar;

public final class MenuClickListener implements View.OnClickListener {

    private BaseMenuBar menuBar;

    public MenuClickListener (BaseMenuBar menuBar)
    {
        this.menuBar = menuBar;
    }

    @Override
    public final void onClick(View v) {
        menuBar.onMenuClick();
    }
}
