/*
 * Runs on the main handler after a successful submission: shows a success toast, sets result code
 * 60235 on the activity and finishes it.
 */
package unnamed;

import android.widget.Toast;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopEvaluationView;

final class SubmitSuccessRunnable implements Runnable {
   private EvaluationSubmitTask submitTask;

   SubmitSuccessRunnable(EvaluationSubmitTask submitTask) {
      this.submitTask = submitTask;
   }

   @Override
   final public void run() {
      Toast.makeText(WeShopEvaluationView.getActivity(this.submitTask.listener.evaluationView), R.string.errcode_success, Toast.LENGTH_SHORT).show();
      // The result is set before finish so the calling activity receives 60235.
      WeShopEvaluationView.getActivity(this.submitTask.listener.evaluationView).setResult(60235);
      WeShopEvaluationView.getActivity(this.submitTask.listener.evaluationView).finish();
   }
}
