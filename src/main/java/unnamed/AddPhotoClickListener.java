package unnamed;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.view.WeShopEvaluationView;

final class AddPhotoClickListener
  implements View.OnClickListener
{
  private EvaluationAdapter adapter;

  AddPhotoClickListener(EvaluationAdapter paramEvaluationAdapter)
  {
    this.adapter = paramEvaluationAdapter;
  }

  /**
   * Opens BaseActivity with action type 200007, the first cover info and the current selection.
   * The result returns under request code 60234. The cover info list must not be empty.
   */
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(WeShopEvaluationView.getActivity(this.adapter.evaluationView), BaseActivity.class);
    ActionItem localActionItem = new ActionItem();
    localActionItem.actionType = 200007;
    localIntent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.getAlbums(this.adapter.evaluationView).get(0));
    localIntent.putExtra("ActionItem", localActionItem);
    localIntent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedImages(this.adapter.evaluationView));
    WeShopEvaluationView.getActivity(this.adapter.evaluationView).startActivityForResult(localIntent, 60234);
  }
}
