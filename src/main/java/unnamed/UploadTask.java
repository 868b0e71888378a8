/*
 * Uploads one evaluation picture in the background and tracks it on the adapter item at a fixed
 * position. The constructor clears that item's failed flag and progress. The background step posts
 * the image as multipart data and adds the parsed reply to the view's extra list. onPostExecute
 * then sets progress to 100. NetClient receives the main handler, the adapter and the item along
 * with the file.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.view.WeShopEvaluationView;

public final class UploadTask extends AsyncTask
{
  final WeShopEvaluationView evaluationView;
  int position;

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return uploadImage();
  }

  public UploadTask(WeShopEvaluationView paramWeShopEvaluationView, int paramInt)
  {
    this.evaluationView = paramWeShopEvaluationView;
    this.position = paramInt;
    // The constructor changes the adapter and calls notifyDataSetChanged, so it must be created on
    // the UI thread, as the click handler does.
    WeShopEvaluationView.getUploadData(paramWeShopEvaluationView).getItemAt(this.position).failed = 0;
    WeShopEvaluationView.getUploadData(paramWeShopEvaluationView).getItemAt(this.position).progress = 0;
    WeShopEvaluationView.getUploadData(paramWeShopEvaluationView).notifyDataSetChanged();
  }

  protected final void onPostExecute(Object paramObject)
  {
    WeShopEvaluationView.getUploadData(this.evaluationView).getItemAt(this.position).progress = 100;
    WeShopEvaluationView.getUploadData(this.evaluationView).notifyDataSetChanged();
  }

  private PicIdListHolder uploadImage()
  {
    PicIdListHolder localPicIdListHolder = null;
    try
    {
      byte[] arrayOfByte = null;
      // Only type 1 items are read from disk and converted to bytes; for any other type the file
      // bytes stay null.
      if (1 == WeShopEvaluationView.getUploadData(this.evaluationView).getItemAt(this.position).type)
      {
        Bitmap localBitmap = BitmapFactory.decodeFile(WeShopEvaluationView.getImagePath(this.evaluationView, WeShopEvaluationView.getUploadData(this.evaluationView).getItemAt(this.position).id));
        arrayOfByte = DensityUtil.bitmapToBytes(localBitmap, false);
      }
      // Every upload is named Camera.jpg with type image/jpeg, and the item id, as a string, is
      // the third argument.
      UploadFile localUploadFile = new UploadFile("Camera.jpg", arrayOfByte, WeShopEvaluationView.getUploadData(this.evaluationView).getItemAt(this.position).id + "", "image/jpeg");
      BaseActivity localBaseActivity = WeShopEvaluationView.getActivity(this.evaluationView);
      UploadFile[] arrayOfUploadFile = new UploadFile[1];
      arrayOfUploadFile[0] = localUploadFile;
      Handler localHandler = WeShopEvaluationView.getMainHandler(this.evaluationView);
      EvaluationAdapter localEvaluationAdapter = WeShopEvaluationView.getUploadData(this.evaluationView);
      AlbumItem localAlbumItem = WeShopEvaluationView.getUploadData(this.evaluationView).getItemAt(this.position);
      String url = "http://www.appserver.example/api/PicUpload." + AppConfig.pageExtension;
      String params = "itemId=0&picType=2" + AppConfig.getCommonParams(localBaseActivity);
      localPicIdListHolder = new PicIdListHolder(NetClient.postMultipartWithProgress(localBaseActivity, url, params, arrayOfUploadFile, localHandler, localEvaluationAdapter, localAlbumItem));
      // The reply is added to the view's extra list only when the post completes without an
      // exception.
      WeShopEvaluationView.getExtraList(this.evaluationView).add(localPicIdListHolder);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      // Any exception, whether from decoding or from the network, marks the item failed on the
      // main thread, and the method then returns null.
      WeShopEvaluationView.getMainHandler(this.evaluationView).post(new UploadFailureRunnable(this));
    }
    return localPicIdListHolder;
  }
}
