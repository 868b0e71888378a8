/*
 * Loads an icon for the main activity off the UI thread, either from a private file cache or by
 * downloading and rescaling it, then shows it. Only when a bitmap arrives does onPostExecute set
 * it, make a tap open the first of items and mark the ad as shown. It counts down the activity's
 * load latch whether or not a bitmap arrived.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.util.ArrayList;

import www.ml43jianfei.client1088793.main;

public final class IconLoadTask extends AsyncTask
{

    protected final Object doInBackground(Object as[])
    {
        return loadIcon((java.lang.String[])as);
    }

    
    protected final void onPostExecute(Object result)
    {
        Bitmap bitmap = (Bitmap)result;
        
        if (bitmap != null)
        {
            imageView.setImageBitmap(bitmap);
            imageView.setOnClickListener(new IconClickListener(this));
            
            main.setAdvShown(activity, true);
        }
        main.getLoadLatch(activity).countDown();
    }

    final main activity;
    ArrayList items;
    private ImageView imageView;
    private Context context;

    public IconLoadTask(main mainactivity, Context context1, ImageView imageview, ArrayList arraylist)
    {
    	super();
        activity = mainactivity;
        context = context1;
        imageView = imageview;
        items = arraylist;
    }

    private Bitmap loadIcon(String... href)
    {
    	Bitmap bitmap;
    	try
        {
            String url = href[0];
            // The cache name is a fixed prefix, then DensityUtil.md5 of the URL, then .png, and
            // the file is stored in the app's private files directory.
            String filename = (new StringBuilder("ZHUI_ICONCACHE_")).append(DensityUtil.md5(url)).append(".png").toString();

            if (activity.getFileStreamPath(filename).exists())
            {
                bitmap = BitmapFactory.decodeFile(activity.getFileStreamPath(filename).getAbsolutePath());
            } else
            {
                bitmap = NetClient.fetchBitmap(context, url);
                int i = bitmap.getHeight();
                int j = bitmap.getWidth();
                // The icon is scaled to 60% of the display width, keeping its aspect ratio. A
                // 400x200 download on a 1080 px display gives width 648 and height 200*648/400 =
                // 324.
                int k = (activity.getWindowManager().getDefaultDisplay().getWidth() * 60) / 100;
                Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, k, (i * k) / j, true);
                bitmap.recycle();
                bitmap = bitmap1;
                FileOutputStream fileoutputstream = activity.openFileOutput(filename, Context.MODE_PRIVATE);

                bitmap1.compress(android.graphics.Bitmap.CompressFormat.PNG, 90, fileoutputstream);
                fileoutputstream.close();
            }
        }
        catch (Exception ex)
        {
        	bitmap = null;
            ex.printStackTrace();
        }
    	
    	return bitmap;
    }
    
    
}
