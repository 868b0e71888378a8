/*
 * Applies a new check interval. It finds the chosen value among the settings' interval values to
 * show the matching summary, and it commits the value under "interval". With the "http" push type
 * it then restarts CheckNewService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import www.ml43jianfei.client1088793.CheckNewService;
import www.ml43jianfei.client1088793.LocalSettingsActivity;
import www.ml43jianfei.client1088793.R;

public final class IntervalChangeListener implements Preference.OnPreferenceChangeListener {

    private LocalSettingsActivity settings;

    private ListPreference preference;

    /**
     * 构造函数
     * 
     * @param settings 设置页面实例
     * @param preference 列表
     */
    public IntervalChangeListener(LocalSettingsActivity settings, ListPreference preference) {
        this.settings = settings;
        this.preference = preference;
    }

    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        int i = 0;
        // intervalValues and intervalSummaries are read as parallel arrays, and only their first
        // three entries are searched. For example, if newValue equals intervalValues[1], the loop
        // breaks at i = 1 and the summary becomes intervalSummaries[1].
        for (i = 0; i < 3; i++) {
            if (settings.intervalValues[i].equals(newValue)) {
                break;
            }
        }
        this.preference.setSummary(settings.intervalSummaries[i]);
        SharedPreferences.Editor editor = settings.getSharedPreferences("www.ml43jianfei.client1088793_preferences", Context.MODE_PRIVATE)
                .edit();
        editor.putString("interval", (String) newValue);
        editor.commit();
        if (settings.getString(R.string.PushType).equals("http")) {
            // The stop and start come after the commit, so the service is started again with the
            // new value already saved.
            settings.stopService(new Intent(settings, CheckNewService.class));
            settings.startService(new Intent(settings, CheckNewService.class));
        }
        return true;
    }

}
