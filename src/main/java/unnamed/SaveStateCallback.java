package unnamed;

import android.os.Bundle;

/**
 * Saves a view's state into the activity's saved instance state.
 */
public interface SaveStateCallback {
    void saveState(Bundle outState);
}
