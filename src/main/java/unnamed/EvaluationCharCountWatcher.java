/*
 * Updates the remaining-characters label after each edit of the evaluation input, counting down
 * from 140.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopEvaluationView;

public final class EvaluationCharCountWatcher implements TextWatcher {
   private WeShopEvaluationView evaluationView;

   public EvaluationCharCountWatcher(WeShopEvaluationView evaluationView) {
      this.evaluationView = evaluationView;
   }

   @Override
   final public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
   }

   @Override
   final public void onTextChanged(CharSequence cs, int start, int before, int count) {
   }

   @Override
   final public void afterTextChanged(Editable editable) {
      // The count is 140 minus the current length and is not clamped: 25 characters give 115, 150
      // give -10.
      int leftCount = 140 - editable.length();
      String text = WeShopEvaluationView.getActivity(this.evaluationView).getString(R.string.shopleftcount);
      // Every "#" in the shopleftcount string is replaced by the count.
      text = text.replace("#", String.valueOf(leftCount));
      WeShopEvaluationView.getLeftCountText(this.evaluationView).setText(text);
   }
}
