package unnamed;

import android.view.Menu;

import www.ml43jianfei.client1088793.view.ContentShowView;

public class MenuPreparer
{
  public final ContentShowView contentView;

  public MenuPreparer(ContentShowView paramContentShowView)
  {
    this.contentView = paramContentShowView;
  }

  /**
   * Stores the menu in the view. Items are enabled only while some text is selected, and
   * getSelectedText must not return null.
   */
  public void prepareMenu(Menu paramMenu) {
    ContentShowView.setMenu(this.contentView, paramMenu);
    this.contentView.setMenuItemEnabled(!ContentShowView.getSelectedText(this.contentView).equals(""));
  }
}
