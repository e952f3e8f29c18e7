/*
 * Shows a list of items from the "fertilization" feed. The rows come in turn from the local cache
 * database, from a JSON download that also caches each item, or from the bundled valangal string
 * array when the device is offline and nothing is cached. The adapter holds the same Model list
 * the loaders append to, so each loader only needs to notify it. onResume loads data and attaches
 * the click listener only while the list is empty. A click stores the item's id and season in
 * static Constants fields and opens the detailed tab screen with the title and id as extras.
 */
package com.teltafen.krishiapp.com.teltafen.krishiapp;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.analytics.tracking.android.EasyTracker;
import com.teltafen.krishiapp.R;
import com.teltafen.krishiapp.adater.CustomListJaivaValngalAdapter;
import com.teltafen.krishiapp.app.AppController;
import com.teltafen.krishiapp.model.ItemsModel;
import com.teltafen.krishiapp.model.Model;
import com.teltafen.krishiapp.tabbarhome.ValngalDetailedUpdatedTabActivity;
import com.teltafen.krishiapp.util.Constants;
import com.teltafen.krishiapp.util.DatabaseHandlerValangal;
import com.teltafen.krishiapp.util.NetworkStatus;
import com.teltafen.krishiapp.util.Sharedpreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ValangalListActivity extends Activity {

	private static String TAG = ValangalListActivity.class.getSimpleName();
	private ProgressDialog pDialog;
	/**
	 * Shared with the adapter from onCreate onward, so appending here plus a notify is enough to
	 * update the screen.
	 */
	private List<Model> mValangalList;
	CustomListJaivaValngalAdapter adapter;
	ListView listView;
	ActionBar mActionBar;
	DatabaseHandlerValangal db;
	NetworkStatus mNetwork;
	private Sharedpreferences prefVals;
	private String jsonResponse;
	HashMap<String, String> mtitleList;
	HashMap<String, String> mParams;
	/**
	 * Hold the id and title of the item being parsed. After a download they keep the values of the
	 * last item in the array.
	 */
	String mValngalItemId, mValangalName;
	/**
	 * Rows read from the cache by populateList. An empty result is what allows a download or the
	 * bundled fallback.
	 */
	List<ItemsModel> mItemsModel;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vegitable_list);
		pDialog = new ProgressDialog(this);
		mNetwork = new NetworkStatus(this);
		prefVals = Sharedpreferences.getUserDataObj(this);
		mActionBar = getActionBar();
		mActionBar.setIcon(R.drawable.header_krishiapp);
		mActionBar.setDisplayShowTitleEnabled(true);
		mActionBar.setDisplayHomeAsUpEnabled(true);
		getActionBar().setIcon(
				new ColorDrawable(getResources().getColor(
						android.R.color.transparent)));
		mActionBar.setTitle(R.string.jaiva_valngal_txt);

		mValangalList = new ArrayList<Model>();
		listView = (ListView) findViewById(R.id.list);
		adapter = new CustomListJaivaValngalAdapter(this, mValangalList);
		listView.setAdapter(adapter);
		db = new DatabaseHandlerValangal(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Guarded by the empty check, so resuming after the detail screen neither reloads nor
		// duplicates rows. While a download is pending the list is still empty, and populateList
		// is entered again.
		if (mValangalList.size() == 0) {
			populateList();
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					Intent mValngalIntent = new Intent(ValangalListActivity.this,

					ValngalDetailedUpdatedTabActivity.class);
					// Written to the static fields before startActivity, alongside the
					// "ValamTitle" and "ItemId" extras.
					Constants.mId = mValangalList.get(position).getMitemId();
					Constants.mCalendarId = mValangalList.get(position).getmSeason();
					Log.v(TAG, "mid is" + Constants.mId);
					mValngalIntent.putExtra("ValamTitle", mValangalList.get(position)
							.getmTitle());
					mValngalIntent.putExtra("ItemId", mValangalList.get(position).getMitemId());

					startActivity(mValngalIntent);

				}
			});
		}
		Log.v(TAG, "____onResume Called");

	}

	private void populateList() {

		mItemsModel = db.getAllContacts();

		// Cached rows are used whenever any exist, online or not. Connectivity matters only when
		// the cache is empty: a download when online, the bundled array when offline.
		if (mNetwork.isOnline()) {
			
			
			if (mItemsModel.size() == 0) {

				// A visible dialog means a request is already in flight, so this check prevents a
				// second request from a repeated resume.
				if (mValangalList.size() == 0 && !pDialog.isShowing()) {
					makeJsonObjectRequest(Constants.mFertilizationUrl);

				}
				
			

			} else {

				loadDatabase();

			}
		}

		else {


			if (mItemsModel.size() == 0) {
				// Marks the internet status as false in preferences before showing the bundled
				// titles.
				prefVals.setInternetStatus(false);
				Log.v(TAG, "net ella data base size 0");

				mOfflineData();
			} else {

				loadDatabase();

			}

		}

		// Reattaching and notifying covers rows added synchronously above. A download notifies
		// again in its own response handler.
		listView.setAdapter(adapter);

		adapter.notifyDataSetChanged();
		
		
	}

	private void loadDatabase() {

		// Each cached row contributes id, title and image to a Model. The remaining columns appear
		// only in the log string.
		for (ItemsModel item : mItemsModel) {
			Model model = new Model();
			model.setMitemId(item.getmItemId());
			model.setmTitle(item.getmItemTitle());
			model.setmThumbnailUrl(item.getmItemImage());
			mValangalList.add(model);
			String log = "Id: " + item.getmId() + " ,Name: "
					+ item.getmItemTitle() + " ,Image: " + item.getmItemImage()
					+ ",Vegitable Description" + item.getmItemVivaranam()
					+ "Vegitable Details Image" + item.getmItemDetailedImage()
					+ "Vegitable seeds" + item.getmItemVithinaganl();

			Log.v(TAG, "vegitable list details" + log);

		}

	}

	private void makeJsonObjectRequest(String mUrl) {

		showpDialog();
		JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, mUrl,
				new JSONObject(), new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {

						// Closing the dialog first means it goes away even if the JSON below is
						// malformed.
						hidepDialog();
						try {
							// getJSONArray throws JSONException when the "fertilization" key is
							// absent, which leads to the catch and the bundled list.
							JSONArray mJsonArray = response
									.getJSONArray("fertilization");
							Log.v(TAG, "arraylist size" + mJsonArray.length());
							for (int i = 0; i < mJsonArray.length(); i++) {

								JSONObject mJsonObj = mJsonArray
										.getJSONObject(i);
								mValngalItemId = mJsonObj.getString("itemId");

								mValangalName = mJsonObj.getString("itemTitle");

								// The icon path is prefixed with the common base URL. An icon
								// "y.png" becomes Constants.mCommonUrl followed by "y.png".
								String mVegItemIcon = Constants.mCommonUrl
										+ mJsonObj.getString("icon");

								Model model = new Model();
								model.setmTitle(mValangalName);
								model.setmThumbnailUrl(mVegItemIcon);
								model.setMitemId(mValngalItemId);
								// Caches id, title and thumbnail, with three empty strings for the
								// rest. Later visits then read from the database instead of the
								// network.
								db.addContact(new ItemsModel(model.getMitemId(), model.getmTitle(),
										model.getmThumbnailUrl(), "","",""));

								mValangalList.add(model);

								Log.v(TAG, "json Array" + mJsonArray);
								Log.v(TAG, "json Objct" + mJsonObj);
								Log.v(TAG, "json String" + mValangalName);

							}
						} catch (JSONException e) {

							// Items parsed before the exception stay in the list and in the cache,
							// and the bundled titles are appended after them.
							mOfflineData();
							e.printStackTrace();
						}
					
						adapter.notifyDataSetChanged();

					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {

						hidepDialog();
						// No message is shown here; the screen just switches to the bundled
						// titles. Because nothing was cached, the next populateList made while
						// online tries the download again.
						mOfflineData();

					}
				}) {

			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				// Headers sent with each request: the language value, the JWT taken from
				// preferences and a JSON content type.
				HashMap<String, String> headers = new HashMap<String, String>();
				headers.put("language", "2");
				headers.put("jwt", prefVals.getSecurityJwtKey());
				headers.put("Content-Type", "application/json; charset=utf-8");
				return headers;
			}
		};

		int socketTimeout = 600000;// 600 seconds, no retries
		RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
				0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
		req.setRetryPolicy(policy);

		// Adding request to request queue
		AppController.getInstance().addToRequestQueue(req, this);

	}

	/**
	 * Showing only when hidden, and dismissing only when shown, keeps the paired calls from
	 * request start, response, error and onDestroy harmless when they repeat.
	 */
	private void showpDialog() {
		if (!pDialog.isShowing())
			pDialog.show();
	}

	private void hidepDialog() {
		if (pDialog.isShowing())
			pDialog.dismiss();
	}

	private void mJsonRequest() {
		Volley.newRequestQueue(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.vegitable_list, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Offline entries carry only a title and their position as the item id, as the vegetables
	 * list does.
	 */
	public void mOfflineData() {

		String[] mValangalArray = getResources()
				.getStringArray(R.array.valangal);
		for (int i = 0; i < mValangalArray.length; i++) {
			Model model = new Model();
			model.setmTitle(mValangalArray[i]);
			model.setMitemId(String.valueOf(i));
			mValangalList.add(model);
			// Notifies after every appended title instead of once after the loop.
			adapter.notifyDataSetChanged();
		}
	}

	 /**
	  * Start tracking screen with Google Analytics
	  */
	 @Override
		protected void onStart() {
			super.onStart();
			EasyTracker.getInstance(this).activityStart(this);
		}

		/**
		 * Stop tracking screen with Google Analytics
		 */
		@Override
		protected void onStop() {
			super.onStop();
			EasyTracker.getInstance(this).activityStop(this);
		}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A request still pending is dropped with its dialog, so that no late answer reaches
		// this screen once it is gone.
		AppController.getInstance().cancelPendingRequests(this);
		hidepDialog();
	}
}
