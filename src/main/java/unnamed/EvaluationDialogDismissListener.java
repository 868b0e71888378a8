/*
 * Dialog button listener that only dismisses its dialog; the evaluation view passed in is not
 * stored.
 */
package unnamed;

import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.WeShopEvaluationView;

public final class EvaluationDialogDismissListener implements DialogInterface.OnClickListener {
   public EvaluationDialogDismissListener(WeShopEvaluationView view) {
   }

   @Override
   final public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
