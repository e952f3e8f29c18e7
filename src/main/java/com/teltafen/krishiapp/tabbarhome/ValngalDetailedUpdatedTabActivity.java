/*
 * Shows a two-tab detail screen for the item whose title and id arrive in the launching intent. On
 * every resume it picks the tab text and image from one of three sources. It fetches from the
 * network when online, the local table has rows and the row for this id has no stored image.
 * Otherwise it uses that stored row when it has an image, or string arrays bundled with the app
 * and chosen by title. Each path writes the static fields Constants.mThayarakunnaReethi,
 * mUpayokikunnaReethi and mVegVivaranamImage before setting the pager adapter, whose getItem reads
 * those fields when it builds each fragment. Action bar tabs and the ViewPager keep each other in
 * step, each one selecting the other.
 */
package com.teltafen.krishiapp.tabbarhome;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.ActionBar.Tab;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NetworkImageView;
import com.google.analytics.tracking.android.EasyTracker;
import com.teltafen.krishiapp.R;
import com.teltafen.krishiapp.app.AppController;
import com.teltafen.krishiapp.com.teltafen.krishiapp.AbstractActivity;
import com.teltafen.krishiapp.model.ItemsModel;
import com.teltafen.krishiapp.model.Model;
import com.teltafen.krishiapp.util.Constants;
import com.teltafen.krishiapp.util.DatabaseHandlerValangal;
import com.teltafen.krishiapp.util.NetworkStatus;
import com.teltafen.krishiapp.util.ObservableScrollView;
import com.teltafen.krishiapp.util.Sharedpreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ValngalDetailedUpdatedTabActivity extends AbstractActivity implements
		ActionBar.TabListener {

	AppSectionsPagerAdapter mAppSectionsPagerAdapter;
	ViewPager mViewPager;
	ActionBar mActionBar;
	/**
	 * The title picks the action bar title and, on the bundled path, which string arrays to load.
	 * The id picks the database row and is appended to the request URL.
	 */
	private String mValangalTitle, mItemId;

	private static String TAG = ValngalDetailedUpdatedTabActivity.class
			.getSimpleName();
	private float mActionBarHeight;
	private ProgressDialog pDialog;
	/**
	 * Static, so it is shared by every instance of this screen; onResume replaces it with a new
	 * list, and each image entry from a response is added to it.
	 */
	private static List<Model> mValangalDetailedList;
	public String mThayarukunnaReethi, mUpayogikunnaReethi;
	DatabaseHandlerValangal db;
	List<ItemsModel> mItemsModel;
	Bundle bundle;
	public String mValaPrayogam, mParipalanaMurakal, mVithinagal,
			mNadilReethi, mVivaranam;
	Intent mIntent;
	/**
	 * Holds the bundled text for one title: index 0 feeds the first tab and index 1 the second.
	 */
	String[] mValamArray_Detailed_OfflineData;
	NetworkStatus mNetwork;
	private Sharedpreferences mPrefVal;

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_tab_home);
		// Created here rather than in onResume so that show, hide and the dismissal in onDestroy
		// all act on the same dialog.
		pDialog = new ProgressDialog(this);

	}

	@Override
	protected void onResume() {
		super.onResume();

		mNetwork = new NetworkStatus(this);
		mPrefVal = new Sharedpreferences(this);
		Intent mIntent = getIntent();
		db = new DatabaseHandlerValangal(getApplicationContext());
		// Only the size of this list is used, as a test of whether the table holds any rows at
		// all.
		mItemsModel = db.getAllContacts();
		mValangalTitle = mIntent.getStringExtra("ValamTitle");
		// Both extras must be present: a missing or non-numeric id makes Integer.parseInt below
		// throw NumberFormatException, and a missing title makes the switch in
		// mOfflineDetailedData throw NullPointerException.
		mItemId = mIntent.getStringExtra("ItemId");

		mAppSectionsPagerAdapter = new AppSectionsPagerAdapter(
				getSupportFragmentManager());

		mActionBar = getActionBar();
		// The TypedArray must be recycled once the dimension is read; the value falls back to 0 if
		// the theme lacks the attribute.
		TypedArray styledAttributes = getTheme().obtainStyledAttributes(
				new int[] { android.R.attr.actionBarSize });
		mActionBarHeight = styledAttributes.getDimension(0, 0);
		styledAttributes.recycle();

		// A new list on each resume, so image entries from an earlier response are not kept.
		mValangalDetailedList = new ArrayList<Model>();
		mActionBar.setHomeButtonEnabled(false);
		mActionBar.setHomeButtonEnabled(true);
		mActionBar.setDisplayHomeAsUpEnabled(true);
		mActionBar.setDisplayUseLogoEnabled(false);
		getActionBar().setIcon(
				new ColorDrawable(getResources().getColor(
						android.R.color.transparent)));

		mActionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

		mViewPager = (ViewPager) findViewById(R.id.pager);

		mActionBar.setTitle(mValangalTitle);

		// Example: online, the table has rows and row 5 has a null image, so the request goes to
		// Constants.mFertilizationUrl + "5". Offline with an empty table, the bundled text is used
		// instead.
		if (mNetwork.isOnline()) {

			if (mItemsModel.size() > 0) {
				if (db.getContact(Integer.parseInt(mItemId))
						.getmItemDetailedImage() == null) {

					makeJsonObjectRequest(Constants.mFertilizationUrl
							+ mItemId);

				} else {
					// The stored row maps crosswise to the tabs: its Vivaranam value feeds the
					// second tab, its ParipalanMurakal value feeds the first tab.
					Constants.mVegVivaranamImage = db.getContact(
							Integer.parseInt(mItemId)).getmItemDetailedImage();
					Constants.mUpayokikunnaReethi = db.getContact(
							Integer.parseInt(mItemId)).getmItemVivaranam();
					Constants.mThayarakunnaReethi = db.getContact(
							Integer.parseInt(mItemId))
							.getmItemParipalanMurakal();

					// The adapter is set only after the Constants fields are written, because
					// fragments read them when they are created.
					mViewPager.setAdapter(mAppSectionsPagerAdapter);

					Log.v(TAG,
							"____data checknw is there but dATA BASE HAS SOME VALUES");

				}
			} else {
				mOfflineDetailedData();
			}
		} else {

			if (mItemsModel.size() > 0) {
				if (db.getContact(Integer.parseInt(mItemId))
						.getmItemDetailedImage() == null) {
					mOfflineDetailedData();
					Log.v(TAG,
							"____data checknetwork is there data base empty");

				} else {

					Constants.mVegVivaranamImage = db.getContact(
							Integer.parseInt(mItemId)).getmItemDetailedImage();
					Constants.mUpayokikunnaReethi = db.getContact(
							Integer.parseInt(mItemId)).getmItemVivaranam();
					Constants.mThayarakunnaReethi = db.getContact(
							Integer.parseInt(mItemId))
							.getmItemParipalanMurakal();

					mViewPager.setAdapter(mAppSectionsPagerAdapter);

				}
			} else {
				Log.v(TAG,
						"____data checknw is there but dATA BASE HAS SOME VALUES");
				mOfflineDetailedData();
			}

		}

		// Swiping selects the tab here, and selecting a tab moves the pager in onTabSelected, so
		// either control drives the other.
		mViewPager
				.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
					@Override
					public void onPageSelected(int position) {
						// When swiping between pages, select the
						// corresponding tab.
						mActionBar.setSelectedNavigationItem(position);
					}
				});

		// onResume runs again on every return, so drop the tabs added before
		mActionBar.removeAllTabs();
		// The tabs are built from the adapter, so their count and labels always match the pager
		// pages.
		for (int i = 0; i < mAppSectionsPagerAdapter.getCount(); i++) {
			mActionBar.addTab(mActionBar.newTab()
					.setText(mAppSectionsPagerAdapter.getPageTitle(i))
					.setTabListener(this));

		}
	}

	@Override
	public void onTabSelected(Tab tab, FragmentTransaction fragmentTransaction) {
		// The tab position is used directly as the page index, which holds because tabs are added
		// in page order.
		mViewPager.setCurrentItem(tab.getPosition());

	}

	@Override
	public void onTabUnselected(Tab tab, FragmentTransaction fragmentTransaction) {

	}

	@Override
	public void onTabReselected(Tab tab, FragmentTransaction fragmentTransaction) {

	}

	public class AppSectionsPagerAdapter extends FragmentPagerAdapter {

		Model m = new Model();

		public AppSectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int i) {

			// A new fragment each time the pager asks for one; page 0 gets both text and image,
			// and page 1 gets only text, so its image and calendar header are hidden.
			Fragment fragment = new DummySectionFragment();
			Bundle args = new Bundle();

			switch (i) {

			case 0:

				args.putString(DummySectionFragment.ARG_SECTION_NUMBER,
						Constants.mThayarakunnaReethi);

				args.putString(DummySectionFragment.ARG_SECTION_IMAGE,
						Constants.mVegVivaranamImage);
				fragment.setArguments(args);
				break;

			case 1:

				args.putString(DummySectionFragment.ARG_SECTION_NUMBER,
						Constants.mUpayokikunnaReethi);
				fragment.setArguments(args);
				break;

			}

			return fragment;
		}

		@Override
		public int getCount() {
			// Fixed at two pages, matching the two labels in getPageTitle and the two cases in
			// getItem.
			return 2;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Any position other than 0 or 1 gets an empty label.
			String mElement = "";
			switch (position) {

			case 0:
				mElement = "തയ്യാറാക്കുന്ന രീതി";

				break;
			case 1:
				mElement = "ഉപയോഗിക്കുന്ന രീതി ";

				break;

			}
			return mElement;
		}
	}

	/**
	 * Static, so it holds no reference to the activity and takes all its data from the arguments
	 * bundle.
	 */
	public static class DummySectionFragment extends Fragment {

		public static final String ARG_SECTION_NUMBER = "section_number";
		public static final String ARG_SECTION_IMAGE = "section_image";
		RelativeLayout mCalendarTitle;

		NetworkImageView thumbNail;
		ImageLoader imageLoader = AppController.getInstance().getImageLoader();
		private ObservableScrollView scrollView;

		public DummySectionFragment() {

		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {

			View rootView = inflater.inflate(R.layout.fragment_section_dummy,
					container, false);
			mCalendarTitle = (RelativeLayout) rootView
					.findViewById(R.id.calendar_layout);
			TextView mCalendarText = (TextView) rootView
					.findViewById(R.id.cal_detailed_txt);
			// The header text comes from a shared static field, not from the arguments.
			mCalendarText.setText(Constants.mCalendarId);

			Bundle args = getArguments();

			String value = args.getString(ARG_SECTION_NUMBER);
			String mImageValue = args.getString(ARG_SECTION_IMAGE);
			thumbNail = (NetworkImageView) rootView
					.findViewById(R.id.vivaranam_img);

			// Only a null image hides the image and the calendar header; the bundled path sets the
			// image to an empty string, which is not null.
			if (mImageValue != null) {
				thumbNail.setImageUrl(mImageValue, imageLoader);

			} else {
				thumbNail.setVisibility(View.GONE);
				mCalendarTitle.setVisibility(View.GONE);
			}

			Log.v(TAG, "____image section" + mImageValue);
			((TextView) rootView.findViewById(android.R.id.text1))
					.setText(value);

			scrollView = (ObservableScrollView) rootView
					.findViewById(R.id.scrollmainview);

			// Parallax scroll: the image moves down by half the scroll offset, using integer
			// division, so scrollY 201 gives a translation of 100.
			scrollView
					.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
						@TargetApi(Build.VERSION_CODES.HONEYCOMB)
						@Override
						public void onScrollChanged(ObservableScrollView scrollView,
								int x, int y, int oldx, int oldy) {
							View view = scrollView
									.findViewById(R.id.vivaranam_img);
							if (view != null) {

								view.setTranslationY(scrollView.getScrollY() / 2);
							}
						}
					});
			return rootView;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean obj;
		switch (item.getItemId()) {

		// The Up button closes this screen instead of navigating to a parent activity.
		case android.R.id.home:
			finish();

			obj = true;
			return obj;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	private void makeJsonObjectRequest(String mUrl) {

		// Shown before the request is queued; both the success and the error listener hide it.
		showpDialog();

		Log.v("response", "____response in det" + mUrl);

		JsonObjectRequest req = new JsonObjectRequest(Method.GET, mUrl,
				new JSONObject(), new Response.Listener<JSONObject>() {
					@TargetApi(Build.VERSION_CODES.HONEYCOMB)
					@Override
					public void onResponse(JSONObject response) {

						hidepDialog();

						try {
							// Parsing json object response
							Log.v("response", "____response in detail screen"
									+ response.toString());

							// The response must hold a "fertilization" object with "how_to_make",
							// "how_to_use" and "title". A missing key throws JSONException, which
							// shows a toast and leaves the pager without an adapter.
							JSONObject mJsonObject = (JSONObject) response
									.getJSONObject("fertilization");

							mThayarukunnaReethi = mJsonObject
									.getString("how_to_make");
							Constants.mThayarakunnaReethi = mThayarukunnaReethi;

							Log.v("json object",
									"thayarakunnareethi keedanashinikal"
											+ mThayarukunnaReethi);

							mUpayogikunnaReethi = mJsonObject
									.getString("how_to_use");

							Constants.mUpayokikunnaReethi = mUpayogikunnaReethi;

							// The value is discarded, but a missing "title" still throws and fails
							// the whole response.
							mJsonObject.getString("title");

							JSONObject mImgsObject = (JSONObject) response
									.getJSONObject("images");

							JSONArray mJsonArray = mImgsObject
									.getJSONArray("how_to_make");

							// Every entry overwrites Constants.mVegVivaranamImage, so the last URL
							// in the array is the one shown and stored. An empty array leaves it
							// empty.
							Constants.mVegVivaranamImage = "";
							for (int i = 0; i < mJsonArray.length(); i++) {

								JSONObject mJsonObj = mJsonArray
										.getJSONObject(i);

								Model model = new Model();

								// Each entry's "url_path" is relative and is joined to
								// Constants.mCommonUrl to form the full image URL.
								String mVivaranamImag = Constants.mCommonUrl
										+ mJsonObj.getString("url_path");

								Constants.mVegVivaranamImage = mVivaranamImag;

								Log.v(TAG, "url description" + mVivaranamImag);

								model.setmVegVivaranamReethi(mVivaranamImag);

								model.setmVegVivaranamReethiImage(mVivaranamImag);
								mValangalDetailedList.add(model);

							}
							// The row is written under the id held in Constants.mId, not mItemId.
							// Once a row for this id has an image, the next resume takes the
							// stored path instead of fetching again.
							db.updateContact(new ItemsModel(Integer
									.parseInt(Constants.mId),
									Constants.mVegVivaranamImage,
									Constants.mThayarakunnaReethi,
									Constants.mUpayokikunnaReethi));

							// The pager is filled only after a parse succeeds, so on any failure
							// the tabs stay empty.
							mViewPager.setAdapter(mAppSectionsPagerAdapter);

						} catch (JSONException e) {
							Toast.makeText(getApplicationContext(),
									"Error: " + e.getMessage(),
									Toast.LENGTH_LONG).show();
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {

						// A failed request only hides the dialog and shows a toast; nothing is
						// written to the database, so the next resume tries the network again.
						hidepDialog();

						Toast.makeText(getApplicationContext(),
								"Network Error , Try Again Later",
								Toast.LENGTH_LONG).show();

					}
				}) {

			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				// Every request sends a "language" header of "2" and the JWT kept in shared
				// preferences.
				HashMap<String, String> headers = new HashMap<String, String>();

				headers.put("language", "2");
				headers.put("jwt", mPrefVal.getSecurityJwtKey());
				return headers;
			}
		};

		int socketTimeout = 600000; // 10 minutes

		// Zero retries means a single attempt that may wait up to 600000 ms; the backoff
		// multiplier has no effect without retries.
		RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
				0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

		req.setRetryPolicy(policy);
		// Adding request to request queue
		AppController.getInstance().addToRequestQueue(req, this);
	}

	private void showpDialog() {
		// The checks make repeated show or hide calls harmless, for example hidepDialog in
		// onDestroy after a response has already hidden the dialog.
		if (!pDialog.isShowing())
			pDialog.show();
	}

	private void hidepDialog() {
		if (pDialog.isShowing())
			pDialog.dismiss();
	}

	public void mOfflineDetailedData() {

		mActionBar.setTitle(mValangalTitle);

		// The bundled path has no image, so any image left by an earlier item is cleared.
		Constants.mVegVivaranamImage = "";

		// Each case label must equal the intent's title exactly, including escaped characters, or
		// the default case runs.
		switch (mValangalTitle) {

		case "വളച്ചായ":
			// Each bundled array needs at least two entries, or the index 1 read throws
			// ArrayIndexOutOfBoundsException.
			mValamArray_Detailed_OfflineData = getResources().getStringArray(
					R.array.valla_chayam_detailed);

			Constants.mThayarakunnaReethi = mValamArray_Detailed_OfflineData[0];
			Constants.mUpayokikunnaReethi = mValamArray_Detailed_OfflineData[1];

			break;

		case "പഞ്ചഗവ്യം":
			mValamArray_Detailed_OfflineData = getResources().getStringArray(
					R.array.pancha_gavyam_detailed);

			Constants.mThayarakunnaReethi = mValamArray_Detailed_OfflineData[0];
			Constants.mUpayokikunnaReethi = mValamArray_Detailed_OfflineData[1];

			break;
		// The escaped character is part of the label, so the title must carry that same character
		// to match.
		case "ഫിഷ്\u200c അമിനോ ആസിഡ്":
			mValamArray_Detailed_OfflineData = getResources().getStringArray(
					R.array.fish_amino_acid_detailed);

			Constants.mThayarakunnaReethi = mValamArray_Detailed_OfflineData[0];
			Constants.mUpayokikunnaReethi = mValamArray_Detailed_OfflineData[1];

			break;
		case "എഗ്ഗ് അമിനോ ആസിഡ്":
			mValamArray_Detailed_OfflineData = getResources().getStringArray(
					R.array.egg_amino_acid_detailed);

			Constants.mThayarakunnaReethi = mValamArray_Detailed_OfflineData[0];
			Constants.mUpayokikunnaReethi = mValamArray_Detailed_OfflineData[1];

			break;
		case "അസോസ് പൈറില്ലം-പിണ്ണാക്ക്-കഞ്ഞിവെള്ളം ലായിനി":
			mValamArray_Detailed_OfflineData = getResources().getStringArray(
					R.array.pinnak_kannivellam_detailed);

			Constants.mThayarakunnaReethi = mValamArray_Detailed_OfflineData[0];
			Constants.mUpayokikunnaReethi = mValamArray_Detailed_OfflineData[1];

			break;

		case "തിമോര്\u200d ലായിനി":
			mValamArray_Detailed_OfflineData = getResources().getStringArray(
					R.array.thimor_detailed);

			Constants.mThayarakunnaReethi = mValamArray_Detailed_OfflineData[0];
			Constants.mUpayokikunnaReethi = mValamArray_Detailed_OfflineData[1];

			break;

		case "അമൃത് പാനി":
			mValamArray_Detailed_OfflineData = getResources().getStringArray(
					R.array.amrith_pani_detailed);

			Constants.mThayarakunnaReethi = mValamArray_Detailed_OfflineData[0];
			Constants.mUpayokikunnaReethi = mValamArray_Detailed_OfflineData[1];

			break;
		case "ജീവാമ്രിതം":
			mValamArray_Detailed_OfflineData = getResources().getStringArray(
					R.array.jeevamritham_detailed);

			Constants.mThayarakunnaReethi = mValamArray_Detailed_OfflineData[0];
			Constants.mUpayokikunnaReethi = mValamArray_Detailed_OfflineData[1];

			break;

		case "ബീജാമൃതം":
			mValamArray_Detailed_OfflineData = getResources().getStringArray(
					R.array.beejamritham_detailed);

			Constants.mThayarakunnaReethi = mValamArray_Detailed_OfflineData[0];
			Constants.mUpayokikunnaReethi = mValamArray_Detailed_OfflineData[1];

			break;

		default:
			// A title with no bundled text shows empty tabs, not the previous item's text.
			Constants.mThayarakunnaReethi = "";
			Constants.mUpayokikunnaReethi = "";
			break;
		}

		// The pager is set for every title, including the default case, so the tabs always show
		// even when empty.
		mViewPager.setAdapter(mAppSectionsPagerAdapter);

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Analytics activity start and stop are paired with onStart and onStop so that each
		// visible period is counted.
		EasyTracker.getInstance(this).activityStart(this);
	}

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
