package unnamed;

/**
 * Told when the activity hosting a view is destroyed.
 */
public interface DestroyCallback {
    void onDestroy();
}
