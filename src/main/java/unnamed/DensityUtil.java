package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Screen sizes, resource lookups by name, cache file names and small conversions.
 */
public final class DensityUtil {
    private DensityUtil() {
    }

    /**
     * dip in pixels for the screen's density, rounded: 48 dip at density 1.5 gives 72.
     */
    public static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The screen width in pixels, as the PicWidth query value.
     */
    public static String getPicWidth(Context context) {
        return String.valueOf(context.getResources().getDisplayMetrics().widthPixels);
    }

    /**
     * The width to request for a picture of naturalWidth pixels in a space of availableWidth: the
     * space, or with shrinkOnly the picture's own width when it is narrower. An unknown natural
     * width (0) gives the space.
     */
    public static int fitWidth(int availableWidth, int naturalWidth, boolean shrinkOnly) {
        if (shrinkOnly && naturalWidth > 0 && naturalWidth < availableWidth) {
            return naturalWidth;
        }
        return availableWidth;
    }

    /**
     * The id of drawable name, 0 when the app has none.
     */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * The id of layout name, 0 when the app has none.
     */
    public static int getLayoutId(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    /**
     * The MD5 of text as 32 lower-case hex digits; names the cache files of a URL.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The last path part of a URL, without its query: ".../a/b.png?x=1" gives "b.png".
     */
    public static String getFileName(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * A price with two decimals: 12.5 gives "12.50".
     */
    public static String formatPrice(double price) {
        return String.format(Locale.US, "%.2f", price);
    }

    /**
     * drawable as a BitmapDrawable: itself when it is one, else drawn at its own size.
     */
    public static BitmapDrawable fromDrawable(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return (BitmapDrawable) drawable;
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return new BitmapDrawable(null, bitmap);
    }

    public static Bitmap toBitmap(BitmapDrawable drawable) {
        return drawable.getBitmap();
    }

    /**
     * The bitmap as JPEG bytes; with recycle the bitmap is freed afterwards.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
