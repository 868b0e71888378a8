/*
 * Click handler on the image dialog that opens ImageViewerActivity for the same source and then
 * closes the dialog activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import www.ml43jianfei.client1088793.ImageViewDialogActivity;
import www.ml43jianfei.client1088793.ImageViewerActivity;

public final class ImageDetailClickListener
  implements View.OnClickListener
{
  private ImageViewDialogActivity activity;

  public ImageDetailClickListener(ImageViewDialogActivity paramImageViewDialogActivity)
  {
    this.activity = paramImageViewDialogActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.activity, ImageViewerActivity.class);
    // The dialog's source id, read through its static getter, is passed on under "SourceID".
    localIntent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(this.activity));
    this.activity.startActivity(localIntent);
    // Finishing after the start leaves the viewer in place of the dialog on the back stack.
    this.activity.finish();
  }
}
