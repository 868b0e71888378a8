/*
 * Applies a new start-time choice: the summary becomes the value followed by the oclock text, and
 * the raw value string is committed under "starttime".
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import www.ml43jianfei.client1088793.LocalSettingsActivity;
import www.ml43jianfei.client1088793.R;

public final class StartTimeChangeListener implements Preference.OnPreferenceChangeListener {

    /**
     * 设置对象
     */
    private LocalSettingsActivity settings;

    private ListPreference preference;

    /**
     * 构造函数
     * 
     * @param settings 设置页面实例
     * @param preference 列表
     */
    public StartTimeChangeListener(LocalSettingsActivity settings, ListPreference preference) {
        this.settings = settings;
        this.preference = preference;
    }

    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // Choosing "8" gives a summary of "8" with the oclock text appended, with no separator
        // added here.
        this.preference.setSummary((String) newValue + settings.getString(R.string.oclock));
        SharedPreferences.Editor editor = settings.getSharedPreferences("www.ml43jianfei.client1088793_preferences", Context.MODE_PRIVATE)
                .edit();
        editor.putString("starttime", (String) newValue);
        editor.commit();
        // Returning true accepts the change, so the list preference also keeps the new value.
        return true;
    }

}
