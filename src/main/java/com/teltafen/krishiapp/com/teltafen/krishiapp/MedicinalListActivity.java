/*
 * Shows a list of medicinal plants. The rows come from one of three sources: rows already cached
 * in the local medicinal-plant database, a JSON download that also writes each item into that
 * database, or a bundled string array when there is neither a network nor a cache. The Model list
 * is shared by reference with the adapter, so every loader appends to it and then calls
 * notifyDataSetChanged. onResume starts loading only while the list is empty. A tapped row puts
 * its id and season in static Constants fields before the detail screen opens.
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
import com.teltafen.krishiapp.adater.CustomListFruitsAdapter;
import com.teltafen.krishiapp.app.AppController;
import com.teltafen.krishiapp.model.ItemsModel;
import com.teltafen.krishiapp.model.Model;
import com.teltafen.krishiapp.tabbarhome.MedicinalPlantDetailedTabActivity;
import com.teltafen.krishiapp.util.Constants;
import com.teltafen.krishiapp.util.DatabaseHandlerMedicinalPlants;
import com.teltafen.krishiapp.util.NetworkStatus;
import com.teltafen.krishiapp.util.Sharedpreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MedicinalListActivity extends Activity {

	private static String TAG = MedicinalListActivity.class.getSimpleName();
	private ProgressDialog pDialog;
	/**
	 * Backing list given to the adapter in onCreate. Loaders append to this same instance instead
	 * of replacing it, so the adapter keeps seeing their rows.
	 */
	private List<Model> mMedicinalPlantList;
	CustomListFruitsAdapter adapter;
	ListView listView;
	ActionBar mActionBar;
	DatabaseHandlerMedicinalPlants db;
	NetworkStatus mNetwork;
	private Sharedpreferences prefVals;
	String mMedicinalId;
	/**
	 * Snapshot of database rows taken by populateList and read by loadDatabase. Its size decides
	 * whether the cache or another source is used.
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
		mActionBar.setTitle(R.string.oushada_txt);
		mMedicinalPlantList = new ArrayList<Model>();
		listView = (ListView) findViewById(R.id.list);
		adapter = new CustomListFruitsAdapter(this, mMedicinalPlantList);
		listView.setAdapter(adapter);
		db = new DatabaseHandlerMedicinalPlants(this);

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Loading and the click listener happen only while the list is empty, so coming back from
		// the detail screen keeps the rows already shown and does not append a second copy. If a
		// download is still pending, the list is still empty on the next resume and populateList
		// runs again.
		if (mMedicinalPlantList.size() == 0) {
			populateList();
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					Intent mMedicinalIntent = new Intent(
							MedicinalListActivity.this,
							MedicinalPlantDetailedTabActivity.class);
					// The selection reaches the next screen through these static fields as well as
					// through the extras. They are written before startActivity is called.
					Constants.mId = mMedicinalPlantList.get(position).getMitemId();
					Constants.mCalendarId = mMedicinalPlantList.get(position)
							.getmSeason();
					Log.v(TAG, "mid is" + Constants.mId);
					mMedicinalIntent.putExtra("MedItemname",
							mMedicinalPlantList.get(position).getmTitle());
					mMedicinalIntent.putExtra("ItemId",
							mMedicinalPlantList.get(position).getMitemId());

					startActivity(mMedicinalIntent);

				}
			});

		}

		Log.v(TAG, "____onResume Called");

	}

	private void populateList() {

		mItemsModel = db.getAllContacts();

		// A non-empty cache wins whatever the connectivity: online or offline, the cached rows are
		// loaded and no request is made. Only an empty cache leads to a download (online) or to
		// the bundled titles (offline).
		if (mNetwork.isOnline()) {
			

			if (mItemsModel.size() == 0) {

				// The dialog is shown from makeJsonObjectRequest until a response or an error
				// arrives, so a resume in that time finds it showing and does not send a second
				// request.
				if (mMedicinalPlantList.size() == 0 && !pDialog.isShowing()) {

					makeJsonObjectRequest(Constants.mMedicinalUrl);

				}

			} else {

				loadDatabase();
			}

		} else {

			if (mItemsModel.size() == 0) {
				// Stores false as the internet status in preferences before falling back to the
				// bundled titles.
				prefVals.setInternetStatus(false);
				Log.v(TAG, "net ella data base size 0");

				mOfflineData();

			} else {

				loadDatabase();
			}

		}

		// Rows added synchronously by loadDatabase or mOfflineData show up after this notify. Rows
		// from a download arrive later and are announced in the response handler.
		listView.setAdapter(adapter);

		adapter.notifyDataSetChanged();

		

	}

	private void loadDatabase() {

		// Only id, title and image are copied into each Model. The other columns are read just for
		// the log line.
		for (ItemsModel item : mItemsModel) {
			Model model = new Model();
			model.setMitemId(item.getmItemId());
			model.setmTitle(item.getmItemTitle());
			model.setmThumbnailUrl(item.getmItemImage());
			mMedicinalPlantList.add(model);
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

						// The dialog is dismissed before parsing, so it closes even when parsing
						// throws.
						hidepDialog();
						try {
							// A missing "medicinal" key makes getJSONArray throw JSONException,
							// which sends control to the catch and the bundled list.
							JSONArray mJsonArray = response
									.getJSONArray("medicinal");
							Log.v(TAG, "arraylist size" + mJsonArray.length());
							for (int i = 0; i < mJsonArray.length(); i++) {
								Model model = new Model();

								JSONObject mJsonObj = mJsonArray
										.getJSONObject(i);
								// The id is kept in a field, so after the loop it holds the last
								// item's id.
								mMedicinalId = mJsonObj.getString("itemId");
								String mVegItemTitle = mJsonObj
										.getString("itemTitle");
								// The icon value is a path appended to the common base URL. For an
								// icon "x.png" the thumbnail is Constants.mCommonUrl followed by
								// "x.png".
								String mFruitsItemIcon = Constants.mCommonUrl
										+ mJsonObj.getString("icon");

								model.setmTitle(mVegItemTitle);
								model.setmThumbnailUrl(mFruitsItemIcon);
								model.setMitemId(mMedicinalId);
								// Each downloaded item is cached with only its id, title and
								// thumbnail, and the five other fields are empty strings. Once a
								// row is stored, the next populateList finds it and loads from the
								// database instead of downloading.
								db.addContact(new ItemsModel(model.getMitemId(), model.getmTitle(),
										model.getmThumbnailUrl(), "","","","",""));
								
								mMedicinalPlantList.add(model);

								Log.v(TAG, "json Array" + mJsonArray);
								Log.v(TAG, "json Objct" + mJsonObj);
								Log.v(TAG, "json String" + mVegItemTitle);

							}
						} catch (JSONException e) {

							// A malformed reply falls back to the bundled titles. Items parsed
							// before the exception have already been appended and cached.
							mOfflineData();

							e.printStackTrace();
						}

						adapter.notifyDataSetChanged();

					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {

						hidepDialog();

						// On a network error the bundled titles are shown and a toast asks the
						// user to try later. Nothing is written to the database, so the next
						// populateList made while online downloads again.
						mOfflineData();

						Toast.makeText(getApplicationContext(),
								"Network Error , Try Again Later",
								Toast.LENGTH_LONG).show();

					}
				}) {

			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				// Each request sends the language header, the JWT read from preferences and a JSON
				// content type.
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
	 * Shows the dialog only when it is hidden. With hidepDialog, which dismisses only when it is
	 * showing, the calls from request start, response, error and onDestroy never show it twice or
	 * dismiss a closed dialog.
	 */
	private void showpDialog() {
		if (!pDialog.isShowing())
			pDialog.show();
	}

	private void hidepDialog() {
		if (pDialog.isShowing())
			pDialog.dismiss();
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
	 * Offline entries have titles only, with no thumbnails; each gets its position as the item id.
	 */
	public void mOfflineData() {

		String[] mVegArray = getResources().getStringArray(
				R.array.medicinal_plants_list);
		for (int i = 0; i < mVegArray.length; i++) {
			Model model = new Model();
			model.setmTitle(mVegArray[i]);
			model.setMitemId(String.valueOf(i));
			mMedicinalPlantList.add(model);
			// The adapter is notified after each title is added rather than once at the end.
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
