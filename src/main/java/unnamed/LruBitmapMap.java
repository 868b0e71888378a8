/*
 * Access-ordered LinkedHashMap used as ImageLoader's memory cache; once it holds more than 40
 * entries it demotes its least recently used bitmap to the static soft cache.
 */
package unnamed;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

final class LruBitmapMap extends LinkedHashMap {
    private static final long serialVersionUID = -3572170847432239210L;

    LruBitmapMap(ImageLoader loader,int capacity, float loadFactor,boolean accessOrder) {
        super(20, 0.75F, true);
    }

    @Override
    protected final boolean removeEldestEntry(Map.Entry eldest) {
      boolean bolres = false;
      // Checked after each put: at 41 entries the eldest is copied into softCache when both key
      // and value are present, then removed.
      if (size() > 40) {
        if ((eldest != null) && (eldest.getKey() != null) && (eldest.getValue() != null)) {
                  ImageLoader.softCache.put(eldest.getKey(), new SoftReference(eldest.getValue()));
        }
        bolres = true;
      }
      return bolres;
    }
}
