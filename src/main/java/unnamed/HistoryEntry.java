package unnamed;

/**
 * A page in a content view's back history: its URL, and how it is to be shown again.
 */
public class HistoryEntry {
    public String url;
    /** Reloaded from the server instead of being shown from the WebView's own history. */
    public boolean reload;
    /** May be gone back to. */
    public boolean backAllowed;

    public HistoryEntry(String url, boolean reload, boolean backAllowed) {
        this.url = url;
        this.reload = reload;
        this.backAllowed = backAllowed;
    }
}
