/*
 * Stand-in for Google Analytics v3 (EasyTracker), which no registry here serves. It sends nothing
 * anywhere: it only lets the screens' start and stop calls run.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

public class EasyTracker {

	private static EasyTracker sInstance;

	public static synchronized EasyTracker getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new EasyTracker();
		}
		return sInstance;
	}

	/**
	 * Empty here, unlike the real EasyTracker, which starts a session and sends a screen view.
	 */
	public void activityStart(Activity activity) {
	}

	public void activityStop(Activity activity) {
	}
}
