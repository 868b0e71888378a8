/*
 * Animates the drawer by splitting a total shift into fixed steps. doInBackground gets Integer max
 * and step values and publishes one update per step, 16 ms apart. onProgressUpdate moves the
 * drawer by each step and trims the last one. The activity is locked in onPreExecute and unlocked
 * in onPostExecute.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;
import android.os.SystemClock;

import www.ml43jianfei.client1088793.BaseActivity;

/* 分步发布位移量的动画任务 */
public final class ProgressTask extends AsyncTask {

    private BaseActivity activity;

    public ProgressTask(BaseActivity act) {
        super();
        activity = act;
    }

    @Override
    protected final void onPreExecute() {
        BaseActivity.setLocked(activity, true);

        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);

        super.onPreExecute();
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        Integer[] param;
        param = (Integer[]) params;
        int max, step;
        max = param[0];
        step = param[1];
        // The count rounds up: max 100 with step 30 gives 4 updates, and a step of 0 throws
        // ArithmeticException.
        int countcount = max / Math.abs(step);
        if ((max % Math.abs(step)) != 0)
            countcount++;

        for (int index = 0; index < countcount; index++) {
            publishProgress(new Integer[]{param[0], param[1], index + 1});
            SystemClock.sleep(16);
        }

        return null;
    }

    @Override
    protected final void onProgressUpdate(Object[] param) {
        int amovestep;
        int moveleft;

        amovestep = Math.abs((Integer) param[1]) * (Integer) param[2];

        moveleft = (Integer) param[0] - amovestep;
        // With max 100 and step 30 the moves are 30, 30, 30 and then 30 - 20 = 10, which sum to
        // 100; a negative step gives the same sizes negated.
        if ((Integer) param[1] < 0) {
            amovestep = (moveleft > 0) ? (Integer) param[1] : -(Math.abs((Integer) param[1])
                    - Math.abs(moveleft));
        } else {
            amovestep = (moveleft > 0) ? (Integer) param[1] : Math.abs((Integer) param[1])
                    - Math.abs(moveleft);
        }

        BaseActivity.shiftDrawer(activity, amovestep);
    }

    @Override
    protected final void onPostExecute(Object para) {
        Void param;
        param = (Void) para;
        BaseActivity.setLocked(activity, false);

        super.onPostExecute(param);
    }
}
