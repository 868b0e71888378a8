package unnamed;

/**
 * Told when the activity hosting a view is stopped.
 */
public interface StopListener {
    void onStop();
}
