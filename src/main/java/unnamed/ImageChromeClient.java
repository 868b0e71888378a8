/*
 * Chrome client that passes the WebView's page load progress on to the image viewer activity's
 * window progress.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import www.ml43jianfei.client1088793.ImageViewerActivity;

public final class ImageChromeClient extends WebChromeClient
{
  private ImageViewerActivity activity;

  public ImageChromeClient(ImageViewerActivity paramImageViewerActivity)
  {
    this.activity = paramImageViewerActivity;
  }

  @Override
  public final void onProgressChanged(WebView paramWebView, int paramInt)
  {
    // WebView reports 0 to 100, while window progress runs from 0 to 10000, so 45 becomes 4500.
    this.activity.setProgress(paramInt * 100);
  }
}
