package unnamed;

/**
 * Told when a page the activity opened for a result asks for a refresh on its return.
 */
public interface RefreshListener {
    void onRefresh();
}
