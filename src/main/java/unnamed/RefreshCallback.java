package unnamed;

/**
 * Run by a view once its data has arrived, to show it.
 */
public interface RefreshCallback {
    void onRefresh();
}
