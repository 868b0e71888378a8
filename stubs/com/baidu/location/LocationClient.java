/*
 * Stand-in for the Baidu location SDK's LocationClient (com.baidu.location), which no registry
 * serves (the real one locates the device through Baidu's service). This one reports a fix given by
 * a setting: the system property "location_fix" as "latitude,longitude[,radius[,direction]]" in
 * degrees and metres, by default 39.915,116.404,50,0. A requestLocation() while started delivers
 * one fix to the registered listeners on the main thread.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class LocationClient {
	private ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	/** Returns 0 when a fix is on its way, 1 when the client is not started. */
	public int requestLocation() {
		if (!started) {
			return 1;
		}
		String[] parts = System.getProperty("location_fix", "39.915,116.404").split(",");
		final BDLocation fix = new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
				parts.length > 2 ? Float.parseFloat(parts[2].trim()) : 50,
				parts.length > 3 ? Float.parseFloat(parts[3].trim()) : 0);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (started) {
					for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
						listener.onReceiveLocation(fix);
					}
				}
			}
		});
		return 0;
	}
}
