package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The app's activities, each added in its onCreate, so that leaving the app can finish them all.
 * Held weakly: an activity closed on its own is not kept.
 */
public final class ActivityStack {
	private final ArrayList<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();

	public synchronized void addActivity(Activity activity) {
		activities.add(new WeakReference<Activity>(activity));
	}

	/**
	 * Finishes every activity still open, the newest first, and forgets them.
	 */
	public synchronized void finishAll() {
		for (int i = activities.size() - 1; i >= 0; i--) {
			Activity activity = activities.get(i).get();
			if (activity != null && !activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}
}
