/*
 * WebView client for the image viewer that reports load errors in a long toast; page completion
 * goes only to the default handling.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import www.ml43jianfei.client1088793.ImageViewerActivity;
import www.ml43jianfei.client1088793.R;

public final class ImageWebViewClient extends WebViewClient
{
  private ImageViewerActivity activity;

  public ImageWebViewClient(ImageViewerActivity paramImageViewerActivity)
  {
    this.activity = paramImageViewerActivity;
  }

  /**
   * The error code and failing URL are not used; only the description reaches the user.
   */
  @Override
  public final void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2)
  {
    // The text is the error description after the app's "wrong" string.
    Toast.makeText(this.activity, this.activity.getString(R.string.wrong) + ": " + paramString1, Toast.LENGTH_LONG).show();
  }

  @Override
  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    super.onPageFinished(paramWebView, paramString);
  }
}
