/*
 * Click handler that toggles the image viewer's menuBar on any click of its view, the same action
 * ActivityClickListener performs for BaseActivity.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.ImageViewerActivity;

public final class ImageViewerClickListener
  implements View.OnClickListener
{
  private ImageViewerActivity activity;

  public ImageViewerClickListener(ImageViewerActivity paramImageViewerActivity)
  {
    this.activity = paramImageViewerActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.menuBar.toggle();
  }
}
