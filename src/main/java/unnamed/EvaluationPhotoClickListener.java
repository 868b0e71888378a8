/*
 * Opens the photo picker for the evaluation when at least one album is known, or posts a warning
 * to the main handler when there are none.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.view.WeShopEvaluationView;

final public class EvaluationPhotoClickListener implements View.OnClickListener {
   final WeShopEvaluationView evaluationView;

   public EvaluationPhotoClickListener(WeShopEvaluationView view) {
      this.evaluationView = view;
   }

   @Override
   final public void onClick(View view) {
      if(WeShopEvaluationView.getAlbums(this.evaluationView).size() > 0) {
         // The picker gets the first album as cover, action type 200007 and the pictures already
         // selected; PhotoPickResultHandler matches its result by request code 60234.
         Intent intent = new Intent(WeShopEvaluationView.getActivity(this.evaluationView), BaseActivity.class);
         ActionItem actionItem = new ActionItem();
         actionItem.actionType = 200007;
         intent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.getAlbums(this.evaluationView).get(0));
         intent.putExtra("ActionItem", actionItem);
         intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedImages(this.evaluationView));
         WeShopEvaluationView.getActivity(this.evaluationView).startActivityForResult(intent, 60234);
      } else {
         WeShopEvaluationView.getMainHandler(this.evaluationView).post(new ShowPhotoLimitWarning(this));
      }
   }
}
