/*
 * Background task that gets one bitmap for ImageLoader and puts it into an ImageView.
 * doInBackground reads six positional arguments and picks a source by mode: a local file, a
 * MediaStore thumbnail, or a download saved under a hashed name in app-private storage, which is
 * then decoded and optionally scaled. onPostExecute caches the result, starts queued downloads,
 * falls back to the fail drawable when nothing was decoded, and sets the image only if this task
 * still owns the view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.RejectedExecutionException;

import www.ml43jianfei.client1088793.R;

final class ImageDownloadTask2 extends AsyncTask {
  /**
   * Set in decodeBitmap and rewritten for mode 1; cancelPotentialDownload compares it with a new
   * request's URL, and onPostExecute uses it as the cache key.
   */
  String url;

  /**
   * Weak so a pending download does not keep the view alive; a cleared reference makes
   * getDownloaderTask return null, so the bitmap is not applied.
   */
  private final WeakReference imageViewRef;
  protected final Object doInBackground(Object[] params){
    return decodeBitmap(params);
  }
  protected final void onPostExecute(Object obj) {
    Bitmap bitmap = (Bitmap) obj;
    if (isCancelled()) {
        bitmap = null;
    }
    if (bitmap != null) {
      // Mode 4 results are not kept in the memory cache, and display also skips the cache lookup
      // for mode 4.
      if (mode != 4) {
        synchronized (this.loader.memoryCache) {
          this.loader.memoryCache.put(url, bitmap);
        }
      }
      int i = 0;
      // Drains the loader's queue of rejected downloads: a task that has not started is executed
      // and removed, so i stays put while the next entry slides in; started or finished tasks are
      // skipped, and the first exception ends the loop.
      while (i < this.loader.pendingTasks.size()) {
        PendingDownload pd = (PendingDownload) this.loader.pendingTasks.get(i);
        try {
          if ((pd.task.getStatus() != AsyncTask.Status.RUNNING) && (pd.task.getStatus() != AsyncTask.Status.FINISHED)) {
            pd.task.execute(new Object[] { pd.context, pd.url, pd.e, pd.width, pd.height, pd.mode });
            this.loader.pendingTasks.remove(i);
          } else {
            i++;
          }
        } catch (RejectedExecutionException e) {
          e.printStackTrace();
          break;
        }catch (IllegalStateException e) {
          e.printStackTrace();
          break;
        }catch (Exception e) {
          e.printStackTrace();
          break;
        }
      }
    } else {
      AddressApi.log("ImageDownload ERROR", "bitmap = null");
      AddressApi.log("ImageDownload ERROR", "bitmapURL =" + url);
      try {
        bitmap = ((BitmapDrawable) this.loader.context.getResources().getDrawable(R.drawable.fail)).getBitmap();
      }catch (OutOfMemoryError e) {
        
      }
    }
    
    if (imageViewRef != null) {
      ImageView imageView = (ImageView)imageViewRef.get();
      ImageDownloadTask2 currentTask = ImageLoader.getDownloaderTask(imageView);
      // Only the task whose TaskDrawable the view still holds may set the image, so a view reused
      // for another URL keeps its newer request.
      if (this == currentTask) {
          imageView.setImageBitmap(bitmap);
      }
    }    
  }
  
  private ImageLoader loader;

  public ImageDownloadTask2(ImageLoader loader,ImageView imageView) {
    this.loader = loader;
    imageViewRef = new WeakReference(imageView);
  }

  private int mode;

  private Bitmap decodeBitmap(Object[] params) {
    BitmapFactory.Options opts = new BitmapFactory.Options();    
    opts.inDither = false;
    opts.inPreferredConfig = Bitmap.Config.RGB_565;
    // 参数从左到右分别为: 上下文环境（为了图片本地化）, 图片网络地址，自定义参数,默认宽度，默认高度，处理模式
    Context context = (Context) params[0];
    url = (String) params[1];
    String eMessage = (String) params[2];

    int width = 0, height = 0;
    if (params.length > 2) {
      width = (Integer) params[3];
    }

    if (params.length > 3) {
      height = (Integer) params[4];
    }
    mode = (Integer) params[5];

    // URLs that do not contain img.sample.example and have a mode below 4 are forced to mode 2 and
    // decoded at original size; modes 4 to 6 stay as given.
    if ((url.indexOf("img.sample.example") < 0)&&(mode<4)) {
      mode = 2;
    }
    if (url.equals("")) {
      return null;
    }
    // Mode 1 fetches through the server's imagedown handler, passing the original URL as p and the
    // custom parameter as e.
    if(mode==1){
        String tempHead = AppConfig.getServerUrl(context, "");
        url = tempHead+"/utility/imagedown.ashx?p="+url+"&e="+eMessage;
    }
    Bitmap bitmap = null;
    try {
      // 从远程url下载图片
      String UrlMD5FileName = "ZHUI_ICONCACHE_" + DensityUtil.md5(url);
      // Modes 6, 5 and 4 need no download: 6 decodes url as a file path, and 4 and 5 parse url as
      // a MediaStore image id and return its mini thumbnail.
      switch (mode){
          case 6:
            return BitmapFactory.decodeFile(url);
          case 5:
          case 4:
            // 从内容提供者获取缩略图
            return MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), Long.parseLong(url), MediaStore.Images.Thumbnails.MINI_KIND, opts);
          default:
            break;
      }
      if(context==null){
           AddressApi.log("ImageDownload ERROR", "UrlMD5FileName = "+UrlMD5FileName);
           AddressApi.log("ImageDownload ERROR", "context = null" );
      }
      FileOutputStream foutput = context.openFileOutput(UrlMD5FileName, Context.MODE_PRIVATE);
      boolean success = true;
      try {
        NetClient.downloadImageStream(context, url, foutput);
      } catch (Exception e) {
          success = false;
          // After the first failure up to three more attempts are made, each reopening the file;
          // the first success stops the loop.
          for(int trys = 0; trys < 3; trys++)
          {
              try
              {
                  AddressApi.log("ImageDownload ERROR", "retry");
                  AddressApi.log("ImageDownload ERROR", "retry imageUrl = " + url );
                  foutput.close();
                  foutput = context.openFileOutput(UrlMD5FileName, Context.MODE_PRIVATE);
                  NetClient.downloadImageStream(context, url, foutput);
                  success = true;
                  break;
              }
              catch(Exception ex)
              {
              }
          }          
      }
      foutput.close();
      // A download that never succeeded has its partial file deleted, so the decodes below find
      // nothing and return null.
      if (!success) {
        context.deleteFile(UrlMD5FileName);
      }
      // Any other mode, such as 3, downloads the file but decodes nothing and returns null.
      switch (mode) {
      case 0:// 内部存储-按比例改变图片大小
    	  bitmap = BitmapFactory.decodeFile(context.getFileStreamPath(UrlMD5FileName).getAbsolutePath(), opts);
          // A zero dimension follows the bitmap's aspect ratio, and two zeros keep its own size.
          // Example: a 400x200 image with width 0 and height 100 gives width 400*100/200 = 200, so
          // it is scaled to 200x100.
          if ((bitmap != null) && ((width == 0) || (height == 0))) {
              if (width == 0) {
                if (height > 0)
                  width = bitmap.getWidth() * height / bitmap.getHeight();
                else {
                  width = bitmap.getWidth();
                }
              }
              if (height == 0) {
                if (width > 0)
                  height = bitmap.getHeight() * width / bitmap.getWidth();
                else {
                  height = bitmap.getHeight();
                }
              }
              try {
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
              }catch (OutOfMemoryError e1) {
                  bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
              }
            }
          break;
      case 1:// 经服务器下载-按dp尺寸缩放图片
    	  bitmap = BitmapFactory.decodeFile(context.getFileStreamPath(UrlMD5FileName).getAbsolutePath(), opts);
    	  if (bitmap != null) {
              // A zero requested size falls back to the bitmap's pixel size; each value goes
              // through DensityUtil.dipToPx, and the matrix scales by the ratio of that result to
              // the current size.
              int dpWidth = width == 0 ? bitmap.getWidth() : width;
              int dpHeight = height == 0 ? bitmap.getHeight() : height;
              int pxWidth = DensityUtil.dipToPx(context, dpWidth);
              int pxHeight = DensityUtil.dipToPx(context, dpHeight);
              Matrix matrix = new Matrix();
              matrix.postScale((float) pxWidth / bitmap.getWidth(), (float) pxHeight / bitmap.getHeight());
              try {
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
              } catch (OutOfMemoryError e1) {
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
              }
    	  }
    	  break;
      case 2:// 内部存储-原始图片
    	  bitmap = BitmapFactory.decodeFile(context.getFileStreamPath(UrlMD5FileName).getAbsolutePath(), opts);
    	  break;
      }
    } catch (OutOfMemoryError e) {
      
    }catch (Exception e) {
      AddressApi.log("ImageDownload ERROR", "imageUrl = " + url );
      e.printStackTrace();
    }
    return bitmap;
  }
}
