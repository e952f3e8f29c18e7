/*
 * Shows a list of items read from a "pesticides" JSON array, filling one shared list of Model rows
 * from one of three sources. The sources are rows cached in the local SQLite handler, a Volley GET
 * that also writes each received row into that cache, or a fixed string-array resource. onCreate
 * builds the adapter around mKeedanashinikalList, and onResume calls populateList only while that
 * list is empty, so rows persist when the user comes back to the screen. A tap stores the chosen
 * row's id and season in static Constants fields and opens the detailed tab screen with the title
 * and id as extras.
 */
package com.teltafen.krishiapp.com.teltafen.krishiapp;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.teltafen.krishiapp.adater.CustomKeedanashinikalAdapter;
import com.teltafen.krishiapp.app.AppController;
import com.teltafen.krishiapp.model.ItemsModel;
import com.teltafen.krishiapp.model.Model;
import com.teltafen.krishiapp.tabbarhome.KeedanashinikalDetailedUpdatedTabActivity;
import com.teltafen.krishiapp.util.Constants;
import com.teltafen.krishiapp.util.DatabaseHandlerKeedaNashinikal;
import com.teltafen.krishiapp.util.NetworkStatus;
import com.teltafen.krishiapp.util.Sharedpreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  This Class render's the Keedanashinikal List page
 * **/
public class KeedanashiniListActivity extends Activity {

	/*
	*
	*  Variable Declarations
	*
	*/

	private Sharedpreferences prefVals;
	/**
	 * Backing list for the adapter. All three fill paths append to it rather than replace it, and
	 * an empty list is what tells onResume and populateList that nothing is loaded yet.
	 */
	private List<Model> mKeedanashinikalList;
	/**
	 * Created once in onCreate and reused; whether it is showing doubles as the marker of a
	 * request in flight.
	 */
	private ProgressDialog pDialog;
	ListView listView;
	NetworkStatus mNetwork;
	HashMap<String, String> mParams;
	/**
	 * Cache of rows: the network response writes to it and populateList reads from it.
	 */
	DatabaseHandlerKeedaNashinikal db;
	HashMap<String, String> mtitleList;
	/**
	 * Snapshot of cached rows taken by populateList; loadDatabase iterates it, so it must be
	 * assigned first.
	 */
	List<ItemsModel> mItemsModel;
	CustomKeedanashinikalAdapter adapter;
	ActionBar mActionBar;
	private static String TAG = KeedanashiniListActivity.class.getSimpleName();
	/**
	 * Holds the id of the row most recently parsed from the response; it is overwritten on every
	 * loop pass.
	 */
	String mVegItemId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must contain a ListView with id list, looked up below.
		setContentView(R.layout.activity_vegitable_list);

		/*
		*
		*  Setting Parameters
		*
		*/
		mNetwork = new NetworkStatus(KeedanashiniListActivity.this);
		prefVals = new Sharedpreferences(KeedanashiniListActivity.this);
		pDialog = new ProgressDialog(KeedanashiniListActivity.this);
		mActionBar = getActionBar();
		mActionBar.setIcon(R.drawable.header_krishiapp);
        mActionBar.setDisplayShowTitleEnabled(true);
        mActionBar.setDisplayHomeAsUpEnabled(true);
        // Replaces the icon set just above with a transparent drawable, so the bar shows no
        // visible icon beside the title.
        getActionBar().setIcon(
                new ColorDrawable(getResources().getColor(
                        android.R.color.transparent)));

        mActionBar.setTitle(R.string.jaiva_keedanashinikal_txt);


		/*
		*
		*  List instantiation and adapter initialization
		*
		*/
		mKeedanashinikalList = new ArrayList<Model>();
		listView = (ListView) findViewById(R.id.list);
		// The adapter is given the list object itself; later code only appends to it and calls
		// notifyDataSetChanged, relying on the adapter reading that same list.
		adapter = new CustomKeedanashinikalAdapter(KeedanashiniListActivity.this, mKeedanashinikalList);
		listView.setAdapter(adapter);
		// onResume always runs after onCreate, so db exists before populateList first uses it.
		db = new DatabaseHandlerKeedaNashinikal(KeedanashiniListActivity.this);
	}

	/*
	*
	*  Function to load values from sqlite
	*
	*/
	private void loadDatabase() {
		// Rows are appended after any already present, so this must only run on an empty list, as
		// populateList ensures through the check in onResume.
		for(ItemsModel item : mItemsModel) {
			Model mKeedanashinikalDataDTO = new Model();
			mKeedanashinikalDataDTO.setMitemId(item.getmItemId());
			mKeedanashinikalDataDTO.setmTitle(item.getmItemTitle());
			mKeedanashinikalDataDTO.setmThumbnailUrl(item.getmItemImage());
			mKeedanashinikalList.add(mKeedanashinikalDataDTO);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		/*
		*
		*  Function call to populate list
		*
		*/
		if(mKeedanashinikalList.size() == 0) {
			populateList();


			// Registered inside the empty-list check, so the listener is set on a resume that
			// finds the list empty.
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
									public void onItemClick(AdapterView<?> parent, View view,
															int position, long id) {
										Intent mValngalIntent = new Intent(KeedanashiniListActivity.this, KeedanashinikalDetailedUpdatedTabActivity.class);
										// position indexes the backing list directly, which
										// matches the adapter's rows because the adapter was built
										// over that list.
										Constants.mId = mKeedanashinikalList.get(position).getMitemId();
										Constants.mCalendarId = mKeedanashinikalList.get(position).getmSeason();
										mValngalIntent.putExtra("ValamTitle", mKeedanashinikalList.get(position).getmTitle());
										mValngalIntent.putExtra("ItemId", mKeedanashinikalList.get(position).getMitemId());
										KeedanashiniListActivity.this.startActivity(mValngalIntent);
									}
								}
			);
		}
	}


	/*
	*
	*  Function to load content to list
	*
	*/
	private void populateList() {
		// Reads the cache on every call; if it has rows they win even when online, so the server
		// is only asked while the cache is empty.
		mItemsModel = db.getAllContacts();

		// Four cases: online with empty cache requests, offline with empty cache uses the resource
		// array, and with a non-empty cache both branches load from it.
		if(mNetwork.isOnline()) {
			if(mItemsModel.size() == 0)
			{
                // Guards against a second request appending a duplicate set of rows on top of an
                // earlier response, also while the first is still pending with its dialog showing.
                if(mKeedanashinikalList.size() == 0 && !pDialog.isShowing())
				    makeJsonObjectRequest(Constants.mPestisidesUrl);
			}
			else {
				loadDatabase();
			}
		}
		else {
			if(mItemsModel.size() == 0)
			{
				// Records the offline state in preferences before falling back to the built-in
				// titles.
				prefVals.setInternetStatus(false);
				mOfflineData();
			}
			else {
				loadDatabase();
			}
		}
		// Refreshes rows added synchronously by loadDatabase or mOfflineData; rows from the
		// request arrive later and are refreshed in its listener.
		listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

	}

	/**
     * Utility function for Network operations
	 *
	 * */


	private void makeJsonObjectRequest(String mUrl) {

		// Shown before enqueueing; together with the check in populateList this blocks a second
		// request until one of the two callbacks calls hidepDialog.
		showpDialog();
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, mUrl,
				new JSONObject(),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        hidepDialog();

                        try {
							// Each element needs itemId, itemTitle and icon; a missing key throws
							// JSONException, ending the loop with earlier rows already added and
							// cached. The icon path is appended to Constants.mCommonUrl, so a base
							// B and icon x.png give Bx.png.
							JSONArray mJsonArray = response.getJSONArray("pesticides");
							for(int i=0;i<mJsonArray.length(); i++)
							{
								JSONObject mJsonObj = mJsonArray.getJSONObject(i);
								mVegItemId  = mJsonObj.getString("itemId");
								String mVegItemTitle  = mJsonObj.getString("itemTitle");
								String mVegItemIcon  = Constants.mCommonUrl+mJsonObj.getString("icon");
								Model mKeedanashinikalDataDTO = new Model();
								mKeedanashinikalDataDTO.setmTitle(mVegItemTitle);
								mKeedanashinikalDataDTO.setmThumbnailUrl(mVegItemIcon);
								mKeedanashinikalDataDTO.setMitemId(mVegItemId);

								// Each row is cached with its id, title, full icon URL and three
								// empty strings, so the next populateList call loads from the
								// cache instead of the network.
								db.addContact(new ItemsModel(mKeedanashinikalDataDTO.getMitemId(), mKeedanashinikalDataDTO.getmTitle(), mKeedanashinikalDataDTO.getmThumbnailUrl(), "", "", ""));
								mKeedanashinikalList.add(mKeedanashinikalDataDTO);
							}

						}
						catch (JSONException e)
						{
							e.printStackTrace();
						}

                        // Runs after the loop even when parsing failed part way, so any rows
                        // parsed before the failure still appear.
                        adapter.notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the built-in titles are shown instead and nothing is cached, so a new
                // instance of this screen will request again.
                hidepDialog();
				mOfflineData();
				Toast.makeText(getApplicationContext(),
						"Network Error , Try Again Later",
						Toast.LENGTH_LONG).show();

			}
        }) {
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
			// Sent with the request: a fixed language value, the JWT stored in preferences and a
			// JSON content type.
			HashMap<String, String> headers = new HashMap<String, String>();
			headers.put("language",  "2");
			headers.put("jwt", prefVals.getSecurityJwtKey());

			// Content-Type -> header key
			// application/json -> header value
			headers.put("Content-Type", "application/json; charset=utf-8");

			return headers;
			}
        };


		// 600000 ms with zero retries means a single attempt that may wait up to ten minutes
		// before onErrorResponse runs.
		int socketTimeout = 600000;//600 seconds
		RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
		req.setRetryPolicy(policy);
        // The activity is passed along with the request, and again to cancelPendingRequests in
        // onDestroy.
        AppController.getInstance().addToRequestQueue(req, this);
    }


	private void showpDialog() {
		// The check keeps repeated calls from showing the dialog twice; hidepDialog mirrors it for
		// dismissal.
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
		// Returning true makes the inflated menu visible.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		return super.onOptionsItemSelected(item);
	}

	public void mOfflineData()
	{
		// Each string becomes a Model with only a title set, appended after existing rows.
		// notifyDataSetChanged runs once per row, so an array of five entries triggers five
		// refreshes.
		String[] mKeedNashiniOfflineArray = getResources().getStringArray(R.array.keedanshinikal);

		for(int i=0; i<mKeedNashiniOfflineArray.length; i++)
		{
			Model mKeedanashinikalDataDTO = new Model();
			mKeedanashinikalDataDTO.setmTitle(mKeedNashiniOfflineArray[i]);
			mKeedanashinikalList.add(mKeedanashinikalDataDTO);
			adapter.notifyDataSetChanged();
		}
	}


	@Override
	protected void onStart() {
		super.onStart();

		// Paired with activityStop in onStop so analytics sees this screen's visible span.
		EasyTracker.getInstance(KeedanashiniListActivity.this).activityStart(KeedanashiniListActivity.this);
	}

	@Override
	protected void onStop() {
		super.onStop();

		EasyTracker.getInstance(KeedanashiniListActivity.this).activityStop(KeedanashiniListActivity.this);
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
