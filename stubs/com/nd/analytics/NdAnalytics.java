/*
 * Stand-in for the NdAnalytics usage-statistics SDK (com.nd.analytics), which no registry serves.
 * It sends nothing: it logs each session's start and its length.
 */
package com.nd.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

public final class NdAnalytics {
	private static long sessionStart;

	public static void onStartSession(Context context) {
		sessionStart = SystemClock.elapsedRealtime();
		Log.d("NdAnalytics", "session start: " + context.getClass().getName());
	}

	public static void onStopSession(Context context) {
		Log.d("NdAnalytics", "session end: " + context.getClass().getName() + ", "
				+ (SystemClock.elapsedRealtime() - sessionStart) + " ms");
	}
}
