package unnamed;

import www.ml43jianfei.client1088793.main;

final class ShowLaunchOverlayRunnable
    implements Runnable
{
  private StartupLoader host;

  ShowLaunchOverlayRunnable(StartupLoader value)
  {
    host = value;
  }

  public final void run()
  {
    
    main.getOverlayView(host.activity).setBackgroundColor(main.getLoadData(host.activity).advInfo.backgroundColor);
    main.getOverlayView(host.activity).setVisibility(0);
    main.getHandler(host.activity).postDelayed(main.getHideOverlayRunnable(host.activity), main.getLoadData(host.activity).advInfo.duration);
	    
  }
}
