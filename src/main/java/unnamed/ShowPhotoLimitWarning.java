/*
 * Posted to the main handler when the evaluation view has no albums; shows the warnstring13
 * message through the evaluation view.
 */
package unnamed;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopEvaluationView;

final class ShowPhotoLimitWarning implements Runnable {
   private EvaluationPhotoClickListener listener;

   ShowPhotoLimitWarning(EvaluationPhotoClickListener listener) {
      this.listener = listener;
   }

   @Override
   final public void run() {
      WeShopEvaluationView.showMessage(this.listener.evaluationView, WeShopEvaluationView.getActivity(this.listener.evaluationView), WeShopEvaluationView.getActivity(this.listener.evaluationView).getString(R.string.warnstring13));
   }
}
