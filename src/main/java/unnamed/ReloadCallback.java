package unnamed;

/**
 * Run by a view to load its data again (after an error, or for the next page).
 */
public interface ReloadCallback {
    void onReload();
}
