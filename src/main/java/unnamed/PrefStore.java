package unnamed;

import android.content.SharedPreferences;

/**
 * Reads and writes one SharedPreferences file; every put is saved at once. Missing keys read as ""
 * or false.
 */
public class PrefStore {
    public SharedPreferences preferences;

    public PrefStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }
}
