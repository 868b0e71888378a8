/*
 * Posted to the main handler when the server reports a failed submission; shows its status message
 * through the evaluation view.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopEvaluationView;

final class ShowSubmitResult implements Runnable {
   private EvaluationSubmitTask submitTask;
   private StatusInfo result;

   ShowSubmitResult(EvaluationSubmitTask submitTask, StatusInfo result) {
      this.submitTask = submitTask;
      this.result = result;
   }

   @Override
   final public void run() {
      WeShopEvaluationView.showMessage(this.submitTask.listener.evaluationView, WeShopEvaluationView.getActivity(this.submitTask.listener.evaluationView), this.result.message);
   }
}
