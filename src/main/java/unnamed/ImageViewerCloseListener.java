/*
 * Click handler that closes the image viewer by finishing its activity whenever its view is
 * clicked.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.ImageViewerActivity;

public final class ImageViewerCloseListener
  implements View.OnClickListener
{
  private ImageViewerActivity activity;

  public ImageViewerCloseListener(ImageViewerActivity paramImageViewerActivity)
  {
    this.activity = paramImageViewerActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
