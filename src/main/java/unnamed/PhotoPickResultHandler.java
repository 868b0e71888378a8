/*
 * Handles the photo picker's result for the evaluation view, matched by request code 60234 and
 * result code 50000. It stores the returned selection; with more than one image it swaps the
 * single select image for an upload grid backed by a new EvaluationAdapter, moves the publish
 * button below it, and starts an upload for each item not yet at 100 progress.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopEvaluationView;

public final class PhotoPickResultHandler implements ActivityResultHandler {
   private WeShopEvaluationView evaluationView;

   public PhotoPickResultHandler(WeShopEvaluationView evaluationView) {
      this.evaluationView = evaluationView;
   }

   @Override
   final public void onResult(int requestCode, int resultCode, Intent data) {
      if(requestCode == 60234 && resultCode == 50000) {
         ArrayList selectedPics = data.getParcelableArrayListExtra("SelectedPics");
         // With no list in the result, the previous selection is kept and the layout below is
         // rebuilt from it.
         if(selectedPics != null) {
            WeShopEvaluationView.setSelectedImages(this.evaluationView, selectedPics);
         }

         if(WeShopEvaluationView.getSelectedImages(this.evaluationView).size() > 1) {
            WeShopEvaluationView.getSelectImage(this.evaluationView).setVisibility(View.GONE);
            WeShopEvaluationView.getUploadGrid(this.evaluationView).setVisibility(View.VISIBLE);
            WeShopEvaluationView.setUploadData(this.evaluationView, new EvaluationAdapter(this.evaluationView, WeShopEvaluationView.getSelectedImages(this.evaluationView)));
            WeShopEvaluationView.getUploadGrid(this.evaluationView).setAdapter(WeShopEvaluationView.getUploadData(this.evaluationView));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)WeShopEvaluationView.getPublishButton(this.evaluationView).getLayoutParams();
            // The publish button goes under the grid.
            layoutParams.addRule(RelativeLayout.BELOW, R.id.gvUpload);
            WeShopEvaluationView.getPublishButton(this.evaluationView).setLayoutParams(layoutParams);

            // The loop runs to the adapter count minus one, so with 4 grid items it covers indexes
            // 0 to 2.
            for(int i = 0; i < WeShopEvaluationView.getUploadData(this.evaluationView).getCount() - 1; ++i) {
               // An item at 100 is treated as uploaded and skipped.
               if(WeShopEvaluationView.getUploadData(this.evaluationView).getItemAt(i).progress != 100) {
                  UploadTask task = new UploadTask(this.evaluationView, i);
                  if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                     // Each task gets its own pool; shutdown right after submitting lets that task
                     // finish and then lets the pool's threads end.
                     ThreadPoolExecutor pool = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                     task.executeOnExecutor(pool, new Void[0]);
                     pool.shutdown();
                  } else {
                     task.execute(new Void[0]);
                  }
               }
            }
         } else {
            // With one image or none, the single select image is shown, the grid hidden, and no
            // upload starts here.
            WeShopEvaluationView.getSelectImage(this.evaluationView).setVisibility(View.VISIBLE);
            WeShopEvaluationView.getUploadGrid(this.evaluationView).setVisibility(View.GONE);
         }
      }

   }
}
