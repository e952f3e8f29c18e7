package com.teltafen.krishiapp.tabbarhome;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.analytics.tracking.android.EasyTracker;
import com.teltafen.krishiapp.R;
import com.teltafen.krishiapp.util.Constants;

/**
 * Shows the page of the farmer group picked in KoottaymaListActivity, which leaves its address in
 * Constants.mSelectedKottaymaUrl.
 */
public class KottaymaDetailedPage extends Activity {

	WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kottayma_detailed);
		mWebView = (WebView) findViewById(R.id.webview);
		// Links and redirects stay inside this page instead of opening a browser.
		mWebView.setWebViewClient(new WebViewClient());
		// The static address is read at creation only. The list screen must set it before starting
		// this page, or the previously chosen group's page loads.
		mWebView.loadUrl(Constants.mSelectedKottaymaUrl);
	}

	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
