/*
 * Builds the new-content notification settings screen from the local_settings preference resource.
 * It then gives each of its five preferences a summary showing the current value, and hands later
 * changes to a listener built with this activity and that preference. The interval arrays are
 * loaded before the interval summary is set, and they are kept in public fields.
 */
package www.ml43jianfei.client1088793;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BgNotificationChangeListener;
import unnamed.EndTimeChangeListener;
import unnamed.IntervalChangeListener;
import unnamed.StartTimeChangeListener;
import unnamed.VibrateChangeListener;

/**
 * The new-content notification settings: on/off, the check interval, the quiet hours and
 * vibration. Each preference shows its value as its summary; the listeners store the change and
 * start, stop or restart the check service.
 */
public class LocalSettingsActivity extends PreferenceActivity {
	/**
	 * The interval choices in minutes and their summaries, in the same order.
	 */
	public String[] intervalValues;
	public String[] intervalSummaries;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered so that MyApplication.cleanUp finishes this screen along with the others.
		MyApplication.activityManager.addActivity(this);
		setTitle(R.string.noticesetting);
		// Must run before the findPreference calls below, which find nothing until the resource's
		// preferences are added.
		addPreferencesFromResource(R.xml.local_settings);
		intervalValues = getResources().getStringArray(R.array.interval_values);
		intervalSummaries = getResources().getStringArray(R.array.interval_summaries);

		CheckBoxPreference bgNotification = (CheckBoxPreference) findPreference("bgnotification");
		bgNotification.setSummary(bgNotification.isChecked() ? R.string.turnon : R.string.turnoff);
		bgNotification.setOnPreferenceChangeListener(new BgNotificationChangeListener(this, bgNotification));

		ListPreference interval = (ListPreference) findPreference("interval");
		// findIndexOfValue gives -1 when the stored value is not among the entry values, and the
		// last summary is then shown. For example, a value the array does not hold yields index
		// -1, so intervalSummaries[length - 1] is used.
		int index = interval.findIndexOfValue(interval.getValue());
		interval.setSummary(intervalSummaries[index >= 0 ? index : intervalSummaries.length - 1]);
		interval.setOnPreferenceChangeListener(new IntervalChangeListener(this, interval));

		// the hours 0..23, shown as "8:00"
		String[] hours = new String[24];
		String[] hourNames = new String[24];
		// The two arrays share indexes, so entry 8 is the value "8" and shows as 8 followed by the
		// o'clock text.
		for (int i = 0; i < 24; i++) {
			hours[i] = String.valueOf(i);
			hourNames[i] = i + getString(R.string.oclock);
		}
		ListPreference startTime = (ListPreference) findPreference("starttime");
		// Entries and values are set here in code, so the start and end lists offer the same 24
		// hours with the same indexes.
		startTime.setEntries(hourNames);
		startTime.setEntryValues(hours);
		// The summary is the stored hour string followed by the o'clock text, e.g. "22" gives 22
		// and that text.
		startTime.setSummary(startTime.getValue() + getString(R.string.oclock));
		startTime.setOnPreferenceChangeListener(new StartTimeChangeListener(this, startTime));

		ListPreference endTime = (ListPreference) findPreference("endtime");
		endTime.setEntries(hourNames);
		endTime.setEntryValues(hours);
		endTime.setSummary(endTime.getValue() + getString(R.string.oclock));
		endTime.setOnPreferenceChangeListener(new EndTimeChangeListener(this, endTime));

		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		vibrate.setSummary(vibrate.isChecked() ? R.string.turnon : R.string.turnoff);
		vibrate.setOnPreferenceChangeListener(new VibrateChangeListener(this, vibrate));
	}
}
