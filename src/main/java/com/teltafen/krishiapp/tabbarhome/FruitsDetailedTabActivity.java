/*
 * Shows one fruit's details in two action-bar tabs that drive a ViewPager: the first tab has the
 * description text and an image, the second has the cultivation text. onResume chooses where the
 * data comes from: the cached database row for the item id, a JSON request to the server when
 * online and that row has no detailed image, or string arrays bundled in the resources and picked
 * by the fruit title. Every path writes its results into static fields on Constants and only then
 * sets the pager adapter, because the adapter's getItem reads those fields when it builds each
 * fragment. Listeners in both directions keep the selected tab and the visible page in step.
 */
package com.teltafen.krishiapp.tabbarhome;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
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

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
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
import com.teltafen.krishiapp.util.DatabaseHandlerFruits;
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

public class FruitsDetailedTabActivity extends AbstractActivity implements
		ActionBar.TabListener {

	AppSectionsPagerAdapter mAppSectionsPagerAdapter;
	ViewPager mViewPager;
	private ProgressDialog pDialog;
	/**
	 * Filled from a resource string array in mOfflineFruitsDetailedData: index 0 is the first
	 * tab's text and index 1 is the second tab's.
	 */
	String mFruitsArray_Detailed_OfflineData[];
	private String mFruitsTitle;
	List<ItemsModel> mItemsModel;
	private static String TAG = FruitsDetailedTabActivity.class.getSimpleName();
	public String mVivaranam;
	public String mParipalanaMurakal;
	/**
	 * Static, and replaced by a new empty list on every onResume. The JSON response adds one Model
	 * to it for each image URL.
	 */
	private static List<Model> mFruitsDetailedList;
	DatabaseHandlerFruits db;
	private Sharedpreferences mPrefVal;
	private float mActionBarHeight;
	NetworkStatus mNetwork;
	String mItemId;
	ActionBar mActionBar;
	Intent mIntent;
	Bundle bundle ;
	/**
	 * Only inflates the layout and creates the progress dialog. All loading lives in onResume, so
	 * it runs again each time the screen returns to the foreground.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tab_home);
		pDialog = new ProgressDialog(this);
	}
	
	/**
	 * onResume. This method gives the initial view of Fruits page with values
	 * 
	 */

	@Override
	protected void onResume() {
		super.onResume();
		mNetwork = new NetworkStatus(this);
		mPrefVal = new Sharedpreferences(this);
		final Intent mIntent = getIntent();
		db = new DatabaseHandlerFruits(getApplicationContext());
		// The list itself is only checked for emptiness. An empty table sends both the online and
		// the offline case straight to the bundled resource data.
		mItemsModel = db.getAllContacts();
		mFruitsTitle = mIntent.getStringExtra("FruitsName");
		// When the table has rows, this extra is passed to Integer.parseInt below. A null or
		// non-numeric value throws NumberFormatException there.
		mItemId = mIntent.getStringExtra("ItemId");
		mAppSectionsPagerAdapter = new AppSectionsPagerAdapter(
				getSupportFragmentManager());
		mActionBar = getActionBar();
		// Reads the theme's action bar size as a pixel dimension, defaulting to 0 when the
		// attribute is not defined. The TypedArray must be recycled after use.
		final TypedArray styledAttributes = getTheme().obtainStyledAttributes(
				new int[] { android.R.attr.actionBarSize });
		mActionBarHeight = styledAttributes.getDimension(0, 0);
		styledAttributes.recycle();
		mFruitsDetailedList = new ArrayList<Model>();
		mActionBar.setHomeButtonEnabled(false);
		mActionBar.setHomeButtonEnabled(true);
		mActionBar.setDisplayHomeAsUpEnabled(true);
		mActionBar.setDisplayUseLogoEnabled(false);
		getActionBar().setIcon(
				new ColorDrawable(getResources().getColor(
						android.R.color.transparent)));
		mActionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		mViewPager = (ViewPager) findViewById(R.id.pager);
		mActionBar.setTitle(mFruitsTitle);
		// Decision table: online, rows exist and this item's detailed image is null leads to a
		// server fetch; a non-null image uses the cached row with no network call; offline with a
		// null image uses the bundled data; an empty table uses the bundled data either way.
		if (mNetwork.isOnline()) {
			if (mItemsModel.size() > 0) {
				if (db.getContact(Integer.parseInt(mItemId))
						.getmItemDetailedImage() == null) {
					// The URL is the fruits base URL with the raw id appended, so id "7" gives
					// mFruitsUrl + "7". The adapter is not set on this branch; the response
					// callback sets it, and the pager stays empty until then.
					makeJsonObjectRequest(Constants.mFruitsUrl + mItemId);
				} else {
					// The three Constants fields must be filled before setAdapter below, since
					// getItem copies them into the fragments' arguments.
					Constants.mVivaranam = db
							.getContact(Integer.parseInt(mItemId))
							.getmItemVivaranam();
					Constants.mVegVivaranamImage = db
							.getContact(Integer.parseInt(mItemId))
							.getmItemDetailedImage();
					Constants.mPariplanaMurakal = db
							.getContact(Integer.parseInt(mItemId))
							.getmItemParipalanMurakal();
					mViewPager.setAdapter(mAppSectionsPagerAdapter);
				}
			} else {
				mOfflineFruitsDetailedData();
			}
		} else {
			if (mItemsModel.size() > 0) {
				if (db.getContact(Integer.parseInt(mItemId))
						.getmItemDetailedImage() == null) {
					mOfflineFruitsDetailedData();
				} else {
					Constants.mVivaranam = db
							.getContact(Integer.parseInt(mItemId))
							.getmItemVivaranam();
					Constants.mVegVivaranamImage = db
							.getContact(Integer.parseInt(mItemId))
							.getmItemDetailedImage();
					Constants.mPariplanaMurakal = db
							.getContact(Integer.parseInt(mItemId))
							.getmItemParipalanMurakal();
					mViewPager.setAdapter(mAppSectionsPagerAdapter);
				}
			} else {
				mOfflineFruitsDetailedData();
			}
		}

		// Swiping a page selects the matching tab, and onTabSelected moves the pager when a tab is
		// tapped, so either control keeps the other in step.
		mViewPager
				.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
					@Override
					public void onPageSelected(int position) {
						mActionBar.setSelectedNavigationItem(position);
					}
				});

		// onResume runs again when the activity comes back, so drop the tabs added before
		mActionBar.removeAllTabs();
		// getCount returns 2, so exactly two tabs are added, titled by getPageTitle.
		for (int i = 0; i < mAppSectionsPagerAdapter.getCount(); ++i) {
			mActionBar
					.addTab(mActionBar
							.newTab()
							.setText(mAppSectionsPagerAdapter.getPageTitle(i))
							.setTabListener(this));
		}
	}

	/**
	 * onOptionsItemSelected. This method defines the behavior of the menu
	 * items of the Fruits detail page
	 * 
	 * @param item
	 * @return
	 */

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The up arrow enabled in onResume arrives as android.R.id.home and closes this screen.
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
		mViewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
	}
	/**
	 * makeJsonObjectRequests.
	 * 
	 * JsonObject Request to get the Details of choosing Fruits from server
	 * 
	 * @param mUrl
	 */

	private void makeJsonObjectRequest(String mUrl) {
		// Both the success and the error listener hide this dialog again.
		showpDialog();
		JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, mUrl,
				new JSONObject(), new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						hidepDialog();
						try {
							// Expects
							// {"fruit":{"description","cultivation"},"images":{"description":[{"url_path"}]}}.
							// A missing key or wrong type throws JSONException, and the catch
							// below falls back to the bundled data.
							JSONObject mJsonObject = response.getJSONObject("fruit");
							mVivaranam = mJsonObject.getString("description");
							Constants.mVivaranam = mVivaranam;
							mParipalanaMurakal = mJsonObject.getString("cultivation");
							Constants.mPariplanaMurakal = mParipalanaMurakal;
							JSONArray mJsonArray = response.getJSONObject(
									"images").getJSONArray("description");
							Constants.mVegVivaranamImage = "";
							for (int i = 0; i < mJsonArray.length(); i++) {
								JSONObject mJsonObj = mJsonArray
										.getJSONObject(i);
								Model model = new Model();
								// Each image URL is Constants.mCommonUrl followed by the item's
								// url_path.
								String mVivaranamImag = Constants.mCommonUrl+ mJsonObj.getString("url_path");
								// This is overwritten on every pass, so after the loop it holds
								// the last image's URL. If the array is empty, it stays empty.
								Constants.mVegVivaranamImage = mVivaranamImag;
								Log.v(TAG,"url description" + mVivaranamImag);
								model.setmVegVivaranamReethi(mVivaranamImag);
								model.setmVegVivaranamReethiImage(mVivaranamImag);
								mFruitsDetailedList.add(model);
							}
							// Stores the fetched texts and image URL. When the images array is
							// empty, the stored image is the empty string rather than null.
							// onResume takes the cached branch whenever getContact returns a
							// non-null detailed image.
							db.updateContact(new ItemsModel(Integer
									.parseInt(Constants.mId), mVivaranam,
									Constants.mVegVivaranamImage,
									mParipalanaMurakal));
							// Set only after all three Constants fields hold the fetched values.
							mViewPager.setAdapter(mAppSectionsPagerAdapter);
						} catch (JSONException e) {
							// Some Constants fields may already hold server values at this point.
							// The fallback overwrites all three.
							mOfflineFruitsDetailedData();
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						hidepDialog();
						// Any Volley failure, such as no connection, a timeout or an error status,
						// falls back to the bundled texts.
						mOfflineFruitsDetailedData();
					}
				}) {
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				HashMap<String, String> headers = new HashMap<String, String>();
				headers.put("language", "2");
				headers.put("jwt", mPrefVal.getSecurityJwtKey());
				return headers;
			}
		};

		int socketTimeout = 600000;// after 10 minutes the request fails with a
								// Volley timeout
		RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
		req.setRetryPolicy(policy);
		// The request is tagged with this activity, which lets onDestroy cancel it by the same
		// tag.
		AppController.getInstance().addToRequestQueue(req, this);
	}

	  /**
	   * The isShowing check keeps a second call from showing the dialog again.
	   */
	  private void showpDialog() { 
		  if (!pDialog.isShowing())
			pDialog.show(); }
	  
	  /**
	   * Dismisses only when the dialog is showing, so this can be called from any path.
	   */
	  private void hidepDialog() { 
		  if (pDialog.isShowing())
			pDialog.dismiss(); }
	 

	/**
	 * mOfflineFruitsDetailedData.
	 * 
	 * Populates the Fruits detail tabs with the offline values stored in the
	 * app resources.
	 */

	public void mOfflineFruitsDetailedData() {
		// Clears any image URL left by an earlier load. The first tab then receives an empty
		// string, not null, so its image view stays visible.
		Constants.mVegVivaranamImage = "";
		mActionBar.setTitle(mFruitsTitle);
		// Switching on a null title throws NullPointerException. A title with no matching case
		// shows empty tabs.
		switch (mFruitsTitle) {
		// Matching is exact string equality, so the intent's FruitsName must equal a case label
		// character for character. Each case's resource array must hold at least two items, or
		// indexing throws ArrayIndexOutOfBoundsException.
		case "മുന്തിരി":
			mFruitsArray_Detailed_OfflineData = getResources()
					.getStringArray(R.array.munthiri_detailed);
			Constants.mVivaranam = mFruitsArray_Detailed_OfflineData[0];
			Constants.mPariplanaMurakal = mFruitsArray_Detailed_OfflineData[1];
			break;
		case "വാഴ":
			mFruitsArray_Detailed_OfflineData = getResources()
					.getStringArray(R.array.vazha_detailed);
			Constants.mVivaranam = mFruitsArray_Detailed_OfflineData[0];
			Constants.mPariplanaMurakal = mFruitsArray_Detailed_OfflineData[1];
			break;
		case "സപ്പോട്ട":
			mFruitsArray_Detailed_OfflineData = getResources()
					.getStringArray(R.array.suppotta_detailed);
			Constants.mVivaranam = mFruitsArray_Detailed_OfflineData[0];
			Constants.mPariplanaMurakal = mFruitsArray_Detailed_OfflineData[1];
			break;

		case "\u0d2e\u0d41\u0d33\u0d4d\u0d33\u0d3e\u0d24\u0d4d\u0d24 (\u0d2e\u0d41\u0d33\u0d4d\u0d33\u0d28\u0d4d\u200d \u0d1a\u0d15\u0d4d\u0d15)":
			mFruitsArray_Detailed_OfflineData = getResources()
					.getStringArray(R.array.mullatha_detailed);
			Constants.mVivaranam = mFruitsArray_Detailed_OfflineData[0];
			Constants.mPariplanaMurakal = mFruitsArray_Detailed_OfflineData[1];
			break;
		case "മാമ്പഴം":
			mFruitsArray_Detailed_OfflineData = getResources()
					.getStringArray(R.array.mango_detailed);
			Constants.mVivaranam = mFruitsArray_Detailed_OfflineData[0];
			Constants.mPariplanaMurakal = mFruitsArray_Detailed_OfflineData[1];
			break;
		case "ചക്ക":
			mFruitsArray_Detailed_OfflineData = getResources()
					.getStringArray(R.array.chakka_detailed);
			Constants.mVivaranam = mFruitsArray_Detailed_OfflineData[0];
			Constants.mPariplanaMurakal = mFruitsArray_Detailed_OfflineData[1];
			break;
		case "പപ്പായ":
			mFruitsArray_Detailed_OfflineData = getResources()
					.getStringArray(R.array.papaya_detailed);
			Constants.mVivaranam = mFruitsArray_Detailed_OfflineData[0];
			Constants.mPariplanaMurakal = mFruitsArray_Detailed_OfflineData[1];
			break;
		case "കൈതച്ചക്ക":
			mFruitsArray_Detailed_OfflineData = getResources()
					.getStringArray(R.array.kaithachakka_detailed);
			Constants.mVivaranam = mFruitsArray_Detailed_OfflineData[0];
			Constants.mPariplanaMurakal = mFruitsArray_Detailed_OfflineData[1];
			break;
		case "\u0d24\u0d23\u0d4d\u0d23\u0d3f \u0d2e\u0d24\u0d4d\u0d24\u0d28\u0d4d\u200d":
			mFruitsArray_Detailed_OfflineData = getResources()
					.getStringArray(R.array.thannimathan_detailed);
			Constants.mVivaranam = mFruitsArray_Detailed_OfflineData[0];
			Constants.mPariplanaMurakal = mFruitsArray_Detailed_OfflineData[1];
			break;
		case "പേരയ്ക്ക":
			mFruitsArray_Detailed_OfflineData = getResources()
					.getStringArray(R.array.perakka_detailed);
			Constants.mVivaranam = mFruitsArray_Detailed_OfflineData[0];
			Constants.mPariplanaMurakal = mFruitsArray_Detailed_OfflineData[1];
			break;
		case "കശുമാവ്":
			mFruitsArray_Detailed_OfflineData = getResources()
					.getStringArray(R.array.kashumaav_detailed);
			Constants.mVivaranam = mFruitsArray_Detailed_OfflineData[0];
			Constants.mPariplanaMurakal = mFruitsArray_Detailed_OfflineData[1];
			break;
		case "ഞാവൽ":
			mFruitsArray_Detailed_OfflineData = getResources()
					.getStringArray(R.array.nhaaval_detailed);
			Constants.mVivaranam = mFruitsArray_Detailed_OfflineData[0];
			Constants.mPariplanaMurakal = mFruitsArray_Detailed_OfflineData[1];
			break;
		// Unknown titles leave both tab texts empty but still set the adapter below.
		default:
			Constants.mVivaranam = "";
			Constants.mPariplanaMurakal = "";
			break;
		}
		// Runs after the switch so the fragments read the values just stored.
		mViewPager.setAdapter(mAppSectionsPagerAdapter);
	}

	/**
	 * AppSectionsPagerAdapter Class
	 * 
	 * This class sets the views of the Detailed Values in Tabs.
	 */

	public class AppSectionsPagerAdapter extends FragmentPagerAdapter {
		public AppSectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}
		Model m=new Model();
		
		@Override
		public Fragment getItem(int i) {
			Fragment fragment = new DummySectionFragment();
			Bundle args = new Bundle();
			switch (i) {
			case 0:
				args.putString(DummySectionFragment.ARG_SECTION_NUMBER,Constants.mVivaranam);
				args.putString(DummySectionFragment.ARG_SECTION_IMAGE,Constants.mVegVivaranamImage);
				fragment.setArguments(args);
				break;
			case 1:
				args.putString(DummySectionFragment.ARG_SECTION_NUMBER,Constants.mPariplanaMurakal);
				fragment.setArguments(args);
				break;
			default:
				break;
			}
			return fragment;
		}

		@Override
		public int getCount() {
			return 2;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Position 0 is titled with the description label and position 1 with the cultivation
			// label. Any other position gets an empty title.
			String mElement = "";
			switch (position) {
			case 0:
				mElement = "വിവരണം ";
				break;
			case 1:
				mElement = "പരിപാലന മുറകൾ ";
				break;
			default:
				break;
			}

			return mElement;
		}
	}

	/**
	 * DummySectionFragment Class This class is used to set the value of the
	 * fragment_section_dummy values
	 * 
	 */

	public static class DummySectionFragment extends Fragment {
		/**
		 * Despite its name, this key carries the tab's body text.
		 */
		public static final String ARG_SECTION_NUMBER = "section_number";
		public static final String ARG_SECTION_IMAGE = "section_image";
		private ObservableScrollView scrollView;
		RelativeLayout mCalendarTitle;
		NetworkImageView thumbNail;
		/**
		 * Uses the image loader shared through AppController for NetworkImageView loading.
		 */
		ImageLoader imageLoader = AppController.getInstance().getImageLoader();
		String mImageValue = "";
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.fragment_section_dummy,
					container, false);
			mCalendarTitle = (RelativeLayout) rootView.findViewById(R.id.calendar_layout);
			TextView mCalendarText = (TextView) rootView.findViewById(R.id.cal_detailed_txt);
			// The text of the calendar block comes from the static Constants.mCalendarId, not from
			// the arguments.
			mCalendarText.setText(Constants.mCalendarId);
			Bundle args = getArguments();
			String value = args.getString(ARG_SECTION_NUMBER);
			mImageValue = args.getString(ARG_SECTION_IMAGE);
			thumbNail = (NetworkImageView) rootView.findViewById(R.id.vivaranam_img);
			// Only the second tab leaves the image argument unset, so there the image and the
			// calendar_layout block are both hidden and only the text shows.
			if (mImageValue != null) {
				thumbNail.setVisibility(View.VISIBLE);
				thumbNail.setImageUrl(mImageValue, imageLoader);
			} else {
				thumbNail.setBackgroundResource(R.drawable.detailed_dummy_item);
				thumbNail.setVisibility(View.GONE);
				mCalendarTitle.setVisibility(View.GONE);
			}
			Log.v(TAG, "____image section"+ mImageValue);
			((TextView) rootView.findViewById(android.R.id.text1))
					.setText(value);
			scrollView = (ObservableScrollView) rootView.findViewById(R.id.scrollmainview);
			scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
				@Override
				public void onScrollChanged(ObservableScrollView sv, int x,
						int y, int oldx, int oldy) {
					// parallax: the image moves at half the scroll speed
					View view = sv.findViewById(R.id.vivaranam_img);
					if (view != null) {
						// getScrollY() / 2 is integer division, so a scroll of 101 px moves the
						// image down 50 px.
						view.setTranslationY(sv.getScrollY() / 2);
					}
				}
			});
			return rootView;
		}
	}
	
	@Override
	protected void onStart() {
	    super.onStart();
	    // Pairs with activityStop in onStop, so analytics sees when this screen is visible.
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
