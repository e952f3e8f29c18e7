/*
 * Fills the launcher list with six section titles and starts the matching list screen for a tapped
 * row. When a network is present it also posts the device's ANDROID_ID to the device URL. If the
 * answer's status field equals the success message, the returned jwt is saved in preferences, and
 * the fruit screen sends it as a header. Any other answer, or a failed request, shows the server
 * error toast.
 */
package com.teltafen.krishiapp.com.teltafen.krishiapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.analytics.tracking.android.EasyTracker;
import com.teltafen.krishiapp.R;
import com.teltafen.krishiapp.app.AppController;
import com.teltafen.krishiapp.util.Constants;
import com.teltafen.krishiapp.util.NetworkStatus;
import com.teltafen.krishiapp.util.Sharedpreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher. It lists the six sections and, when online, registers the device with the server
 * and saves the jwt that the content requests send.
 */
public class HomeActivity extends Activity {

	// Index N here opens the screen at index N of mSectionScreens.
	private static final int[] mSectionTitles = { R.string.pachakri_txt, R.string.pazhangal_txt,
			R.string.oushada_txt, R.string.jaiva_valngal_txt,
			R.string.jaiva_keedanashinikal_txt, R.string.kootayma_txt };

	/**
	 * Must keep the same length and order as mSectionTitles. A title without a screen here would
	 * throw ArrayIndexOutOfBoundsException when tapped.
	 */
	private static final Class<?>[] mSectionScreens = { VegitableListActivity.class,
			FruitsListActivity.class, MedicinalListActivity.class, ValangalListActivity.class,
			KeedanashiniListActivity.class, KoottaymaListActivity.class };

	private Sharedpreferences prefVals;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses the list screens' layout, which supplies the ListView with id list.
		setContentView(R.layout.activity_vegitable_list);
		prefVals = Sharedpreferences.getUserDataObj(this);

		String[] mTitles = new String[mSectionTitles.length];
		for (int i = 0; i < mSectionTitles.length; i++) {
			mTitles[i] = getString(mSectionTitles[i]);
		}
		ListView listView = (ListView) findViewById(R.id.list);
		listView.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, mTitles));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startActivity(new Intent(HomeActivity.this, mSectionScreens[position]));
			}
		});

		// Offline, no registration is attempted, so preferences keep whatever jwt they already
		// hold.
		if (new NetworkStatus(this).isOnline()) {
			registerDevice();
		}
	}

	private void registerDevice() {
		JSONObject mParams = new JSONObject();
		try {
			mParams.put("device_id", Settings.Secure.getString(getContentResolver(),
					Settings.Secure.ANDROID_ID));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST,
				Constants.mDeviceIdUrl, mParams, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						// optString returns an empty string for a missing field, so an answer
						// without a status counts as a failure instead of throwing.
						if (Constants.mSuccessStatusMessage.equals(response
								.optString(Constants.mSecurityStatus))) {
							// If the answer has no jwt field, an empty string is saved.
							prefVals.setSecurityJwtKey(response.optString(Constants.mJwtValue));
						} else {
							showServerError();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						showServerError();
					}
				});
		// Queued under AppController's default tag, not under this activity, so the screens'
		// cancelPendingRequests(this) never drops it.
		AppController.getInstance().addToRequestQueue(req);
	}

	private void showServerError() {
		Toast.makeText(getApplicationContext(), Constants.mServerError, Toast.LENGTH_LONG)
				.show();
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
