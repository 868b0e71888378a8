package unnamed;

import android.os.Bundle;

/**
 * Restores a view's state from the activity's saved instance state.
 */
public interface RestoreStateListener {
    void onRestore(Bundle savedInstanceState);
}
