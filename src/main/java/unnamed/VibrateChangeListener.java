/*
 * Reacts to the vibrate checkbox by showing the turnon or turnoff text as its summary, according
 * to the new Boolean state. It also puts that state under "vibrate" in an editor for the settings'
 * preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import www.ml43jianfei.client1088793.LocalSettingsActivity;
import www.ml43jianfei.client1088793.R;

public final class VibrateChangeListener implements Preference.OnPreferenceChangeListener {

    /**
     * 系统设置对象
     */
    private LocalSettingsActivity settings;

    private CheckBoxPreference preference;

    /**
     * 构造函数
     * 
     * @param settings 设置对象
     * @param preference 按钮
     */
    public VibrateChangeListener(LocalSettingsActivity settings, CheckBoxPreference preference) {
        this.settings = settings;
        this.preference = preference;
    }

    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // The cast expects a Boolean, which a CheckBoxPreference supplies.
        this.preference.setSummary((Boolean) newValue ? settings.getString(R.string.turnon) : settings.getString(R.string.turnoff));
        SharedPreferences.Editor editor = settings.getSharedPreferences("www.ml43jianfei.client1088793_preferences", Context.MODE_PRIVATE)
                .edit();
        editor.putBoolean("vibrate", (Boolean) newValue);
        // Returning true lets the checkbox accept and keep its new state.
        return true;
    }

}
