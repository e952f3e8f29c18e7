/*
 * Shows one item's detailed text in two swipeable action-bar tabs, the first with an optional
 * image. Each resume reads the item id and title from the launching intent and picks a source.
 * When the local table has rows and the row for that id already has a detailed image, the cached
 * row is reused. When online and that image is null, the JSON is fetched with Volley and written
 * back to the table. Every other case falls back to string arrays bundled in resources and chosen
 * by title. All paths write the tab texts and image URL into static Constants fields before
 * attaching the pager adapter, whose fragments read those fields when they are created.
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
import com.teltafen.krishiapp.util.DatabaseHandlerKeedaNashinikal;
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

public class KeedanashinikalDetailedUpdatedTabActivity extends AbstractActivity implements ActionBar.TabListener{
	/**
	 * Static, so the nested static fragment class can use the same log tag.
	 */
	private static  String TAG=KeedanashinikalDetailedUpdatedTabActivity.class.getSimpleName();
	/**
	 * The {@link android.support.v4.view.PagerAdapter} that will provide fragments for each of the sections. We use a
	 * {@link FragmentPagerAdapter} derivative, which will keep every loaded fragment in memory. If this becomes too
	 * memory intensive, it may be best to switch to a {@link android.support.v4.app.FragmentStatePagerAdapter}.
	 */
	AppSectionsPagerAdapter mAppSectionsPagerAdapter;

	/**
	 * The {@link ViewPager} that will display the object collection.
	 */
	ViewPager mViewPager;
	ActionBar mActionBar;
	
	public String mValaPrayogam;
	public String mVivaranam;
	public String mThayarukunnaReethi;
	public String mUpayogikunnaReethi;
	public String mNadilReethi;
	public String mVithinagal;
	public String mParipalanaMurakal;
    private String mValangalTitle;
    String mKeedanashiniTitle;
	DatabaseHandlerKeedaNashinikal db;
	List<ItemsModel> mItemsModel;
	Intent mIntent;
	private ProgressDialog pDialog;
	private Sharedpreferences mPrefVal;
	NetworkStatus mNetwork;
	/**
	 * Static list, recreated empty on each resume, that gains one Model per image entry in a
	 * fetched response.
	 */
	private static List<Model> mKeedanashinikal;
	/**
	 * Read in pixels from the theme's actionBarSize attribute, falling back to 0 when the theme
	 * does not define it.
	 */
	private float mActionBarHeight;
	Bundle bundle;
	String mItemId;
	/**
	 * Holds the bundled texts for the current title: index 0 feeds the first tab and index 1 the
	 * second.
	 */
	String[] mKeedanashiniArray_Detailed_OfflineData;
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tab_home);
		// Created once per activity instance; showpDialog and hidepDialog only toggle its
		// visibility around the network request.
		pDialog = new ProgressDialog(this);
	
	}
	@Override
	protected void onResume() {
		// The setup is done here rather than in onCreate, so every return to the screen re-reads
		// the intent and database and rebuilds the tabs.
		super.onResume();
		mNetwork=new NetworkStatus(this);
		mPrefVal=new Sharedpreferences(this);
		final Intent mIntent =getIntent();
		 db = new DatabaseHandlerKeedaNashinikal(getApplicationContext());
	     // This list is used only for its size: an empty table sends both the online and offline
	     // branches to the bundled resources.
	     mItemsModel=db.getAllContacts();
	     
		 mKeedanashiniTitle=mIntent.getStringExtra("ValamTitle");
		 // Whenever the table has rows, this extra is parsed with Integer.parseInt, so a missing
		 // or non-numeric id throws before any tab is built.
		 mItemId=mIntent.getStringExtra("ItemId");
		 
		// The new adapter is not attached until Constants hold this item's texts, so fragments are
		// never built from the previous item's values.
		mAppSectionsPagerAdapter = new AppSectionsPagerAdapter(getSupportFragmentManager());

		mActionBar = getActionBar();
		TypedArray styledAttributes = getTheme().obtainStyledAttributes(
				new int[] { android.R.attr.actionBarSize });
		mActionBarHeight = styledAttributes.getDimension(0, 0);
		// The TypedArray must be recycled after its value is read; mActionBarHeight keeps the
		// copy.
		styledAttributes.recycle();
		
		mKeedanashinikal = new ArrayList<Model>();
		mActionBar.setHomeButtonEnabled(false);
		mActionBar.setHomeButtonEnabled(true);
		mActionBar.setDisplayHomeAsUpEnabled(true);
		mActionBar.setDisplayUseLogoEnabled(false);
		getActionBar().setIcon(
				new ColorDrawable(getResources().getColor(
						android.R.color.transparent)));
		mActionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		mViewPager = (ViewPager) findViewById(R.id.pager);
		mActionBar.setTitle(mKeedanashiniTitle);
		
		// Worked case: online, table non-empty, and the row for id 5 has a null detailed image, so
		// a request goes to Constants.mPestisidesUrl + "5". With a non-null image, the cached row
		// is used and nothing is fetched.
		if(mNetwork.isOnline()){
			if(mItemsModel.size()>0){
				// A null detailed image marks a row not yet filled by a fetch; any non-null value,
				// an empty string included, counts as cached.
				if(db.getContact(Integer.parseInt(mItemId)).getmItemDetailedImage()==null){
				     makeJsonObjectRequest(Constants.mPestisidesUrl+mItemId);
				
				}
				else{
					// The cached row's vivaranam field becomes the second tab's text and its
					// paripalan field the first tab's text, alongside the image URL.
					Constants.mVegVivaranamImage=db.getContact(Integer.parseInt(mItemId)).getmItemDetailedImage();
					Constants.mUpayokikunnaReethi=db.getContact(Integer.parseInt(mItemId)).getmItemVivaranam();
					Constants.mThayarakunnaReethi=db.getContact(Integer.parseInt(mItemId)).getmItemParipalanMurakal();
                    mViewPager.setAdapter(mAppSectionsPagerAdapter);
                        Log.v(TAG,"____data checknw is there but dATA BASE HAS SOME VALUES");}
				}
				else{
					// Online but with an empty table, no request is made and the bundled texts are
					// shown.
					mOfflineDetailedData();
				}
			
		}
		
		else{
		// The offline branch never requests; a row without a cached image falls back to the
		// bundled texts.
		if(mItemsModel.size()>0){
			if(db.getContact(Integer.parseInt(mItemId)).getmItemDetailedImage()==null){
				mOfflineDetailedData();
				Log.v(TAG,"____data checknetwork is there data base empty");
			}
			else{
				Constants.mVegVivaranamImage=db.getContact(Integer.parseInt(mItemId)).getmItemDetailedImage();
				Constants.mUpayokikunnaReethi=db.getContact(Integer.parseInt(mItemId)).getmItemVivaranam();
				Constants.mThayarakunnaReethi=db.getContact(Integer.parseInt(mItemId)).getmItemParipalanMurakal();
				mViewPager.setAdapter(mAppSectionsPagerAdapter);
			}
						   }
	    else{
	    	Log.v(TAG,"____data checknw is there but dATA BASE HAS SOME VALUES");
	    	mOfflineDetailedData();
	    }
		}
		// When swiping between different sections, select the corresponding
		// tab.
		// We can also use ActionBar.Tab#select() to do this if we have a
		// reference to the
		// Tab.
		mViewPager
				.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
					@Override
					public void onPageSelected(int position) {
						// Keeps the tab highlight in step when the user swipes pages instead of
						// tapping tabs.
						mActionBar.setSelectedNavigationItem(position);
					}
				});

		// Tabs are rebuilt on every resume, so drop the ones from a previous pass.
		mActionBar.removeAllTabs();
		// For each of the sections in the app, add a tab to the action bar.
		for (int i = 0; i < mAppSectionsPagerAdapter.getCount(); i++) {
			// Create a tab with text corresponding to the page title defined by
			// the adapter.
			// Also specify this Activity object, which implements the
			// TabListener interface, as the callback (listener) for when
			// this tab is selected.
			mActionBar.addTab(mActionBar.newTab()
					.setText(mAppSectionsPagerAdapter.getPageTitle(i))
					.setTabListener(this));
		}
	}

	/**
	 * Tapping a tab moves the pager to the page at the tab's index; tabs and pages share indices
	 * because both come from the same adapter.
	 */
	@Override
	public void onTabSelected(ActionBar.Tab tab,
			FragmentTransaction fragmentTransaction) {
		// When the given tab is selected, switch to the corresponding page in
		// the ViewPager.
		mViewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab,
			FragmentTransaction fragmentTransaction) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab,
			FragmentTransaction fragmentTransaction) {
	}

	/**
	 * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
	 * one of the sections/tabs/pages.
	 */
	public class AppSectionsPagerAdapter extends FragmentPagerAdapter {

		Model m = new Model();

		public AppSectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		/**
		 * Arguments are copied from the static Constants at the moment the fragment is built.
		 * Position 0 gets the first text plus the image URL. Position 1 gets only its text, so its
		 * image argument reads back as null and the fragment hides the image.
		 */
		@Override
		public Fragment getItem(int i) {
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
			// Must match the cases in getItem and getPageTitle; the tab loop in onResume adds
			// exactly this many tabs.
			return 2;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Any position other than 0 or 1 yields an empty title.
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
	 * A fragment showing the text of one section, with an optional image.
	 */
	public static class DummySectionFragment extends Fragment {

		public static final String ARG_SECTION_NUMBER = "section_number";
		public static final String ARG_SECTION_IMAGE = "section_image";
		/**
		 * Taken from the AppController singleton when the fragment instance is created, before any
		 * view exists.
		 */
		ImageLoader imageLoader = AppController.getInstance().getImageLoader();
        NetworkImageView thumbNail ;
        private ObservableScrollView scrollView;
        RelativeLayout mCalendarTitle;
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.fragment_section_dummy, container, false);

			    mCalendarTitle = (RelativeLayout)rootView.findViewById(R.id.calendar_layout);
			   TextView mCalendarText=(TextView)rootView.findViewById(R.id.cal_detailed_txt);
			   // The calendar text comes from the static Constants.mCalendarId, not from the
			   // fragment's arguments.
			   mCalendarText.setText(Constants.mCalendarId);
			// Always set, because getItem puts arguments on both positions it can return.
			Bundle args = getArguments();
			
				String value = args.getString(ARG_SECTION_NUMBER);
				 String mImageValue = args.getString(ARG_SECTION_IMAGE);
				 thumbNail = (NetworkImageView)rootView.findViewById(R.id.vivaranam_img);
				 // Offline data sets the image to an empty string, which is not null, so the first
				 // tab keeps the image view and calendar row visible. Only a null argument, as on
				 // the second tab, hides both.
				 if(mImageValue!=null){
					 thumbNail.setImageUrl(mImageValue, imageLoader);
				 }
				 else{
					 thumbNail.setVisibility(View.GONE);
					  mCalendarTitle.setVisibility(View.GONE);
				 }
				 
				
					Log.v(TAG,"____image section"+mImageValue);
				
				((TextView) rootView.findViewById(android.R.id.text1))
						.setText(value);

			
			    scrollView = (ObservableScrollView)rootView.findViewById(R.id.scrollmainview);

				
				// Each scroll event shifts the image by half the current scroll offset using
				// integer division, so a scrollY of 301 gives a translation of 150.
				scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
				    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
					@Override
				    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
				    		// Parallax: move the image at half the scroll speed
				    		View view = scrollView.findViewById(R.id.vivaranam_img);
				    		// The image is looked up inside the scroll view on every event, so a
				    		// missing view is skipped rather than dereferenced.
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
		switch (item.getItemId()) {
		// The up button closes this activity rather than starting a parent screen.
		case android.R.id.home:
            finish();
		    return true;
			
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	/**
	 * Fetches the pesticide details, caches them in the database and shows them.
	 * */
	private void makeJsonObjectRequest(String url) {
		 // The dialog is shown before the request is queued; both the success and error listeners
		 // hide it.
		 showpDialog();
        Log.v("response", "____response in det"+url);
		// A GET request that carries an empty JSON object as its body.
		JsonObjectRequest req = new JsonObjectRequest(Method.GET,
				url, new JSONObject(),
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {

						hidepDialog();
						try {
							
							
							
							Log.v("response", "____response in detail screen"+response.toString());
							// The response must contain a "pesticides" object with "how_to_make",
							// "how_to_use" and "title" keys, plus an "images" object with a
							// "how_to_make" array. A missing key throws JSONException, which shows
							// a toast and leaves the adapter unattached, possibly after Constants
							// were partly overwritten.
							JSONObject mJsonObject = response.getJSONObject("pesticides");
							 
							 mThayarukunnaReethi = mJsonObject.getString("how_to_make");
							 Constants.mThayarakunnaReethi=mThayarukunnaReethi;
							 Log.v("json object","thayarakunnareethi keedanashinikal"+ mThayarukunnaReethi);
						
							mUpayogikunnaReethi = mJsonObject.getString("how_to_use");
							Constants.mUpayokikunnaReethi=mUpayogikunnaReethi;
							// The value is discarded, but the call still fails with JSONException
							// when the key is absent.
							mJsonObject.getString("title");
							JSONObject mJsonObjectImage = response.getJSONObject("images");
							
							 JSONArray mJsonArray= mJsonObjectImage.getJSONArray("how_to_make");
							 
								// Each array entry overwrites the image, so the last entry wins.
								// With entries "a.jpg" and "b.jpg" the result is
								// Constants.mCommonUrl + "b.jpg". An empty array leaves an empty
								// string.
								Constants.mVegVivaranamImage = "";
								for (int i = 0; i < mJsonArray.length(); i++) {
									JSONObject mJsonObj = mJsonArray.getJSONObject(i);

									final Model model = new Model();
								
								
									String mVivaranamImag = Constants.mCommonUrl + mJsonObj.getString("url_path");
									
									Constants.mVegVivaranamImage=mVivaranamImag;
									
									Log.v(TAG,"url description"+mVivaranamImag);
									
									model.setmVegVivaranamReethi(mVivaranamImag);
									model.setmVegVivaranamReethiImage(mVivaranamImag);							        
									mKeedanashinikal.add(model);
									
								}
								// The row written is the one whose id is parsed from
								// Constants.mId. Storing a non-null image, even an empty string,
								// makes later resumes for that row take the cached branch instead
								// of fetching.
								db.updateContact(new ItemsModel(Integer.parseInt(Constants.mId),Constants.mVegVivaranamImage,Constants.mThayarakunnaReethi,Constants.mUpayokikunnaReethi));
				                // Attached only after Constants hold the fetched texts, so both
				                // tabs are built from this response.
				                mViewPager.setAdapter(mAppSectionsPagerAdapter);
			                
			                
			                
						} 

						catch (JSONException e) {
							Toast.makeText(getApplicationContext(),
									"Error: " + e.getMessage(),
									Toast.LENGTH_LONG).show();
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						
						// On failure no adapter is attached on this path, so the pager stays empty
						// until the next resume chooses a source again.
						hidepDialog();
						Toast.makeText(getApplicationContext(), "Network Error , Try Again Later", Toast.LENGTH_LONG).show();
					}
				})
		
		
		{
			@Override
		    public Map<String, String> getHeaders() throws AuthFailureError {
		      // Every request carries a fixed language header and the JWT stored in shared
		      // preferences.
		      HashMap<String, String> params = new HashMap<String, String>();
		      params.put("language","2");
		      params.put("jwt", mPrefVal.getSecurityJwtKey());
		      return params;
		   }
		};
		
		int socketTimeout = 600000;//10 minutes in milliseconds
		// Zero retries, so the request is sent once. It is queued under this activity as its tag,
		// which onDestroy uses to cancel it.
		RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
		req.setRetryPolicy(policy);

		// Adding request to request queue
		AppController.getInstance().addToRequestQueue(req, this);

	}
	

	/**
	 * The isShowing guards make repeated show or hide calls harmless, for example a hide in
	 * onDestroy after a listener already hid the dialog.
	 */
	private void showpDialog() {
		if (!pDialog.isShowing())
			pDialog.show();
	}

	private void hidepDialog() {
		if (pDialog.isShowing())
			pDialog.dismiss();
	}
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void mOfflineDetailedData(){
		Constants.mVegVivaranamImage = "";
		mActionBar.setTitle(mKeedanashiniTitle);
		Log.v("mkkedna","____keedanshini"+mKeedanashiniTitle);
		// Matching is exact String equality, so the intent title must equal a case label character
		// for character. A null title throws NullPointerException, and any other title reaches the
		// default. Each matched array must hold at least two items, or reading index 1 throws.
		switch (mKeedanashiniTitle) {

		case "\u0d35\u0d47\u0d2a\u0d4d\u0d2a\u0d46\u0d23\u0d4d\u0d23 \u2013 \u0d35\u0d46\u0d33\u0d41\u0d24\u0d4d\u0d24\u0d41\u0d33\u0d4d\u0d33\u0d3f \u0d2e\u0d3f\u0d36\u0d4d\u0d30\u0d3f\u0d24 \u0d32\u0d3e\u0d2f\u0d3f\u0d28\u0d3f":
			mKeedanashiniArray_Detailed_OfflineData = getResources().getStringArray(R.array.veppanna_detailed);
			
				Constants.mThayarakunnaReethi=mKeedanashiniArray_Detailed_OfflineData[0];
				Constants.mUpayokikunnaReethi=mKeedanashiniArray_Detailed_OfflineData[1];
			break;

		case "\u0d2a\u0d41\u0d15\u0d2f\u0d3f\u0d32 \u0d15\u0d37\u0d3e\u0d2f\u0d02":
			mKeedanashiniArray_Detailed_OfflineData = getResources().getStringArray(R.array.pukayile_kashayam_detailed);
		
				Constants.mThayarakunnaReethi=mKeedanashiniArray_Detailed_OfflineData[0];
				Constants.mUpayokikunnaReethi=mKeedanashiniArray_Detailed_OfflineData[1];
			break;

		case "\u0d17\u0d4b\u0d2e\u0d42\u0d24\u0d4d\u0d30\u0d02 \u2013 \u0d15\u0d3e\u200d\u0d28\u0d4d\u0d24\u0d3e\u0d30\u0d3f \u0d2e\u0d41\u0d33\u0d15\u0d4d \u0d2e\u0d3f\u0d36\u0d4d\u0d30\u0d3f\u0d24\u0d02":
			mKeedanashiniArray_Detailed_OfflineData = getResources().getStringArray(R.array.gomuthram_kandhanri_mulak_detailed);
			
				Constants.mThayarakunnaReethi=mKeedanashiniArray_Detailed_OfflineData[0];
				Constants.mUpayokikunnaReethi=mKeedanashiniArray_Detailed_OfflineData[1];
				
			break;

		case "\u0d38\u0d4d\u0d2f\u0d42\u0d21\u0d4b\u0d2e\u0d4a\u0d23\u0d3e\u0d38\u0d4d":
			mKeedanashiniArray_Detailed_OfflineData = getResources().getStringArray(R.array.sudomonas_detailed);
			
			
				Constants.mThayarakunnaReethi=mKeedanashiniArray_Detailed_OfflineData[0];
				Constants.mUpayokikunnaReethi=mKeedanashiniArray_Detailed_OfflineData[1];
				
			break;
		 
		case "\u0d1f\u0d4d\u0d30\u0d48\u0d15\u0d4d\u0d15\u0d4b\u0d21\u0d30\u0d4d\u200d\u0d2e\u0d4d\u0d2e":
			mKeedanashiniArray_Detailed_OfflineData = getResources().getStringArray(R.array.trycodarma_detailed);
			
			
				Constants.mThayarakunnaReethi=mKeedanashiniArray_Detailed_OfflineData[0];
				Constants.mUpayokikunnaReethi=mKeedanashiniArray_Detailed_OfflineData[1];
				
			break;
		case "\u0d2a\u0d3e\u0d32\u0d4d\u200d\u0d15\u0d4d\u0d15\u0d3e\u0d2f\u0d02 \u0d2e\u0d1e\u0d4d\u0d1e\u0d33\u0d4d\u200d\u0d2a\u0d4d\u0d2a\u0d4a\u0d1f\u0d3f \u0d2e\u0d3f\u0d36\u0d4d\u0d30\u0d3f\u0d24\u0d02":
			mKeedanashiniArray_Detailed_OfflineData = getResources().getStringArray(R.array.palkayam_mannapodi_mishritham_detailed);
			
			
				 Constants.mThayarakunnaReethi=mKeedanashiniArray_Detailed_OfflineData[0];
				 Constants.mUpayokikunnaReethi=mKeedanashiniArray_Detailed_OfflineData[1];
				
			break;
		default:
			// A title with no bundled text shows empty tabs, not the previous item's text.
			Constants.mThayarakunnaReethi = "";
			Constants.mUpayokikunnaReethi = "";
			break;

				}
		// Attached after Constants are set on every case, so both tabs always read the texts
		// chosen here.
		mViewPager.setAdapter(mAppSectionsPagerAdapter);
				
			}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Analytics start and stop are paired in onStart and onStop, so each visible period of
		// this screen is tracked once.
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
