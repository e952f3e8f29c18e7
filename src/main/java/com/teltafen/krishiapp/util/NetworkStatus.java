package com.teltafen.krishiapp.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a network connection, which decides between the server and the
 * stored or bundled content.
 */
public class NetworkStatus {

	Context mContext;

	public NetworkStatus(Context context) {
		mContext = context;
	}

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network gives null, which counts as offline. A connection that is still being
		// set up counts as online.
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		return netInfo != null && netInfo.isConnectedOrConnecting();
	}
}
