/*
 * Downloads one image to external storage in the background. The constructor builds the save path
 * from the URL's file name and shows a toast saying whether saving can start. doInBackground
 * fetches the image through NetClient.downloadToFile. onPostExecute shows the returned result in a
 * toast when the download ended without an exception.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

import www.ml43jianfei.client1088793.R;

public final class ImageDownloadTask extends AsyncTask
{
  private String url;
  private Context context;
  private String savePath;
  /**
   * Holds what downloadToFile returns, shown in the success toast.
   */
  private String result;
  /**
   * Set only after downloadToFile returns without throwing; onPostExecute checks this field, not
   * the value passed to it.
   */
  private boolean saved = false;

  public ImageDownloadTask(Context paramContext, String paramString)
  {
    this.context = paramContext;
    this.url = paramString;
    // When storage is not "mounted", savePath stays null and only the error toast is shown.
    if (Environment.getExternalStorageState().equals("mounted")) {
      new File("/sdcard/Downlaods/").mkdirs();
      this.savePath = ("/sdcard/Downlaods/" + DensityUtil.getFileName(paramString));
      Toast.makeText(paramContext, paramContext.getString(R.string.ready2save), Toast.LENGTH_LONG).show();
    } else {
      Toast.makeText(paramContext, paramContext.getString(R.string.errorstring8), Toast.LENGTH_LONG).show();
    }
  }

  @Override
  protected final Object doInBackground(Object[] params) {
    try {
      // The image URL follows "U=" as given, and the common parameters follow it directly.
      this.result = NetClient.downloadToFile(this.context, "http://apiimg.service.example/utility/ImageShow.ashx?ShowOrg=1&U=" + this.url + AppConfig.getCommonParams(context), this.savePath);
      this.saved = true;
    } catch (Exception localException) {
      localException.printStackTrace();
    }
    return this.saved;
  }

  @Override
  protected final void onPostExecute(Object paramObject) {
    if (this.saved) {
      Toast.makeText(this.context, this.context.getString(R.string.messagestring3) + "：" + this.result, Toast.LENGTH_LONG).show();
    }
    super.onPostExecute(paramObject);
  }
}
