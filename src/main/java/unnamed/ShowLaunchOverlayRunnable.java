/*
 * Makes the main activity's overlay visible with the advInfo background colour. It then posts the
 * hide-overlay runnable to the handler, to run after advInfo.duration milliseconds; tapping the
 * icon removes that pending hide.
 */
package unnamed;

import android.view.View;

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
    main.getOverlayView(host.activity).setVisibility(View.VISIBLE);
    main.getHandler(host.activity).postDelayed(main.getHideOverlayRunnable(host.activity), main.getLoadData(host.activity).advInfo.duration);
	    
  }
}
