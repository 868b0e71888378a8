package unnamed;

import android.util.Log;

/**
 * Debug logging.
 */
public final class LogUtil {
    private LogUtil() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
