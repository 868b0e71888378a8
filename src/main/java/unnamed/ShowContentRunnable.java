/*
 * Opens one ActionItem on the StartupLoader's activity through ItemOpener.launch, with no inner
 * item.
 */
package unnamed;

final class ShowContentRunnable
    implements Runnable
{
  private ActionItem item;
  private StartupLoader host;

  ShowContentRunnable(StartupLoader s, ActionItem item)
  {
    host = s;
    this.item = item;
  }

  public final void run()
  {
	  ItemOpener.launch(host.activity, item, null);
  }
}
