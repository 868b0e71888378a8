/*
 * Reacts to the background-notification checkbox. Turning it on starts the push service named by
 * the PushType string resource, and turning it off stops it; the summary text and the
 * "bgnotification" flag are then set to match. With PushType "http" the service is
 * CheckNewService, and with "socket" it is TuisongService. Any other value starts or stops nothing
 * but still updates the summary and the flag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.push.TuisongService;

import www.ml43jianfei.client1088793.CheckNewService;
import www.ml43jianfei.client1088793.LocalSettingsActivity;
import www.ml43jianfei.client1088793.R;

public final class BgNotificationChangeListener implements Preference.OnPreferenceChangeListener {

    private LocalSettingsActivity settings;

    private CheckBoxPreference preference;

    /**
     * 构造函数
     * 
     * @param settings 设置页面实例
     * @param preference 列表
     */
    public BgNotificationChangeListener(LocalSettingsActivity settings, CheckBoxPreference preference) {
        this.settings = settings;
        this.preference = preference;
    }

    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        SharedPreferences.Editor editor = settings.getSharedPreferences("www.ml43jianfei.client1088793_preferences", Context.MODE_PRIVATE)
                .edit();
        // newValue is the checkbox's new state as a Boolean, which the cast relies on, since this
        // listener is built for a CheckBoxPreference.
        if ((Boolean) newValue) {
            if (settings.getString(R.string.PushType).equals("http")) {
                settings.startService(new Intent(settings, CheckNewService.class));
            }
            if (settings.getString(R.string.PushType).equals("socket")) {
                settings.startService(new Intent(settings, TuisongService.class));
            }
            this.preference.setSummary(settings.getString(R.string.turnon));
            editor.putBoolean("bgnotification", true);
            editor.commit();
        } else {
            if (settings.getString(R.string.PushType).equals("http")) {
                settings.stopService(new Intent(settings, CheckNewService.class));
            }
            if (settings.getString(R.string.PushType).equals("socket")) {
                settings.stopService(new Intent(settings, TuisongService.class));
            }
            this.preference.setSummary(settings.getString(R.string.turnoff));
            editor.putBoolean("bgnotification", false);
            editor.commit();
        }
        // Returning true lets the preference accept the change and keep its new checked state.
        return true;
    }

}
