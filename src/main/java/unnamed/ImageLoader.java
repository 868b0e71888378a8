/*
 * Loads bitmaps into ImageViews through three cache levels and background ImageDownloadTask2
 * tasks. display reschedules a 30-second cache clear, then tries getCachedBitmap, which checks an
 * access-ordered memory map, then a static soft-reference map fed by that map's evictions, then
 * the downloaded file. On a miss it tags the view with a TaskDrawable holding the placeholder and
 * a new task, so later calls and the finished task can tell which request owns the view. Rejected
 * tasks wait in pendingTasks until a task finishes with a bitmap.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import www.ml43jianfei.client1088793.R;

//下载图片
@TargetApi(Build.VERSION_CODES.ECLAIR)
public final class ImageLoader {
    /**
     * Static, so it is shared by every ImageLoader; LruBitmapMap moves evicted entries here as
     * soft references.
     */
    static final ConcurrentHashMap softCache = new ConcurrentHashMap(20); // 软引用缓存
    /**
     * Holds PendingDownload entries; only ImageDownloadTask2.onPostExecute starts and removes
     * them.
     */
    ArrayList pendingTasks = new ArrayList(); // 准备队列

    /**
     * Access-ordered and capped at 40 entries by LruBitmapMap.
     */
    final HashMap  memoryCache = new LruBitmapMap(this,20,0.75f,true);      // 一级缓存

    private final Handler handler = new Handler();            // 定时器
    private final Runnable clearCacheTask = new CacheClearTask(this); // 清除缓存
    /**
     * Shared by all loaders on Honeycomb and later; with an unbounded queue the pool stays at its
     * 3 core threads and extra tasks wait.
     */
    private static final ThreadPoolExecutor threadPool = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());

    public Context context;

    public ImageLoader(Context context) {
      this.context = context;
    }

    public final void display(Context context, String imageUrl, ImageView imageView, int width, int height, String e, int mode) {
        display(context, imageUrl, imageView, DensityUtil.toBitmap(DensityUtil.fromDrawable(context.getResources().getDrawable(R.drawable.icon))), width, height, e, mode);
    }

    /**
     * 下载图片
     * @param mode
     *          0 内部存储 按比例改变图片大小
     *          1 经服务器下载 按dp尺寸缩放图片
     *          2 内部存储 原始图片
     *          4 通过内容提供者获取缩略图
     *          5 同4
     *          6 直接解码本地图片文件
     */
    public final void display(Context context, String imageUrl, ImageView imageView, Bitmap bitmap, int width, int height, String e, int mode) {
        // With no URL the view still gets a TaskDrawable with a fresh task that never runs, so an
        // earlier task on this view no longer matches and its result is dropped.
        if (imageUrl == null || imageUrl.equals("")) {
          final ImageDownloadTask2 task = new ImageDownloadTask2(this,imageView);
          imageView.setImageDrawable(new TaskDrawable(bitmap, task));
          return;
        }
        // Removing before posting keeps a single pending clear, so the caches are emptied 30
        // seconds after the most recent display call.
        handler.removeCallbacks(clearCacheTask); // 清除定时器任务
        handler.postDelayed(clearCacheTask, 30000L);
        Bitmap cachedBitmap = null;
        if (mode != 4) {
          cachedBitmap = getCachedBitmap(imageUrl, width, height);
        }
        if (cachedBitmap == null) {
            if (imageUrl == null || imageUrl.equals("")) {
            	imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.fail));
            } else if (cancelPotentialDownload(imageUrl, imageView)) {
            	imageView.setVisibility(View.VISIBLE);
              final ImageDownloadTask2 task = new ImageDownloadTask2(this,imageView);
              PendingDownload pendingDownload = null;
              try {
                // The drawable carries the task so getDownloaderTask can find it; the same six
                // arguments go to execute and into the PendingDownload.
                imageView.setImageDrawable(new TaskDrawable(bitmap, task));
                pendingDownload = new PendingDownload(this,task, context, imageUrl, bitmap, width, height, e, mode);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                  task.executeOnExecutor(threadPool, new Object[] { context, imageUrl, e, width, height, mode });
                } else {
                  task.execute(new Object[] { context, imageUrl, e, width, height, mode });
                }
              } catch (RejectedExecutionException ex) {
            	  pendingTasks.add(pendingDownload);
            	  ex.printStackTrace();
              }catch (OutOfMemoryError  ex) {
            	  pendingTasks.add(pendingDownload);
            	  ex.printStackTrace();
              }
              
            }
          } else {
              // A cache hit still cancels any download for a different URL, and replacing the
              // drawable stops that task from matching the view.
              cancelPotentialDownload(imageUrl, imageView);
              imageView.setImageBitmap(cachedBitmap);
        }
    }

    /**
     * 清除缓存
     */
    public final void clearCache() {
      memoryCache.clear();
      softCache.clear();
    }

    /**
     * 取消重复下载
     * @param url             下载地址
     * @param imageView
     * @return 是否允许下载
     */
    private static boolean cancelPotentialDownload(String url, ImageView imageView) {
      // A task for a different URL is cancelled with interruption; with no task, or after
      // cancelling, the new download is allowed.
      ImageDownloadTask2 task = getDownloaderTask(imageView);
      if (task != null) {
        String str = task.url;
        if (str != null && str.equals(url)) {
          return false;
        } else {
            task.cancel(true);
        }
      } 
      
      return true;
    }

    /**
     * Finds the task attached to the view through its TaskDrawable; null for a null view or any
     * other drawable.
     */
    static ImageDownloadTask2 getDownloaderTask(ImageView imageView) {
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof TaskDrawable) {
                return ((TaskDrawable) drawable).getTask();
            }
        }
        return null;
    }

    /**
     * Looks in memory, then soft references, then the downloaded file; a file hit is stored back
     * into the memory cache.
     */
    private  Bitmap getCachedBitmap(String imageUrl, int width, int height) {
        Bitmap bitmap = null;
        synchronized (this.memoryCache) {
            bitmap = (Bitmap) memoryCache.get(imageUrl);
            if (bitmap != null) {
                return bitmap;
            }
        }

        // 从软引用中获取图片缓存
        final SoftReference softReference = (SoftReference)softCache.get(imageUrl);
        if (softReference != null) {
            bitmap = (Bitmap) softReference.get();
            if (bitmap != null) {
              return bitmap;
            } else {
              // A soft reference whose bitmap was collected is removed so it is not checked again.
              softCache.remove(imageUrl);
            }
          }


        // 从文件中获取图片缓存
        final String UrlMD5FileName = "ZHUI_ICONCACHE_" + DensityUtil.md5(imageUrl);
        final File imageFile = context.getFileStreamPath(UrlMD5FileName);
        BitmapFactory.Options smallOpts = new BitmapFactory.Options();
        // The first decode reads only the image size, which the sampling below needs.
        smallOpts.inJustDecodeBounds = true;
        if (imageFile.exists() && imageFile.length() > 0) {
          try {
              bitmap = BitmapFactory.decodeFile(context.getFileStreamPath(UrlMD5FileName).getAbsolutePath(), smallOpts);

              // Sampling is used only when a dimension is 0; with both given, the file is decoded
              // at full size.
              if (width == 0 || height == 0) {
                if (width == 0) {
                  if (height > 0) {
                    width = smallOpts.outWidth * height / smallOpts.outHeight;
                  } else {
                    width = smallOpts.outWidth;
                  }
                }
                if (height == 0) {
                  if (width > 0) {
                    height = smallOpts.outHeight * width / smallOpts.outWidth;
                  } else {
                    height = smallOpts.outHeight;
                  }
                }
                // inSampleSize is the smaller of the rounded height and width ratios. Example: an
                // 800x600 file with width 200 and height 0 gives height 600*200/800 = 150, ratios
                // round(600/150) = 4 and round(800/200) = 4, so scale 4 decodes about 200x150.
                int scale = 1;
                if (smallOpts.outHeight > height || smallOpts.outWidth > width) {
                    final int tempheight = Math.round(smallOpts.outHeight / (float)height);
                    final int tempwidth = Math.round(smallOpts.outWidth / (float)width);
                    scale = tempheight < tempwidth ? tempheight : tempwidth;
                }
                try {
                    smallOpts.inJustDecodeBounds = false;
                    smallOpts.inSampleSize = scale;
                    bitmap = BitmapFactory.decodeFile(context.getFileStreamPath(UrlMD5FileName).getAbsolutePath(), smallOpts);
                } catch (OutOfMemoryError e) {
                    bitmap = BitmapFactory.decodeFile(context.getFileStreamPath(UrlMD5FileName).getAbsolutePath(), smallOpts);
                }
              } else {
                  bitmap = BitmapFactory.decodeFile(context.getFileStreamPath(UrlMD5FileName).getAbsolutePath());
              }
          }catch (OutOfMemoryError e) {
          } catch (Exception e){
            e.printStackTrace();
          }
        }
        if (bitmap != null) {
            memoryCache.put(imageUrl, bitmap);
        } else {
            bitmap = null;
        }
        return bitmap;
    }
}
