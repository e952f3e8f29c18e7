/*
 * Shows a list of vegetables and opens a detail screen for the tapped row. Rows come from the
 * local database when it has any. If it is empty and the device is online, a JSON request fetches
 * them and also saves each one to the database. If it is empty and the device is offline, bundled
 * string arrays are used instead. onCreate builds the dialog, the database handler and an adapter
 * over mVegList. onResume fills that list only while it is empty, and onDestroy cancels any
 * request queued with this activity.
 */
package com.teltafen.krishiapp.com.teltafen.krishiapp;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.analytics.tracking.android.EasyTracker;
import com.teltafen.krishiapp.R;
import com.teltafen.krishiapp.adater.CustomListAdapter;
import com.teltafen.krishiapp.app.AppController;
import com.teltafen.krishiapp.model.ItemsModel;
import com.teltafen.krishiapp.model.Model;
import com.teltafen.krishiapp.tabbarhome.VegDetailedTabActivity;
import com.teltafen.krishiapp.util.Constants;
import com.teltafen.krishiapp.util.DatabaseHandler;
import com.teltafen.krishiapp.util.NetworkStatus;
import com.teltafen.krishiapp.util.Sharedpreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VegitableListActivity extends AbstractActivity {

	/**
	 * Log tag taken from the class name, so it follows a rename.
	 */
	private static String TAG = VegitableListActivity.class.getSimpleName();
	/**
	 * Shared by reference with the adapter built in onCreate. Every source appends to it and
	 * nothing clears it, so filling it twice would show each row twice.
	 */
	private List<Model> mVegList;
	CustomListAdapter adapter;
	ListView listView;
	ActionBar mActionBar;
	private Sharedpreferences prefVals;
	NetworkStatus mNetwork;
	List<ItemsModel> mItemsModel;
	DatabaseHandler db;
	private ProgressDialog pDialog;
	/**
	 * Holds only the id of the most recent element parsed from the response. It is written on each
	 * pass of the loop.
	 */
	String mVegItemId;

	@Override
	protected void onResume() {
		super.onResume();
		// Returning from the detail screen finds the list already filled, so nothing is reloaded.
		// The listener is also not added again.
		if (mVegList.size() == 0) {
			populateList();

			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					Intent mVegDetailsIntent = new Intent(
							VegitableListActivity.this,
							VegDetailedTabActivity.class);
					// The detail screen can read these static fields. mCalendarId receives the
					// row's season text.
					Constants.mId = mVegList.get(position).getMitemId();
					Constants.mCalendarId = mVegList.get(position).getmSeason();

					Log.v(TAG, "mid is" + Constants.mId);
					Log.v("jjjj", "____ vale" + mVegList.get(position).getMitemId());

					// "VegId" carries the title, not an id. The id travels under "ItemId".
					mVegDetailsIntent.putExtra("VegId",
							mVegList.get(position).getmTitle());
					mVegDetailsIntent.putExtra("ItemId",
							mVegList.get(position).getMitemId());
					startActivity(mVegDetailsIntent);
				}
			});
		}

		Log.v(TAG, "____onResume Called");
	}

	private void populateList() {

		// The number of cached rows decides where the list comes from. Zero means nothing has been
		// stored yet.
		mItemsModel = db.getAllContacts();

		// Online with rows uses the database. Online with none uses the network. Offline with none
		// uses the bundled arrays. Offline with rows uses the database.
		if (mNetwork.isOnline()) {
			if (mItemsModel.size() == 0) {
				// Guards against a second fetch when rows are already on screen or the first is
				// still pending with its dialog showing, since each network response appends to
				// mVegList and also writes to the database.
				if (mVegList.size() == 0 && !pDialog.isShowing()) {
					makeJsonObjectRequest(Constants.mVegListUrl);
				}
			} else {
				loadDatabase();
			}
		} else {
			if (mItemsModel.size() == 0) {
				// Records in preferences that no connection was available. This happens only on
				// the path with no cached rows.
				prefVals.setInternetStatus(false);
				Log.v(TAG, "net ella data base size 0");
				mOfflineData();
			} else {
				loadDatabase();
			}
		}
		// On the network path the list is still empty at this point. Rows arrive later in
		// onResponse, which binds and notifies again.
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	private void loadDatabase() {

		// Maps each cached row to a list Model: id, title, image as the thumbnail and nadeel time
		// as the season. String.valueOf turns a null nadeel time into the text "null".
		for (ItemsModel item : mItemsModel) {

			Model model = new Model();
			model.setMitemId(item.getmItemId());
			model.setmTitle(item.getmItemTitle());
			model.setmThumbnailUrl(item.getmItemImage());
			model.setmSeason(String.valueOf(item.getmItemNadeelTime()));

			mVegList.add(model);

			// Builds a per-row log line that includes the detail fields the list itself never
			// shows.
			String log = "Id: " + item.getmId() + " ,Name: "
					+ item.getmItemTitle() + " ,Image: "
					+ item.getmItemImage() + " , Nadeel Time :"
					+ item.getmItemNadeelTime() + ",Vegitable Description"
					+ item.getmItemVivaranam() + "Vegitable Details Image"
					+ item.getmItemDetailedImage() + "Vegitable seeds"
					+ item.getmItemVithinaganl();

			Log.v(TAG, "vegitable list details" + log);

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vegitable_list);
		// Created here because populateList checks isShowing during the first onResume. A null
		// dialog there would throw.
		pDialog = new ProgressDialog(this);
		pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pDialog.setIndeterminate(true);

		mNetwork = new NetworkStatus(VegitableListActivity.this);

		Log.v(TAG, "____onCreate Called");
		prefVals = Sharedpreferences.getUserDataObj(this);

		mActionBar = getActionBar();
		mActionBar.setIcon(R.drawable.header_krishiapp);
		mActionBar.setDisplayShowTitleEnabled(true);
		mActionBar.setDisplayHomeAsUpEnabled(true);
		getActionBar().setIcon(
				new ColorDrawable(getResources().getColor(
						android.R.color.transparent)));
		mActionBar.setTitle(R.string.pachakri_txt);
		// Created before the adapter so that both hold the same list. onResume reads its size, so
		// it must exist first.
		mVegList = new ArrayList<Model>();
		listView = (ListView) findViewById(R.id.list);
		adapter = new CustomListAdapter(this, mVegList);
		db = new DatabaseHandler(VegitableListActivity.this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A request still pending is dropped with its dialog, so that no late answer reaches
		// this screen once it is gone.
		AppController.getInstance().cancelPendingRequests(this);
		hidepDialog();
	}

	/**
	 * Shows the dialog and sends a GET with an empty JSON body and custom headers. On success it
	 * turns each element of "vegetables" into a Model and a database row, then rebinds the
	 * adapter.
	 */
	private void makeJsonObjectRequest(String mUrl) {
		showpDialog();

		JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, mUrl, new JSONObject(),
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						hidepDialog();
						try {

							JSONArray mJsonArray = response
									.getJSONArray("vegetables");

							for (int i = 0; i < mJsonArray.length(); i++) {
								Model model = new Model();

								JSONObject mJsonObj = mJsonArray
										.getJSONObject(i);

								// getString throws JSONException when a key is missing. That ends
								// the loop and goes to the catch block.
								mVegItemId = mJsonObj.getString("itemId");
								String mVegItemTitle = mJsonObj
										.getString("itemTitle");

								String mVegItemSeasonTime = mJsonObj
										.getString("season_time");
								// The icon value from the server is a path appended to
								// Constants.mCommonUrl to form the thumbnail URL.
								String mVegItemIcon = Constants.mCommonUrl
										+ mJsonObj.getString("icon");
								model.setmTitle(mVegItemTitle);

								model.setmSeason(mVegItemSeasonTime);
								model.setmThumbnailUrl(mVegItemIcon);
								model.setMitemId(mVegItemId);

								// Stores id, title, image URL and season as nadeel time, with the
								// other seven fields blank. From then on, later launches load from
								// the database instead of the network.
								db.addContact(new ItemsModel(
										model.getMitemId(), model.getmTitle(),
										model.getmThumbnailUrl(), model
												.getmSeason(), "", "", "", "",
										"", "", ""));

								mVegList.add(model);

							}
						} catch (JSONException e) {
							// Rows parsed before the failing element stay in mVegList and the
							// database. The bundled rows are appended after them.
							mOfflineData();
							e.printStackTrace();
						}
						// notifying list adapter about data changes
						// so that it renders the list view with updated data
						listView.setAdapter(adapter);
						// Gives tapped rows the same behaviour as the listener set in onResume,
						// now that data has arrived.
						listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								Intent mVegDetailsIntent = new Intent(
										VegitableListActivity.this,
										VegDetailedTabActivity.class);
								Constants.mId = mVegList.get(position).getMitemId();
								Constants.mCalendarId = mVegList.get(position)
										.getmSeason();

								Log.v(TAG, "mid is" + Constants.mId);
								Log.v("jjjj",
										"____ vale"
												+ mVegList.get(position)
														.getMitemId());

								mVegDetailsIntent.putExtra("VegId",
										mVegList.get(position).getmTitle());
								mVegDetailsIntent.putExtra("ItemId",
										mVegList.get(position).getMitemId());
								startActivity(mVegDetailsIntent);
							}
						});
						adapter.notifyDataSetChanged();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {

						hidepDialog();
						// Any Volley failure, including the timeout below, falls back to the
						// bundled rows and shows a toast.
						mOfflineData();
						Toast.makeText(getApplicationContext(),
								"Network Error , Try Again Later",
								Toast.LENGTH_LONG).show();
					}
				}) {

			/**
			 * * Passing some request headers
			 * */
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				HashMap<String, String> headers = new HashMap<String, String>();
				// Each request sends language "2" and the JWT value stored in preferences.
				headers.put("language", "2");
				headers.put("jwt", prefVals.getSecurityJwtKey());
				headers.put("Content-Type", "application/json; charset=utf-8");
				return headers;
			}

		};
		// 600000 ms is ten minutes. With zero retries the request is tried once, so the backoff
		// multiplier never applies.
		int socketTimeout = 600000;
		RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
				0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
		req.setRetryPolicy(policy);
		// Adding request to request queue
		AppController.getInstance().addToRequestQueue(req, this);
	}

	/**
	 * The guard keeps repeated calls from showing the dialog more than once.
	 */
	private void showpDialog() {
		if (!pDialog.isShowing())
			pDialog.show();
	}

	/**
	 * Called from onResponse, onErrorResponse and onDestroy. The guard makes extra calls harmless.
	 */
	private void hidepDialog() {
		if (pDialog.isShowing())
			pDialog.dismiss();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.vegitable_list, menu);
		// Returning true makes the inflated menu appear.
		return true;
	}

	/**
	 * Builds rows from two parallel resource arrays and uses the index as the id, so ids run "0",
	 * "1", "2" and so on. veg_nadeeltime needs at least as many entries as veg_list, or indexing
	 * throws. No thumbnail URL is set.
	 */
	public void mOfflineData() {

		String mVegArray[] = getResources().getStringArray(R.array.veg_list);
		String mVegnadeelTime[] = getResources().getStringArray(
				R.array.veg_nadeeltime);

		for (int i = 0; i < mVegArray.length; i++) {
			Model model = new Model();
			model.setmTitle(mVegArray[i]);
			model.setmSeason(mVegnadeelTime[i]);
			model.setMitemId(String.valueOf(i));
			mVegList.add(model);
			// Notifies once per added row rather than once after the loop.
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onStart() {
		// Paired with activityStop in onStop, so visible time is tracked between the two.
		super.onStart();

		// Google Analytics
		EasyTracker.getInstance(VegitableListActivity.this).activityStart(this);

	}

	@Override
	protected void onStop() {
		super.onStop();

		// Google Analytics
		EasyTracker.getInstance(VegitableListActivity.this).activityStop(this);
	}

}
