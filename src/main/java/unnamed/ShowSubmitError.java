/*
 * Posted to the main handler when submitting the evaluation throws; shows the exception's message
 * through the evaluation view.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopEvaluationView;

final class ShowSubmitError implements Runnable {
   private EvaluationSubmitTask submitTask;
   private Exception exception;

   ShowSubmitError(EvaluationSubmitTask submitTask, Exception exception) {
      this.submitTask = submitTask;
      this.exception = exception;
   }

   @Override
   final public void run() {
      WeShopEvaluationView.showMessage(this.submitTask.listener.evaluationView, WeShopEvaluationView.getActivity(this.submitTask.listener.evaluationView), this.exception.getMessage());
   }
}
