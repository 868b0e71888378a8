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
   * Stores the menu in the view. The link item is enabled only while the page shows a link.
   */
  public void prepareMenu(Menu paramMenu) {
    ContentShowView.setMenu(this.contentView, paramMenu);
    this.contentView.setMenuItemEnabled(ContentShowView.getLinkUrl(this.contentView) != null);
  }
}
