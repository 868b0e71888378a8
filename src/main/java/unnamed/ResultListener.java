package unnamed;

/**
 * Told of each key the activity receives, before it handles it (the key code).
 */
public interface ResultListener {
    void onResult(int code);
}
