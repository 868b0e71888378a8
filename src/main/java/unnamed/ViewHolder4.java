/*
 * Holds the four child views of a picture cell so that EvaluationAdapter can reuse recycled rows
 * without repeating the lookups.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder4
{
  public ImageView avatar;
  public TextView progress;
  public View mock;
  public ImageView failIcon;

  ViewHolder4(EvaluationAdapter paramEvaluationAdapter)
  {
  }
}
