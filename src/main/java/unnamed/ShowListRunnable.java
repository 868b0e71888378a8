/*
 * Opens an ActionGroup on the StartupLoader's activity. With several items, it opens the first
 * with an InnerItem over a new group sharing the same item list. A single item opens alone, and an
 * empty list does nothing.
 */
package unnamed;

final class ShowListRunnable
    implements Runnable
{
  private ActionGroup list;
  private StartupLoader host;

  ShowListRunnable(StartupLoader s, ActionGroup list)
  {
    host = s;
    this.list = list;
  }

  public final void run()
  {
	    if (list.items.size() > 1)
	    {
	      ActionGroup group = new ActionGroup();
	      group.items = list.items;
	      
	      InnerItem item = new InnerItem(true, group, null);
	      ItemOpener.launch(host.activity, list.items.get(0), item);
	    } else
	    {
	      if (list.items.size() == 1)
	      {
	        ItemOpener.launch(host.activity, list.items.get(0), null);
	      }
	    }
	}
}
