package unnamed;

/**
 * Told when a page is closed.
 */
public interface FinishListener {
    void onFinish();
}
