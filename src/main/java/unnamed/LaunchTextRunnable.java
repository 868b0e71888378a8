/*
 * Sets the launchtxt view of the StartupLoader's activity to the loadicon string, followed by the
 * icon name in double quotes and three dots.
 */
package unnamed;

import android.widget.TextView;

import www.ml43jianfei.client1088793.R;

final class LaunchTextRunnable
    implements Runnable
{
  private String iconName;
  private StartupLoader host;

  LaunchTextRunnable(StartupLoader value, String name)
  {
    host = value;
    iconName = name;
  }

  public final void run()
  {
    TextView launchText = (TextView)host.activity.findViewById(R.id.launchtxt);
    launchText.setText(host.activity.getString(R.string.loadicon) + "\"" + iconName + "\"" + "...");
  }
}
