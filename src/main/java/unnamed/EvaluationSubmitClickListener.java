package unnamed;

import android.view.View;
import android.widget.Toast;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopEvaluationView;

final public class EvaluationSubmitClickListener implements View.OnClickListener {
   final WeShopEvaluationView evaluationView;

   public EvaluationSubmitClickListener(WeShopEvaluationView view) {
      this.evaluationView = view;
   }

   @Override
   final public void onClick(View view) {
      // The keyboard is hidden before any toast or request.
      WeShopEvaluationView.getInputMethodManager(this.evaluationView).hideSoftInputFromWindow(WeShopEvaluationView.getInput(this.evaluationView).getWindowToken(), 0);
      // Submission is blocked until every upload has finished.
      if(!WeShopEvaluationView.allUploaded(this.evaluationView)) {
         Toast.makeText(WeShopEvaluationView.getActivity(this.evaluationView), R.string.shopprompt6, Toast.LENGTH_SHORT).show();
      } else {
         String picIds = "";

         // Each uploaded picture appends its id and a comma, so the result ends with a comma. An
         // empty list gives "".
         for(int i = 0; i < WeShopEvaluationView.getExtraList(this.evaluationView).size(); ++i) {
            PicIdListHolder uploaded = (PicIdListHolder) WeShopEvaluationView.getExtraList(this.evaluationView).get(i);
            picIds = picIds + uploaded.picIds.get(0) + ",";
         }

         (new Thread(new EvaluationSubmitTask(this, picIds))).start();
      }

   }
}
