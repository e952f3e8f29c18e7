/*
 * Shows one medicinal plant's details in four swipeable action-bar tabs backed by a ViewPager. On
 * every resume it chooses a data source from the network state and the local database: a stored
 * row that has medicinal values, a Volley fetch that also writes its result back to the database,
 * or bundled string-array resources picked by the plant title. Whichever source is used fills
 * static Constants fields first, and only then is the pager adapter set. The adapter's getItem
 * copies those fields into each section fragment's arguments. The fragments show the text, and the
 * first section also shows a network image that scrolls at half speed.
 */
package com.teltafen.krishiapp.tabbarhome;

import android.annotation.TargetApi;
import android.app.ActionBar;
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
import com.teltafen.krishiapp.util.DatabaseHandlerMedicinalPlants;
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

/**
 * Implements ActionBar.TabListener so that it can register itself on each tab added in onResume;
 * tab taps then move the pager.
 */
public class MedicinalPlantDetailedTabActivity extends AbstractActivity implements
		ActionBar.TabListener {
	/**
	 * Built fresh in every onResume; getItem reads Constants when each fragment is created, not
	 * when the adapter is constructed.
	 */
	AppSectionsPagerAdapter mAppSectionsPagerAdapter;
	/**
	 * These four hold the values from the last successful server response; the pager reads the
	 * copies placed in Constants instead.
	 */
	public String mVivaranam;
	public String mNadilReethi;
	public String mMedicinalValues;
	public String mUses;

	ViewPager mViewPager;
	/**
	 * Static, and replaced with a new empty list on each onResume; a server response appends one
	 * Model per description image URL.
	 */
	private static List<Model> mMedicinalPlantList = new ArrayList<Model>();
	ActionBar mActionBar;
	private static String TAG = MedicinalPlantDetailedTabActivity.class
			.getSimpleName();
	Intent mIntent;
	String mMedicinTitle, mItemId;
	private ProgressDialog pDialog;
	List<ItemsModel> mItemsModel;
	/**
	 * Holds the resource array chosen in mOfflineDetailedData; indexes 0 to 3 feed the four tabs
	 * in order.
	 */
	String[] mMedcineArray_Detailed_OfflineData;
	/**
	 * Opened anew in each onResume and used both to choose the data source and to store server
	 * results.
	 */
	DatabaseHandlerMedicinalPlants db;
	Bundle bundle;
	NetworkStatus mNetwork;

	private Sharedpreferences mPrefVal;
	/**
	 * Read from the theme's actionBarSize attribute in onResume; it is 0 when the theme does not
	 * define it.
	 */
	private float mActionBarHeight;

	/**
	 * Only inflates the layout and creates the progress dialog; all loading waits for onResume, so
	 * it reruns whenever the screen comes back.
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_tab_home);
		pDialog = new ProgressDialog(this);

	}

	/**
	 * Rebuilds the whole screen on every resume. The ItemId extra must be a decimal integer
	 * string, because Integer.parseInt throws NumberFormatException otherwise. MedItemname must be
	 * non-null whenever the bundled-data path runs.
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@Override
	protected void onResume() {
		super.onResume();
		db = new DatabaseHandlerMedicinalPlants(getApplicationContext());
		// The size of this list only shows whether the table has any rows at all; the row for this
		// item is checked separately below.
		mItemsModel = db.getAllContacts();
		mNetwork = new NetworkStatus(this);
		mPrefVal = new Sharedpreferences(this);
		Intent mIntent = getIntent();
		mMedicinTitle = mIntent.getStringExtra("MedItemname");
		mItemId = mIntent.getStringExtra("ItemId");
		Log.v("jjjj", "____ value in details page" + Constants.mId);

		mAppSectionsPagerAdapter = new AppSectionsPagerAdapter(
				getSupportFragmentManager());
		mActionBar = getActionBar();
		mActionBar.setIcon(R.drawable.header_krishiapp);
		// Specify to go back
		mActionBar.setDisplayShowTitleEnabled(true);
		mActionBar.setDisplayHomeAsUpEnabled(true);
		getActionBar().setIcon(
				new ColorDrawable(getResources().getColor(
						android.R.color.transparent)));
		TypedArray styledAttributes = getTheme().obtainStyledAttributes(
				new int[] { android.R.attr.actionBarSize });
		// this is the action bar height
		mActionBarHeight = styledAttributes.getDimension(0, 0);
		styledAttributes.recycle();
		// Tabs mode has to be on before the tabs are added at the end of this method.
		mActionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		// Set up the ViewPager, attaching the adapter and setting up a listener
		// for when the
		// user swipes between sections.
		mViewPager = (ViewPager) findViewById(R.id.pager);
		// Each visit starts with an empty list, so image entries from an earlier fetch are not
		// kept.
		mMedicinalPlantList = new ArrayList<Model>();

		// Shown until a server response replaces it with the title from the JSON.
		mActionBar.setTitle(mMedicinTitle);

		// Online, a stored row with medicinal values is read from the database, and a row without
		// them is fetched from the server. Offline, such a row is also read from the database, but
		// a row without values falls back to bundled resources. An empty table uses bundled
		// resources in both cases.
		if (mNetwork.isOnline()) {

			if (mItemsModel.size() > 0) {
				if (db.getContact(Integer.parseInt(mItemId))
						.getmItemMedicinalValues() != null) {

					// All five Constants fields must be set before setAdapter below, because
					// fragments copy them when the pager first asks for each page.
					Constants.mVivaranam = db.getContact(
							Integer.parseInt(mItemId)).getmItemVivaranam();
					Constants.mVegVivaranamImage = db.getContact(
							Integer.parseInt(mItemId))
							.getmItemDetailedImage();
					Constants.mNadeelReethi = db.getContact(
							Integer.parseInt(mItemId)).getmItemNadeelReethi();
					Constants.mMedicinalValue = db.getContact(
							Integer.parseInt(mItemId))
							.getmItemMedicinalValues();
					Constants.mMedicinalUses = db
							.getContact(Integer.parseInt(mItemId))
							.getmItemUses();
					// Attached only after Constants is filled, so the pages are built from this
					// item's stored data.
					mViewPager.setAdapter(mAppSectionsPagerAdapter);

				} else {

					// The new adapter is attached only by the response handler, once Constants
					// holds the fetched values.
					makeJsonObjectRequest(Constants.mMedicinalUrl + mItemId);

				}

			} else {

				mOfflineDetailedData();

			}

		} else {

			if (mItemsModel.size() > 0) {

				// Offline, a row without medicinal values cannot fill the tabs, so the bundled
				// text is used instead.
				if (db.getContact(Integer.parseInt(mItemId))
						.getmItemMedicinalValues() == null) {
					mOfflineDetailedData();
					Log.v(TAG, "____data offline but loaded from offline list");
				} else {
					Log.v(TAG, "____datanot offline but loaded from offline list");
					Constants.mVivaranam = db.getContact(
							Integer.parseInt(mItemId)).getmItemVivaranam();
					Constants.mVegVivaranamImage = db.getContact(
							Integer.parseInt(mItemId))
							.getmItemDetailedImage();
					Constants.mNadeelReethi = db.getContact(
							Integer.parseInt(mItemId)).getmItemNadeelReethi();
					Constants.mMedicinalValue = db.getContact(
							Integer.parseInt(mItemId))
							.getmItemMedicinalValues();
					Constants.mMedicinalUses = db.getContact(Integer.parseInt(mItemId))
							.getmItemUses();
					mViewPager.setAdapter(mAppSectionsPagerAdapter);
					Log.v(TAG,
							"____data checknw is there but dATA BASE HAS SOME VALUES");
				}
			} else {

				Log.v(TAG,
						"____data checknw is there but dATA BASE HAS SOME VALUES");
				mOfflineDetailedData();

			}
		}

		// When swiping between different sections, select the corresponding
		// tab. We can also
		// use ActionBar.Tab#select() to do this if we have a reference to the
		// Tab.
		mViewPager
				.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
					// Keeps the selected tab in step with a swipe; onTabSelected does the reverse
					// for tab taps.
					@Override
					public void onPageSelected(int position) {
						mActionBar.setSelectedNavigationItem(position);
					}
				});

		// onResume runs again on every return to this screen, so drop the
		// tabs added last time before adding them again.
		mActionBar.removeAllTabs();
		// For each of the sections in the app, add a tab to the action bar.
		for (int i = 0; i < mAppSectionsPagerAdapter.getCount(); i++) {
			// Create a tab with text corresponding to the page title defined by
			// the adapter.
			// Also specify this Activity object, which implements the
			// TabListener interface, as the
			// callback (listener) for when this tab is selected.
			mActionBar.addTab(mActionBar.newTab()
					.setText(mAppSectionsPagerAdapter.getPageTitle(i))
					.setTabListener(this));
		}
	}

	/**
	 * The up button in the action bar finishes this screen; every other item goes to the
	 * superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		// Handle item selection
		switch (item.getItemId()) {
		case android.R.id.home:
			// app icon in action bar clicked; close this screen
			finish();
			result = true;
			break;
		default:
			result = super.onOptionsItemSelected(item);
			break;

		}
		return result;
	}

	/**
	 * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
	 * one of the sections
	 */
	public class AppSectionsPagerAdapter extends FragmentPagerAdapter {

		Model m;

		public AppSectionsPagerAdapter(FragmentManager fm) {
			super(fm);

			m = new Model();
		}

		/**
		 * Creates a new fragment for each page and copies the current Constants values into its
		 * arguments, so later changes to Constants do not reach a fragment that already exists.
		 * Only page 0 gets an image argument; pages 1 to 3 leave it null, which hides their image.
		 */
		@Override
		public Fragment getItem(int i) {
			Fragment fragment = new DummySectionFragment();
			Bundle args = new Bundle();
			switch (i) {
			case 0:
				args.putString(DummySectionFragment.ARG_SECTION_NUMBER,
						Constants.mVivaranam);
				args.putString(DummySectionFragment.ARG_SECTION_IMAGE,
						Constants.mVegVivaranamImage);

				fragment.setArguments(args);

				break;
			case 1:
				args.putString(DummySectionFragment.ARG_SECTION_NUMBER,
						Constants.mNadeelReethi);

				fragment.setArguments(args);
				break;
			case 2:
				args.putString(DummySectionFragment.ARG_SECTION_NUMBER,
						Constants.mMedicinalValue);

				fragment.setArguments(args);
				break;
			case 3:
				args.putString(DummySectionFragment.ARG_SECTION_NUMBER,
						Constants.mMedicinalUses);

				fragment.setArguments(args);
				break;
			default:
				break;
			}

			return fragment;
		}

		/**
		 * Must stay equal to the number of cases in getItem and getPageTitle; it also sets how
		 * many tabs onResume adds.
		 */
		@Override
		public int getCount() {

			return 4;
		}

		/**
		 * Gives the titles of the four sections in the same order as getItem, and the trailing
		 * spaces are part of the tab text. Any other position yields an empty title.
		 */
		@Override
		public CharSequence getPageTitle(int position) {
			String mElement = "";
			switch (position) {
			case 0:
				mElement = "വിവരണം ";
				break;

			case 1:
				mElement = "നടീൽ രീതി ";
				break;
			case 2:
				mElement = "ഔഷധ ഗുണങ്ങൾ     ";
				break;

			case 3:
				mElement = "ഉപയോഗങ്ങൾ ";
				break;
			default:
				break;
			}
			return mElement;

		}

	}

	/**
	 * A fragment showing the text of one section, and for the first section
	 * also its image.
	 */

	public static class DummySectionFragment extends Fragment {
		/**
		 * The fragment argument holding the text of a section.
		 */
		public static final String ARG_SECTION_NUMBER = "section_number";

		/**
		 * The layout holding the calendar text; it is hidden together with the image when no image
		 * argument is given.
		 */
		RelativeLayout mCalendarTitle;
		/**
		 * The shared Volley image loader from the application singleton, used to fetch the section
		 * image.
		 */
		ImageLoader imageLoader = AppController.getInstance().getImageLoader();
		NetworkImageView thumbNail;
		private ObservableScrollView scrollView;
		/**
		 * Argument key for the image URL; only section 0 sets it.
		 */
		public static final String ARG_SECTION_IMAGE = "section_image";

		/**
		 * Kept public and empty because the framework re-creates fragments through a no-argument
		 * constructor and restores them from their arguments.
		 */
		public DummySectionFragment() {
		}

		/**
		 * Expects the arguments set by getItem: the text comes from ARG_SECTION_NUMBER and the
		 * optional image URL from ARG_SECTION_IMAGE. The calendar text is the same
		 * Constants.mCalendarId on every page.
		 */
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {

			View rootView = inflater.inflate(R.layout.fragment_section_dummy,
					container, false);
			mCalendarTitle = (RelativeLayout) rootView
					.findViewById(R.id.calendar_layout);
			TextView mCalendarText = (TextView) rootView
					.findViewById(R.id.cal_detailed_txt);
			mCalendarText.setText(Constants.mCalendarId);
			Bundle args = getArguments();
			String value = args.getString(ARG_SECTION_NUMBER);
			String mImageValue = args.getString(ARG_SECTION_IMAGE);
			thumbNail = (NetworkImageView) rootView
					.findViewById(R.id.vivaranam_img);
			// Null here means a page other than 0. An empty string is not null and keeps the image
			// views shown; the bundled path and a response with no images both set an empty
			// string.
			if (mImageValue != null) {
				thumbNail.setImageUrl(mImageValue, imageLoader);

			}

			else {
				thumbNail.setVisibility(View.GONE);
				mCalendarTitle.setVisibility(View.GONE);
			}

			Log.v(TAG, "____image section" + mImageValue);

			((TextView) rootView.findViewById(android.R.id.text1)).setText(value);

			scrollView = (ObservableScrollView) rootView
					.findViewById(R.id.scrollmainview);
			// Moves the image by half the scroll distance so that it scrolls slower than the text.
			// For scrollY 301, integer division gives a translation of 150.
			scrollView
					.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
						@Override
						public void onScrollChanged(
								ObservableScrollView scrollView, int x, int y,
								int oldx, int oldy) {
							// The lookup is scoped to the scroll view, so it returns null if the
							// image lies outside it.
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

	/**
	 * volley request for fetching detailed medicinal plant information
	 * 
	 * @param mUrl
	 */
	private void makeJsonObjectRequest(String mUrl) {

		// The dialog is shown before the request is queued, and both the success listener and the
		// error listener hide it first.
		showpDialog();
		Log.v("response", "____response in det" + mUrl);

		// A GET request with an empty JSONObject body; the headers below add the language code and
		// the stored JWT.
		JsonObjectRequest req = new JsonObjectRequest(com.android.volley.Request.Method.GET,
				mUrl, new JSONObject(),
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						hidepDialog();

						try {
							Log.v("response",
									"____response in detail screen"
											+ response.toString());
							// Parsing json object response
							// response will be a json object
							JSONObject mJsonObject = response
									.getJSONObject("medicinal_plants");
							Log.v("json object", "arraylist size"
									+ mJsonObject.length());
							Log.v("json object",
									"json value"
											+ mJsonObject
													.getString("description"));

							mVivaranam = mJsonObject.getString("description");
							Constants.mVivaranam = mVivaranam;
							Log.v("json object", "vivaranam" + mVivaranam);

							mNadilReethi = mJsonObject
									.getString("how_to_seeding");
							Constants.mNadeelReethi = mNadilReethi;
							mMedicinalValues = mJsonObject
									.getString("medicinal_values");
							Constants.mMedicinalValue = mMedicinalValues;
							mUses = mJsonObject.getString("uses");
							Constants.mMedicinalUses = mUses;

							String mVegItemTitle = mJsonObject
									.getString("title");
							JSONArray mJsonArray = response.getJSONObject(
									"images").getJSONArray("description");

							// Reset so that an empty image array leaves an empty URL instead of
							// one left from a previous item. With several entries each one
							// overwrites the one before, so the last url_path wins; for example,
							// entries a.jpg then b.jpg give mCommonUrl followed by b.jpg.
							Constants.mVegVivaranamImage = "";
							for (int i = 0; i < mJsonArray.length(); i++) {
								JSONObject mJsonObj = mJsonArray
										.getJSONObject(i);
								Model model = new Model();

								String mVivaranamImag = Constants.mCommonUrl
										+ mJsonObj.getString("url_path");
								Constants.mVegVivaranamImage = mVivaranamImag;
								Log.v(TAG, "url description" + mVivaranamImag);
								model.setmVegVivaranamReethi(mVivaranamImag);
								model.setmVegVivaranamReethiImage(mVivaranamImag);
								mMedicinalPlantList.add(model);

							}

							// Next, the fetched texts and image URL are written back to the row
							// for Constants.mId, so a later visit finds medicinal values there and
							// reads from the database instead of fetching.
							Log.v(TAG,
									"___test db " + mVivaranam
											+ " nadeel reethi" + mNadilReethi
											+ " medicinal values"
											+ mMedicinalValues + "uses" + mUses);
							// updating values in database
							db.updateContact(new ItemsModel(Integer
									.parseInt(Constants.mId), mVivaranam,
									Constants.mVegVivaranamImage,
									mNadilReethi, mMedicinalValues, mUses));

							// The title changes and the adapter is attached only after Constants
							// and the database hold the new values, so the pages are built from
							// fresh data.
							mActionBar.setTitle(mVegItemTitle);
							mViewPager.setAdapter(mAppSectionsPagerAdapter);

						} catch (JSONException e) {

							// A parse error leaves the adapter unset for this response and shows
							// the exception message in a toast.
							Toast.makeText(getApplicationContext(),
									"Error: " + e.getMessage(),
									Toast.LENGTH_LONG).show();
							e.printStackTrace();
						}

					}

				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// Every Volley failure ends here, including the timeout set below; the
						// pager gets no new adapter from this path.
						hidepDialog();

						Toast.makeText(getApplicationContext(),
								"Network Error , Try Again Later",
								Toast.LENGTH_LONG).show();
					}
				}) {

			// Called when Volley sends the request, so the JWT is whatever Sharedpreferences holds
			// at that moment.
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				HashMap<String, String> headers = new HashMap<String, String>();
				headers.put("language", "2");
				headers.put("jwt", mPrefVal.getSecurityJwtKey());
				return headers;

			}

		};
		// 600000 ms is ten minutes per attempt; with 0 retries and a backoff multiplier of 1.0,
		// the request is tried only once.
		int socketTimeout = 600000;
		RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
				0,
				1.0F);
		req.setRetryPolicy(policy);

		// Adding request to request queue
		AppController.getInstance().addToRequestQueue(req, this);

	}

	/**
	 * The isShowing guards make repeated calls harmless, for example hidepDialog from onDestroy
	 * after a listener has already hidden the dialog.
	 */
	private void showpDialog() {
		if (!pDialog.isShowing())
			pDialog.show();
	}

	private void hidepDialog() {
		if (pDialog.isShowing())
			pDialog.dismiss();
	}

	/**
	 * Tab taps set the pager page, and onPageSelected mirrors swipes back onto the tabs.
	 */
	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
		// When the given tab is selected, switch to the corresponding page in
		// the ViewPager
		mViewPager.setCurrentItem(tab.getPosition());
	}

	/**
	 * No work is needed when a tab loses or regains selection; the pager follows onTabSelected
	 * alone.
	 */
	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {

	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {

	}

	/**
	 * Fills Constants from bundled string arrays, chosen by an exact match on the plant title,
	 * then attaches the adapter. Each array must hold at least four items in the same order as the
	 * server keys: description, how_to_seeding, medicinal_values, uses. A shorter array throws
	 * ArrayIndexOutOfBoundsException. Switching on a null title throws NullPointerException.
	 */
	public void mOfflineDetailedData() {

		// None of the cases sets an image, so page 0 gets this empty, non-null URL.
		Constants.mVegVivaranamImage = "";

		// An unmatched title falls through to default, which empties the text fields.
		switch (mMedicinTitle) {

		// Every case follows the same pattern; only the array resource differs.
		case "ആടലോടകം":
			mMedcineArray_Detailed_OfflineData = getResources().getStringArray(
					R.array.aadalodakham_detailed);
			Constants.mVivaranam = mMedcineArray_Detailed_OfflineData[0];
			Constants.mNadeelReethi = mMedcineArray_Detailed_OfflineData[1];
			Constants.mMedicinalValue = mMedcineArray_Detailed_OfflineData[2];
			Constants.mMedicinalUses = mMedcineArray_Detailed_OfflineData[3];

			break;

		case "കറ്റാർവാഴ":
			mMedcineArray_Detailed_OfflineData = getResources().getStringArray(
					R.array.kattar_vazha_detailed);
			Constants.mVivaranam = mMedcineArray_Detailed_OfflineData[0];
			Constants.mNadeelReethi = mMedcineArray_Detailed_OfflineData[1];
			Constants.mMedicinalValue = mMedcineArray_Detailed_OfflineData[2];
			Constants.mMedicinalUses = mMedcineArray_Detailed_OfflineData[3];

			break;

		case "ബ്രഹ്മി":
			mMedcineArray_Detailed_OfflineData = getResources().getStringArray(
					R.array.bhrammi_detailed);
			Constants.mVivaranam = mMedcineArray_Detailed_OfflineData[0];
			Constants.mNadeelReethi = mMedcineArray_Detailed_OfflineData[1];
			Constants.mMedicinalValue = mMedcineArray_Detailed_OfflineData[2];
			Constants.mMedicinalUses = mMedcineArray_Detailed_OfflineData[3];

			break;

		case "ശതാവരി":
			mMedcineArray_Detailed_OfflineData = getResources().getStringArray(
					R.array.shathavari_detailed);
			Constants.mVivaranam = mMedcineArray_Detailed_OfflineData[0];
			Constants.mNadeelReethi = mMedcineArray_Detailed_OfflineData[1];
			Constants.mMedicinalValue = mMedcineArray_Detailed_OfflineData[2];
			Constants.mMedicinalUses = mMedcineArray_Detailed_OfflineData[3];

			break;

		case "തിപ്പലി":
			mMedcineArray_Detailed_OfflineData = getResources().getStringArray(
					R.array.thippali_detailed);
			Constants.mVivaranam = mMedcineArray_Detailed_OfflineData[0];
			Constants.mNadeelReethi = mMedcineArray_Detailed_OfflineData[1];
			Constants.mMedicinalValue = mMedcineArray_Detailed_OfflineData[2];
			Constants.mMedicinalUses = mMedcineArray_Detailed_OfflineData[3];

			break;

		case "എരുക്ക്":
			mMedcineArray_Detailed_OfflineData = getResources().getStringArray(
					R.array.erukh_detailed);
			Constants.mVivaranam = mMedcineArray_Detailed_OfflineData[0];
			Constants.mNadeelReethi = mMedcineArray_Detailed_OfflineData[1];
			Constants.mMedicinalValue = mMedcineArray_Detailed_OfflineData[2];
			Constants.mMedicinalUses = mMedcineArray_Detailed_OfflineData[3];

			break;

		case "കച്ചോലം":
			mMedcineArray_Detailed_OfflineData = getResources().getStringArray(
					R.array.kacholam_detailed);
			Constants.mVivaranam = mMedcineArray_Detailed_OfflineData[0];
			Constants.mNadeelReethi = mMedcineArray_Detailed_OfflineData[1];
			Constants.mMedicinalValue = mMedcineArray_Detailed_OfflineData[2];
			Constants.mMedicinalUses = mMedcineArray_Detailed_OfflineData[3];

			break;

		case "ചിറ്റമൃത്":
			mMedcineArray_Detailed_OfflineData = getResources().getStringArray(
					R.array.chittamridh_detailed);
			Constants.mVivaranam = mMedcineArray_Detailed_OfflineData[0];
			Constants.mNadeelReethi = mMedcineArray_Detailed_OfflineData[1];
			Constants.mMedicinalValue = mMedcineArray_Detailed_OfflineData[2];
			Constants.mMedicinalUses = mMedcineArray_Detailed_OfflineData[3];

			break;

		case "കയ്യോന്നി":
			mMedcineArray_Detailed_OfflineData = getResources().getStringArray(
					R.array.kayyonni_detailed);
			Constants.mVivaranam = mMedcineArray_Detailed_OfflineData[0];
			Constants.mNadeelReethi = mMedcineArray_Detailed_OfflineData[1];
			Constants.mMedicinalValue = mMedcineArray_Detailed_OfflineData[2];
			Constants.mMedicinalUses = mMedcineArray_Detailed_OfflineData[3];

			break;

		case "വേപ്പ്":
			mMedcineArray_Detailed_OfflineData = getResources().getStringArray(
					R.array.veppu_detailed);
			Constants.mVivaranam = mMedcineArray_Detailed_OfflineData[0];
			Constants.mNadeelReethi = mMedcineArray_Detailed_OfflineData[1];
			Constants.mMedicinalValue = mMedcineArray_Detailed_OfflineData[2];
			Constants.mMedicinalUses = mMedcineArray_Detailed_OfflineData[3];

			break;

		case "നെല്ലിക്ക":
			mMedcineArray_Detailed_OfflineData = getResources().getStringArray(
					R.array.nellikkha_detailed);
			Constants.mVivaranam = mMedcineArray_Detailed_OfflineData[0];
			Constants.mNadeelReethi = mMedcineArray_Detailed_OfflineData[1];
			Constants.mMedicinalValue = mMedcineArray_Detailed_OfflineData[2];
			Constants.mMedicinalUses = mMedcineArray_Detailed_OfflineData[3];

			break;

		case "കൂര്\u200dക്ക":
			mMedcineArray_Detailed_OfflineData = getResources().getStringArray(
					R.array.koorkha_detailed);
			Constants.mVivaranam = mMedcineArray_Detailed_OfflineData[0];
			Constants.mNadeelReethi = mMedcineArray_Detailed_OfflineData[1];
			Constants.mMedicinalValue = mMedcineArray_Detailed_OfflineData[2];
			Constants.mMedicinalUses = mMedcineArray_Detailed_OfflineData[3];

			break;

		case "വയമ്പ്":
			mMedcineArray_Detailed_OfflineData = getResources().getStringArray(
					R.array.vayambh_detailed);
			Constants.mVivaranam = mMedcineArray_Detailed_OfflineData[0];
			Constants.mNadeelReethi = mMedcineArray_Detailed_OfflineData[1];
			Constants.mMedicinalValue = mMedcineArray_Detailed_OfflineData[2];
			Constants.mMedicinalUses = mMedcineArray_Detailed_OfflineData[3];

			break;

		case "കല്ലുരുക്കി":
			mMedcineArray_Detailed_OfflineData = getResources().getStringArray(
					R.array.kallurukki_detailed);
			Constants.mVivaranam = mMedcineArray_Detailed_OfflineData[0];
			Constants.mNadeelReethi = mMedcineArray_Detailed_OfflineData[1];
			Constants.mMedicinalValue = mMedcineArray_Detailed_OfflineData[2];
			Constants.mMedicinalUses = mMedcineArray_Detailed_OfflineData[3];

			break;

		default:
			Constants.mVivaranam = "";
			Constants.mNadeelReethi = "";
			Constants.mMedicinalValue = "";
			Constants.mMedicinalUses = "";
			break;
		}

		// Attached after the switch, so the pages read whatever values the matched case, or the
		// default, left in Constants.
		mViewPager.setAdapter(mAppSectionsPagerAdapter);

	}
	
	/**
	 * Analytics tracking starts here and stops in onStop, so it covers the time the screen is
	 * visible.
	 */
	@Override
	protected void onStart(){
	    super.onStart();
	    EasyTracker.getInstance(this).activityStart(this);
	  }

	  @Override
	  protected void onStop(){
	    super.onStop();
	    EasyTracker.getInstance(this).activityStop(this);
	  }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A request still pending is dropped with its dialog, so that no late answer reaches
		// this screen once it is gone.
		AppController.getInstance().cancelPendingRequests(this);
		// Dismissed as the activity ends, so the dialog window does not outlive it.
		hidepDialog();
	}
}
