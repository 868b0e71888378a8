package unnamed;

/**
 * Told when the activity hosting a view comes back to the front, to load what may have changed.
 */
public interface LoadCallback {
    void onLoad();
}
