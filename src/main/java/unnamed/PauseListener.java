package unnamed;

/**
 * Told when the activity hosting a view is paused.
 */
public interface PauseListener {
    void onPause();
}
