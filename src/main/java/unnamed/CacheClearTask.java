/*
 * Runnable that empties both of an ImageLoader's bitmap caches; ImageLoader posts it through its
 * Handler.
 */
package unnamed;

final class CacheClearTask implements Runnable {
    @Override
    public final void run() {
        loader.clearCache();
    }
    private ImageLoader loader;

    CacheClearTask(ImageLoader loader) {
      this.loader = loader;
    }
}
