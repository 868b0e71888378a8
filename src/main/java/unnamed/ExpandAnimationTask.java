/*
 * Slides the spec panel in many small offsets. execute takes a distance and a signed step, and the
 * background method splits the distance into steps and publishes each one. onProgressUpdate turns
 * each step into a pixel offset for offsetMoveLayout on the UI thread, and a positive step also
 * bounces back and forth by a tenth of the distance. isLiked is set for the whole run; at the end
 * the param container is hidden if the flag was false, and the flag is then inverted.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;
import android.view.View;

import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

public final class ExpandAnimationTask extends AsyncTask
{
  private WeShopDetailPageView detailView;

  ExpandAnimationTask(WeShopDetailPageView paramGoodsDetailPageView)
  {
    this.detailView = paramGoodsDetailPageView;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return animate((Integer[])params);
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    Void localVoid = (Void)result;
    // A false flag means this run closed the panel, so the panel is hidden before the flag flips
    // to true.
    if (!WeShopDetailPageView.getFlag(this.detailView).booleanValue())
      WeShopDetailPageView.getParamContainer(this.detailView).setVisibility(View.INVISIBLE);
    WeShopDetailPageView.setFlag(this.detailView, Boolean.valueOf(!WeShopDetailPageView.getFlag(this.detailView).booleanValue()));
    WeShopDetailPageView.setLiked(this.detailView, false);
    super.onPostExecute(localVoid);
  }

  @Override
  protected final void onProgressUpdate(Object[] params)
  {
    Integer[] arrayOfInteger = (Integer[])params;
    // i is how far the steps so far have moved, and j is what remains of the distance after this
    // step.
    int i = Math.abs(arrayOfInteger[1].intValue()) * arrayOfInteger[2].intValue();
    int j = arrayOfInteger[0].intValue() - i;
    int k;
    // When j is zero or less, the last step is cut to the remainder. Example: distance 100 with
    // step 15 moves 15 on steps 1 to 6; step 7 finds j = -5 and moves 15 - 5 = 10, for a total of
    // 100.
    if (arrayOfInteger[1].intValue() < 0)
    {
      if (j > 0)
        k = arrayOfInteger[1].intValue();
      else
        k = -(Math.abs(arrayOfInteger[1].intValue()) - Math.abs(j));
    }
    else
    {
      if (j > 0)
        k = arrayOfInteger[1].intValue();
      else
        k = Math.abs(arrayOfInteger[1].intValue()) - Math.abs(j);
    }
    WeShopDetailPageView.offsetMoveLayout(this.detailView, k);
  }

  @Override
  protected final void onPreExecute()
  {
    WeShopDetailPageView.setLiked(this.detailView, true);
    Process.setThreadPriority(-19);
    super.onPreExecute();
  }

  // Moves by the given step until the distance is covered; when opening, bounces by a tenth of it
  private Void animate(Integer[] arrayOfInteger)
  {
    if (arrayOfInteger.length == 2)
    {
      // The step count is the distance divided by the step, rounded up; for example, 100 / 15
      // gives 7.
      int j = arrayOfInteger[0].intValue() / Math.abs(arrayOfInteger[1].intValue());
      if (arrayOfInteger[0].intValue() % Math.abs(arrayOfInteger[1].intValue()) != 0)
        j++;
      for (int i = 0; i < j; i++)
      {
        publishProgress(new Integer[] { arrayOfInteger[0], arrayOfInteger[1], Integer.valueOf(i + 1) });
        try
        {
          // A short pause between published steps spreads the slide over time.
          Thread.sleep(2L);
        }
        catch (InterruptedException localInterruptedException2)
        {
          localInterruptedException2.printStackTrace();
        }
      }
      // Only a positive step, the opening direction, bounces.
      if (arrayOfInteger[1].intValue() > 0)
      {
        // Example: distance 100 and step 15 give k = 10 and a sub-step of 15 / 4 = 3, so there are
        // 4 sub-steps. They move -3, -3, -3, -1 and then the same amounts forward, so the bounce
        // ends where it began.
        int k = 10 * arrayOfInteger[0].intValue() / 100;
        int i = k / Math.abs(arrayOfInteger[1].intValue() / 4);
        if (k % Math.abs(arrayOfInteger[1].intValue() / 4) != 0)
          i++;
        for (int m = 0; m < i; m++)
        {
          publishProgress(new Integer[] { Integer.valueOf(k), Integer.valueOf(-arrayOfInteger[1].intValue() / 4), Integer.valueOf(m + 1) });
          try
          {
            Thread.sleep(20L);
          }
          catch (InterruptedException localInterruptedException1)
          {
            localInterruptedException1.printStackTrace();
          }
        }
        for (int n = 0; n < i; n++)
        {
          publishProgress(new Integer[] { Integer.valueOf(k), Integer.valueOf(arrayOfInteger[1].intValue() / 4), Integer.valueOf(n + 1) });
          try
          {
            Thread.sleep(10L);
          }
          catch (InterruptedException localInterruptedException)
          {
            localInterruptedException.printStackTrace();
          }
        }
      }
    }
    return null;
  }

}
