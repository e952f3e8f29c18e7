/*
 * Shows one item's details as six text sections, each on its own action-bar tab backed by a
 * swipeable pager. The section text passes through static fields of Constants: onResume fills them
 * from a local database row, from a JSON request, or from bundled string arrays, and the pager
 * adapter reads them whenever it builds a page. With a network and a stored row whose last section
 * is non-null, the row is used; with a network and no such row, the request runs, and on success
 * it also writes the parsed sections back to the database. With a network but an empty database,
 * with no network and no usable row, or when the request fails, the arrays are used. Swiping
 * selects the matching tab and picking a tab moves the pager to that page.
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
import com.teltafen.krishiapp.util.DatabaseHandler;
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
 * The activity is its own tab listener, so every tab added in onResume reports its selection back
 * to onTabSelected.
 */
public class VegDetailedTabActivity extends AbstractActivity implements ActionBar.TabListener {

    /**
     * Built again in each onResume, before any data path runs, because every path ends by handing
     * this adapter to the pager.
     */
    AppSectionsPagerAdapter mAppSectionsPagerAdapter;

    /**
     * Looked up in onResume and then used by the request callbacks and by mOfflineDetailedData, so
     * those must not run before onResume has set it.
     */
    ViewPager mViewPager;

    /**
     * Replaced by a fresh empty list in each onResume; a successful request then appends one Model
     * for each image entry in its response.
     */
    public static List<Model> mVegListDetailed;

    private static String TAG = VegDetailedTabActivity.class.getSimpleName();

    /**
     * Created in onCreate, so it already exists when onResume may start a request and call
     * showpDialog.
     */
    private ProgressDialog pDialog;

    Intent mIntent;

    /**
     * Decides in onResume whether the database path or the network path is tried.
     */
    NetworkStatus mNetwork;

    /**
     * Supplies the jwt header value for the request and is logged when the first page is built.
     */
    private Sharedpreferences mPrefVal;

    /**
     * Hold the six section strings from the last successful response; they are copied into
     * Constants and into the database update.
     */
    public String mNadilReethi, mVivaranam, mParipalanaMurakal, mValaPrayogam, mVithinagal,
            mRoogangaklPrathivithikal;

    /**
     * The string array resource last loaded by mOfflineDetailedData, indexed from 0 to 5 in page
     * order.
     */
    String[] mVegArray_Detailed_OfflineData;

    /**
     * mVegTitle comes from the "VegId" extra and is both the action bar title and the key that
     * picks the offline array; mItemId comes from the "ItemId" extra and is parsed as an int for
     * database lookups and appended to the request URL.
     */
    String mVegTitle, mItemId;

    /**
     * Height of the action bar in pixels, read from the theme in onResume.
     */
    private float mActionBarHeight;

    private int mStatusUpdatedDataBase = 0;

    /**
     * Every stored row; only its size is checked, to tell an empty database from a non-empty one.
     */
    List<ItemsModel> mItemsModel;

    DatabaseHandler db;

    Bundle bundle;

    ActionBar mActionBar;

    /**
     * Only inflates the layout and makes the dialog; everything else is done in onResume, so it is
     * redone each time the screen returns to the front.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tab_home);
        pDialog = new ProgressDialog(this);
    }

    /**
     * Reads the extras, sets up the action bar, picks a data source for the six sections and then
     * rebuilds the tabs. The pager gets its adapter only after Constants are filled, which happens
     * here for the database and array paths and inside the response callback for the request.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    protected void onResume() {

        super.onResume();
        // A new handler on each resume; all the database lookups below go through it.
        db = new DatabaseHandler(getApplicationContext());

        /*Check whether any content localy saved*/

        mItemsModel = db.getAllContacts();

        mNetwork = new NetworkStatus(this);
        mPrefVal = new Sharedpreferences(this);
        // This local Intent hides the field of the same name; only the local one is read here.
        Intent mIntent = getIntent();
        mVegTitle = mIntent.getStringExtra("VegId");
        mItemId = mIntent.getStringExtra("ItemId");
        Log.v("jjjj", "____ value in details page" + mVegTitle);
        // Made before the data paths run, since each of them ends with setAdapter on this
        // instance.
        mAppSectionsPagerAdapter = new AppSectionsPagerAdapter(
                getSupportFragmentManager());

        //assign the action bar
        mActionBar = getActionBar();


        /* get ACtionbar height*/

        TypedArray styledAttributes = getTheme().obtainStyledAttributes(
                new int[]{android.R.attr.actionBarSize});
        // getDimension returns the size in pixels, or the default 0 when the theme does not
        // resolve actionBarSize; the array must then be recycled.
        mActionBarHeight = styledAttributes.getDimension(0, 0);
        styledAttributes.recycle();

        //Set the navigationmode as tab mode
        mActionBar.setDisplayShowTitleEnabled(true);
        mActionBar.setDisplayHomeAsUpEnabled(true);
        // A transparent drawable stands in for the icon, so no icon shows while the up affordance
        // stays on.
        getActionBar().setIcon(
                new ColorDrawable(getResources().getColor(
                        android.R.color.transparent)));
        // Tab navigation mode must be set before addTab, or the tabs added at the end would not
        // appear.
        mActionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

        // The pager from the layout, which every path below hands the adapter to.
        mViewPager = (ViewPager) findViewById(R.id.pager);
        // A new list on every resume, so image models from an earlier visit are not carried over.
        mVegListDetailed = new ArrayList<Model>();

        //set the title value in the action bar
        mActionBar.setTitle(mVegTitle);

        //If internet connection available
        if (mNetwork.isOnline()) {

            // Integer.parseInt throws NumberFormatException on a null or non-numeric ItemId,
            // before any data is shown; the same parse repeats in every lookup below.
            Log.v(TAG, "____id passed from veg list for each items" + Integer.parseInt(mItemId));

            // A non-empty database sends control to the row check; an empty one loads the bundled
            // arrays even though a network is available, so no request is made.
            if (mItemsModel.size() > 0) {

                // A non-null last section marks the row as already filled by an earlier response;
                // a null one means the row still lacks details, so they are fetched from the
                // server.
                if (db.getContact(Integer.parseInt(mItemId)).getmItemRogangalPrathivithi() != null) {

                    // Each field is read from its own lookup of the same row and copied into the
                    // shared Constants fields, image URL included, that getItem reads.
                    Constants.mVivaranam = db.getContact(
                            Integer.parseInt(mItemId)).getmItemVivaranam();
                    Constants.mVegVivaranamImage = db.getContact(Integer.parseInt(mItemId)).getmItemDetailedImage();
                    Constants.mVithinagal = db.getContact(
                            Integer.parseInt(mItemId)).getmItemVithinaganl();
                    Constants.mNadeelReethi = db.getContact(
                            Integer.parseInt(mItemId)).getmItemNadeelReethi();
                    Constants.mPariplanaMurakal = db.getContact(
                            Integer.parseInt(mItemId)).getmItemParipalanMurakal();
                    Constants.mValaPrayogam = db.getContact(
                            Integer.parseInt(mItemId)).getmItemValaprayogam();
                    Constants.mRokangalPrathiviti = db.getContact(
                            Integer.parseInt(mItemId)).getmItemRogangalPrathivithi();


                    // Set only after all seven Constants fields are in place, since pages are
                    // built from those fields when the pager asks for them.
                    mViewPager.setAdapter(mAppSectionsPagerAdapter);
                    Log.v(TAG, "____data checknw is there but dATA BASE HAS SOME VALUES");

                    Log.v(TAG, "____data checknetwork is there data base empty");
                } else {

                    // The URL is the base plus the id as text, for example Constants.mVegListUrl +
                    // "7"; the adapter is set later inside the response or error callback.
                    makeJsonObjectRequest(Constants.mVegListUrl + mItemId);
                }


            } else {

                // Online with an empty database uses the bundled arrays.
                mOfflineDetailedData();

            }

        } else {

            //Check whether data base has offline data
            if (mItemsModel.size() > 0) {

                //get value if it returns null means the data has been not saved in tha data base
                if (db.getContact(Integer.parseInt(mItemId)).getmItemRogangalPrathivithi() == null) {

                    // No network and no details stored for this row, so the bundled arrays are
                    // used.
                    mOfflineDetailedData();
                    Log.v(TAG, "____data offline but loaded from offline list");

                } else {

                    // Same copy as the online branch, in a different order, which is harmless
                    // because each field is read on its own.
                    Log.v(TAG, "____datanot offline but loaded from offline list");
                    Constants.mRokangalPrathiviti = db.getContact(Integer.parseInt(mItemId)).getmItemRogangalPrathivithi();
                    Constants.mVivaranam = db.getContact(Integer.parseInt(mItemId)).getmItemVivaranam();
                    Constants.mVithinagal = db.getContact(Integer.parseInt(mItemId)).getmItemVithinaganl();
                    Constants.mNadeelReethi = db.getContact(Integer.parseInt(mItemId)).getmItemNadeelReethi();
                    Constants.mVegVivaranamImage = db.getContact(Integer.parseInt(mItemId)).getmItemDetailedImage();
                    Constants.mValaPrayogam = db.getContact(Integer.parseInt(mItemId)).getmItemValaprayogam();
                    Constants.mPariplanaMurakal = db.getContact(Integer.parseInt(mItemId)).getmItemParipalanMurakal();
                    mViewPager.setAdapter(mAppSectionsPagerAdapter);

                    Log.v(TAG, "____data checknw is there but dATA BASE HAS SOME VALUES");
                }

            } else {

                Log.v(TAG, "____data checknw is there but dATA BASE HAS SOME VALUES");
                // No network and an empty database leave only the bundled arrays.
                mOfflineDetailedData();

            }

        }

		/*
         * When swiping between different sections, select the corresponding tab.
		 * We can also use ActionBar.Tab#select() to do this if we have a
		 * reference to the Tab.
		 */
        mViewPager
                .setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    // Swiping selects the tab at the same position; selecting it calls
                    // onTabSelected, which moves the pager to that same page, so both stay in
                    // step.
                    @Override
                    public void onPageSelected(int position) {
                        // Tab index and page index match because the tabs are added in adapter
                        // order, from 0 up to getCount() minus 1.
                        mActionBar.setSelectedNavigationItem(position);
                    }
                });

        // onResume runs again on every return, so drop the tabs added last time
        mActionBar.removeAllTabs();

        // For each of the sections in the app, add a tab to the action bar.
        for (int i = 0; i < mAppSectionsPagerAdapter.getCount(); i++) {
            // Create a tab with text corresponding to the page title defined by
            // the adapter. Also specify this Activity object, which implements
            // the TabListener interface, as the callback (listener) for when
            // this tab is selected.

            mActionBar.addTab(mActionBar.newTab()
                    .setText(mAppSectionsPagerAdapter.getPageTitle(i))
                    .setTabListener(this));
        }

    }

    /**
     * The up button closes this screen; any other item goes to the parent, whose result is
     * returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Starts as true so that handling home reports the event as consumed.
        boolean returnVal = true;

        // Handle presses on the action bar items
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;

            default:
                returnVal = super.onOptionsItemSelected(item);
                break;
        }

        return returnVal;

    }

    /**
     * Moves the pager to the tab's index; a swipe that set this tab ends up here asking for the
     * page already shown.
     */
    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {

        mViewPager.setCurrentItem(tab.getPosition());
    }

    /**
     * Nothing needs undoing when a tab loses focus, since the pager change is driven from
     * onTabSelected.
     */
    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {

    }

    /**
     * Picking the tab already shown leaves the current page as it is.
     */
    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {

    }

    /**
     * Builds six pages, each a DummySectionFragment whose arguments are copied from Constants at
     * the moment the page is made. FragmentPagerAdapter keeps made fragments in the
     * FragmentManager and reuses them by position, so later changes to Constants do not alter a
     * page that already exists.
     */
    public class AppSectionsPagerAdapter extends FragmentPagerAdapter {

        public AppSectionsPagerAdapter(FragmentManager fm) {
            super(fm);


        }

        /**
         * Maps position to field: 0 mVivaranam plus the image, 1 mNadeelReethi, 2 mVithinagal, 3
         * mPariplanaMurakal, 4 mValaPrayogam, 5 mRokangalPrathiviti. Only page 0 puts an image
         * key, so on the other pages the fragment reads null and hides its image and calendar bar.
         */
        @Override
        public Fragment getItem(int i) {
            Fragment fragment = new DummySectionFragment();

            Bundle args = new Bundle();
            switch (i) {
                case 0:

                    Log.v("interenet ", "internet coneected check" + mPrefVal.getInternetStatus());

                    // Text and image URL are both captured into the arguments now; a null or empty
                    // string is passed on as it is.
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
                            Constants.mVithinagal);
                    fragment.setArguments(args);
                    break;

                case 3:
                    args.putString(DummySectionFragment.ARG_SECTION_NUMBER,
                            Constants.mPariplanaMurakal);
                    fragment.setArguments(args);
                    break;

                case 4:
                    args.putString(DummySectionFragment.ARG_SECTION_NUMBER,
                            Constants.mValaPrayogam);
                    fragment.setArguments(args);
                    break;

                case 5:

                    args.putString(DummySectionFragment.ARG_SECTION_NUMBER,
                            Constants.mRokangalPrathiviti);
                    fragment.setArguments(args);
                    break;

            }
            return fragment;
        }

        /**
         * Six pages; getItem, getPageTitle and the tab loop in onResume all rely on this count.
         */
        @Override
        public int getCount() {
            return 6;
        }

        /**
         * Returns a fixed title, with a trailing space, for each of the six positions; any other
         * position gives an empty string.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            String mElement = "";

            switch (position) {
                case 0:
                    mElement = "\u0d35\u0d3f\u0d35\u0d30\u0d23\u0d02 ";
                    break;

                case 1:
                    mElement = "\u0d28\u0d1f\u0d40\u0d7d \u0d30\u0d40\u0d24\u0d3f ";
                    break;

                case 2:
                    mElement = "\u0d35\u0d3f\u0d24\u0d4d\u0d24\u0d3f\u0d28\u0d19\u0d4d\u0d19\u0d7e ";
                    break;

                case 3:
                    mElement = "\u0d2a\u0d30\u0d3f\u0d2a\u0d3e\u0d32\u0d28 \u0d2e\u0d41\u0d31\u0d15\u0d7e ";
                    break;

                case 4:
                    mElement = "\u0d35\u0d33\u0d2a\u0d4d\u0d30\u0d2f\u0d4b\u0d17\u0d02 ";
                    break;

                case 5:
                    mElement = "\u0d30\u0d4b\u0d17\u0d19\u0d4d\u0d19\u0d7e \u0d2a\u0d4d\u0d30\u0d24\u0d3f\u0d35\u0d3f\u0d27\u0d3f\u0d15\u0d7e ";
                    break;
            }

            return mElement;
        }
    }

    /**
     * A fragment showing the text of one section, with an optional image.
     */
    public static class DummySectionFragment extends Fragment {

        /**
         * A public no-argument constructor lets the system rebuild the fragment from its saved
         * arguments.
         */
        public DummySectionFragment() {

        }

        /**
         * Key for the section text.
         */
        public static final String ARG_SECTION_NUMBER = "section_number";

        /**
         * Key for the image URL, put only for page 0.
         */
        public static final String ARG_SECTION_IMAGE = "section_image";

        private ObservableScrollView scrollView;

        NetworkImageView thumbNail;

        /**
         * Taken from the app-wide controller when the fragment object is made, and shared by all
         * its image loads.
         */
        ImageLoader imageLoader = AppController.getInstance().getImageLoader();
        String mImageValue = "";

        /**
         * Bar holding the calendar text; hidden together with the image when a page has no image
         * value.
         */
        RelativeLayout mCalendarTitle;

        /**
         * Fills the page from its arguments each time its view is inflated, so a page recreated by
         * the pager shows the same text and image it was made with.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            // Inflate the section layout and fill it from the fragment's arguments.
            View rootView = inflater.inflate(R.layout.fragment_section_dummy,
                    container, false);

            mCalendarTitle = (RelativeLayout) rootView.findViewById(R.id.calendar_layout);
            // Visible by default; only the no-image branch below hides it.
            mCalendarTitle.setVisibility(View.VISIBLE);

            TextView mCalendarText = (TextView) rootView.findViewById(R.id.cal_detailed_txt);
            // Every page shows the same shared Constants.mCalendarId text.
            mCalendarText.setText(Constants.mCalendarId);

            Bundle args = getArguments();
            // The section text, null if the key was never put.
            String value = args.getString(ARG_SECTION_NUMBER);
            // Null on pages 1 to 5, which never put this key.
            mImageValue = args.getString(ARG_SECTION_IMAGE);


            // Getting the referneces from the xml file
            thumbNail = (NetworkImageView) rootView.findViewById(R.id.vivaranam_img);

            Log.v(TAG, "thumbnail image" + mImageValue);

            // Only null hides the image; an empty string, as mOfflineDetailedData and the request
            // set when there is no image, still keeps the view and the calendar bar visible.
            if (mImageValue != null) {

                thumbNail.setVisibility(View.VISIBLE);
                // The shared ImageLoader fetches the URL and fills the view once the load
                // finishes.
                thumbNail.setImageUrl(mImageValue, imageLoader);


            } else {

                // A fallback background is set before the view is hidden.
                thumbNail.setBackgroundResource(R.drawable.detailed_dummy_item);
                thumbNail.setVisibility(View.GONE);
                mCalendarTitle.setVisibility(View.GONE);
            }


            TextView textView = (TextView) rootView
                    .findViewById(android.R.id.text1);
            // Shows the section text; a null value leaves the view empty.
            textView.setText(value);

            // Getting the reference from the teh xml file
            scrollView = (ObservableScrollView) rootView
                    .findViewById(R.id.scrollmainview);

            // Handling the scrollview event
            scrollView
                    .setScrollViewListener(new ObservableScrollView.ScrollViewListener() {

                        // Moves the image down by half the scroll offset, so it scrolls up at half
                        // speed; for example getScrollY() of 201 gives 201 / 2 = 100 in int
                        // division, a translation of 100 pixels.
                        @Override
                        public void onScrollChanged(
                                ObservableScrollView scrollView, int l, int t,
                                int oldl, int oldt) {
                            // Looked up anew on each scroll event; the null check covers a layout
                            // that lacks the image view.
                            View parallax = scrollView.findViewById(R.id.vivaranam_img);

                            if (parallax != null) {
                                parallax.setTranslationY(scrollView
                                        .getScrollY() / 2);
                            }
                        }
                    });

            // Returned without attaching, since the inflate call passed false and the pager
            // attaches it.
            return rootView;
        }
    }

    /**
     * Sends one GET to mUrl with a language header and a jwt header. On success it parses the six
     * sections and image URLs into the members and Constants, updates the database row and sets
     * the adapter; on a VolleyError or JSONException it falls back to mOfflineDetailedData. The
     * dialog stays up from the send until either callback runs.
     */
    private void makeJsonObjectRequest(String mUrl) {

        // The guard in showpDialog keeps a second call from showing the dialog twice.
        showpDialog();
        Log.v("response", "____response in det" + mUrl);

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, mUrl,
                new JSONObject(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Dismissed before parsing, so the dialog goes away whether or not the parsing
                // succeeds.
                hidepDialog();

                // getString and getJSONObject throw JSONException when a key is missing, partway
                // through; the catch then runs mOfflineDetailedData, which overwrites all six text
                // fields and the image field, so no mix of old and new values is shown.
                try {

                    //get the json object for results
                    JSONObject mJsonObject = response.getJSONObject("vegetable");

                    //take the descrption value
                    mVivaranam = mJsonObject.getString("description");
                    // Each section goes both into a member, for the database update below, and
                    // into Constants, for the pages.
                    Constants.mVivaranam = mVivaranam;

                    //take the how_to_seeding value
                    mNadilReethi = mJsonObject.getString("how_to_seeding");
                    Constants.mNadeelReethi = mNadilReethi;

                    //take the cultivation value
                    mParipalanaMurakal = mJsonObject.getString("cultivation");
                    Constants.mPariplanaMurakal = mParipalanaMurakal;

                    //take the fertilization value
                    mValaPrayogam = mJsonObject.getString("fertilization");
                    Constants.mValaPrayogam = mValaPrayogam;

                    //take the seeds value
                    mVithinagal = mJsonObject.getString("seeds_varieties");
                    Constants.mVithinagal = mVithinagal;

                    //take the insects value
                    mRoogangaklPrathivithikal = mJsonObject
                            .getString("insects_treatment");
                    Constants.mRokangalPrathiviti = mRoogangaklPrathivithikal;
                    // The value is not kept, but a missing "title" key still throws and so sends
                    // control to the offline data.
                    mJsonObject.getString("title");

                    //get the json object for images
                    JSONObject mImagesObj = response
                            .getJSONObject("images");

                    //get json array data fro the json object
                    JSONArray mImageArray = mImagesObj
                            .getJSONArray("description");

                    // Reset first, so an empty array leaves no image URL from an earlier item
                    // behind.
                    Constants.mVegVivaranamImage = "";
                    for (int j = 0; j < mImageArray.length(); j++) {
                        JSONObject mJsonObj = mImageArray.getJSONObject(j);
                        Model model = new Model();

                        // Full URL is the common base plus the entry's relative path, for example
                        // Constants.mCommonUrl + "img/a.jpg".
                        String mVivaranamImag = Constants.mCommonUrl + mJsonObj.getString("url_path");
                        // Each pass overwrites the shared image field, so only the last url_path
                        // in the array is shown. An empty array leaves it empty.
                        Constants.mVegVivaranamImage = mVivaranamImag;
                        Log.v(TAG, "url description" + mVivaranamImag);
                        // The same URL goes into both Model fields, and each model is appended to
                        // the shared static list.
                        model.setmVegVivaranamReethi(mVivaranamImag);
                        model.setmVegVivaranamReethiImage(mVivaranamImag);
                        mVegListDetailed.add(model);
                    }

                    Log.v(TAG, "updating contents" + "Paripalanamurakal" + mParipalanaMurakal + "veg vivaranam" + mVivaranam
                            + "Valaprayogam" + mValaPrayogam + "rogangal " + mRoogangaklPrathivithikal);

                    // The row is keyed by Constants.mId parsed as an int; a non-numeric value
                    // throws NumberFormatException, which the JSONException handler below does not
                    // catch.
                    db.updateContact(new ItemsModel(Integer.parseInt(Constants.mId), mVivaranam, Constants.mVegVivaranamImage, mNadilReethi, mVithinagal, mParipalanaMurakal, mValaPrayogam, mRoogangaklPrathivithikal));

                    // Set only after Constants hold the new values, so the pages are built from
                    // the response.
                    mViewPager.setAdapter(mAppSectionsPagerAdapter);
                } catch (JSONException e) {
                    //If any error in getting the json from server,then we will return offline data

                    mOfflineDetailedData();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any VolleyError, a timeout included, closes the dialog and then loads the
                // bundled arrays.
                hidepDialog();

                //set the offline data
                mOfflineDetailedData();

            }

        }) {
            // Sent with the request: the language header with the value "2" and the jwt header
            // from the stored preferences.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> headers = new HashMap<String, String>();
                headers.put("language", "2");
                headers.put("jwt",
                        mPrefVal.getSecurityJwtKey());
                return headers;

            }

        };

        // Adding request to request queue
        int socketTimeout = 600000;
        // Max retries 0 means a single attempt, which may wait up to 600000 ms, that is 10
        // minutes; the backoff multiplier only acts between retries.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        req.setRetryPolicy(policy);
        // Queued with this activity as its tag, which is what onDestroy passes to
        // cancelPendingRequests.
        AppController.getInstance().addToRequestQueue(req, this);

    }

    /**
     * Shows the dialog only when it is not already on screen.
     */
    private void showpDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Dismisses only a dialog that is showing, so it can be called from both callbacks and from
     * onDestroy.
     */
    private void hidepDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Fills the six text fields from a bundled string array picked by an exact match on mVegTitle,
     * then sets the adapter. Array index equals page index: 0 goes to mVivaranam, 1 mNadeelReethi,
     * 2 mVithinagal, 3 mPariplanaMurakal, 4 mValaPrayogam, 5 mRokangalPrathiviti. Called from
     * onResume and from both request callbacks.
     */
    public void mOfflineDetailedData() {

        // No image is offered in this path, so any URL left from a database row or a response is
        // cleared.
        Constants.mVegVivaranamImage = "";

        // Sets the title again, since this also runs from the request callbacks.
        mActionBar.setTitle(mVegTitle);

        // A null title throws NullPointerException in a string switch. A title matching no case
        // empties the six fields, so its tabs show no text. Every array used
        // here must have at least six items, or indexing throws ArrayIndexOutOfBoundsException.
        switch (mVegTitle) {

            // Each case compares the whole title, every escape included, so a title that differs
            // by a single code point falls through to default; every case loads one array and
            // copies it in the same index order.
            case "\u0d1a\u0d40\u0d30":

                mVegArray_Detailed_OfflineData = getResources()
                        .getStringArray(R.array.cheera_detailed);
                Constants.mVivaranam = mVegArray_Detailed_OfflineData[0];
                Constants.mNadeelReethi = mVegArray_Detailed_OfflineData[1];
                Constants.mVithinagal = mVegArray_Detailed_OfflineData[2];
                Constants.mPariplanaMurakal = mVegArray_Detailed_OfflineData[3];
                Constants.mValaPrayogam = mVegArray_Detailed_OfflineData[4];
                Constants.mRokangalPrathiviti = mVegArray_Detailed_OfflineData[5];
                break;

            case "\u0d1a\u0d47\u0d28":

                mVegArray_Detailed_OfflineData = getResources()
                        .getStringArray(R.array.chena_detailed);
                Constants.mVivaranam = mVegArray_Detailed_OfflineData[0];
                Constants.mNadeelReethi = mVegArray_Detailed_OfflineData[1];
                Constants.mVithinagal = mVegArray_Detailed_OfflineData[2];
                Constants.mPariplanaMurakal = mVegArray_Detailed_OfflineData[3];
                Constants.mValaPrayogam = mVegArray_Detailed_OfflineData[4];
                Constants.mRokangalPrathiviti = mVegArray_Detailed_OfflineData[5];
                break;

            case "\u0d35\u0d34\u0d41\u0d24\u0d28":

                mVegArray_Detailed_OfflineData = getResources()
                        .getStringArray(R.array.vazhudhana_detailed);
                Constants.mVivaranam = mVegArray_Detailed_OfflineData[0];
                Constants.mNadeelReethi = mVegArray_Detailed_OfflineData[1];
                Constants.mVithinagal = mVegArray_Detailed_OfflineData[2];
                Constants.mPariplanaMurakal = mVegArray_Detailed_OfflineData[3];
                Constants.mValaPrayogam = mVegArray_Detailed_OfflineData[4];
                Constants.mRokangalPrathiviti = mVegArray_Detailed_OfflineData[5];
                break;

            // This case string, like several others, ends in an extra escaped code point that the
            // passed title must contain too.
            case "\u0d2a\u0d3e\u0d35\u0d32\u0d4d\u200d":

                mVegArray_Detailed_OfflineData = getResources()
                        .getStringArray(R.array.Pawal_detailed);
                Constants.mVivaranam = mVegArray_Detailed_OfflineData[0];
                Constants.mNadeelReethi = mVegArray_Detailed_OfflineData[1];
                Constants.mVithinagal = mVegArray_Detailed_OfflineData[2];
                Constants.mPariplanaMurakal = mVegArray_Detailed_OfflineData[3];
                Constants.mValaPrayogam = mVegArray_Detailed_OfflineData[4];
                Constants.mRokangalPrathiviti = mVegArray_Detailed_OfflineData[5];
                break;

            case "\u0d2a\u0d2f\u0d30\u0d4d\u200d":

                mVegArray_Detailed_OfflineData = getResources()
                        .getStringArray(R.array.payar_detailed);
                Constants.mVivaranam = mVegArray_Detailed_OfflineData[0];
                Constants.mNadeelReethi = mVegArray_Detailed_OfflineData[1];
                Constants.mVithinagal = mVegArray_Detailed_OfflineData[2];
                Constants.mPariplanaMurakal = mVegArray_Detailed_OfflineData[3];
                Constants.mValaPrayogam = mVegArray_Detailed_OfflineData[4];
                Constants.mRokangalPrathiviti = mVegArray_Detailed_OfflineData[5];

                break;

            case "\u0d2c\u0d40\u0d31\u0d4d\u0d31\u0d4d\u200c \u0d31\u0d42\u0d1f\u0d4d\u0d1f\u0d4d\u200c":

                mVegArray_Detailed_OfflineData = getResources()
                        .getStringArray(R.array.beetroot_detailed);
                Constants.mVivaranam = mVegArray_Detailed_OfflineData[0];
                Constants.mNadeelReethi = mVegArray_Detailed_OfflineData[1];
                Constants.mVithinagal = mVegArray_Detailed_OfflineData[2];
                Constants.mPariplanaMurakal = mVegArray_Detailed_OfflineData[3];
                Constants.mValaPrayogam = mVegArray_Detailed_OfflineData[4];
                Constants.mRokangalPrathiviti = mVegArray_Detailed_OfflineData[5];
                break;

            case "\u0d35\u0d46\u0d23\u0d4d\u0d1f\u0d2f\u0d4d\u0d15\u0d4d\u0d15":

                mVegArray_Detailed_OfflineData = getResources()
                        .getStringArray(R.array.vendakka_detailed);
                Constants.mVivaranam = mVegArray_Detailed_OfflineData[0];
                Constants.mNadeelReethi = mVegArray_Detailed_OfflineData[1];
                Constants.mVithinagal = mVegArray_Detailed_OfflineData[2];
                Constants.mPariplanaMurakal = mVegArray_Detailed_OfflineData[3];
                Constants.mValaPrayogam = mVegArray_Detailed_OfflineData[4];
                Constants.mRokangalPrathiviti = mVegArray_Detailed_OfflineData[5];
                break;

            case "\u0d15\u0d4b\u0d33\u0d3f \u0d2b\u0d4d\u0d32\u0d35\u0d7c":

                mVegArray_Detailed_OfflineData = getResources()
                        .getStringArray(R.array.kolly_flower_detailed);
                Constants.mVivaranam = mVegArray_Detailed_OfflineData[0];
                Constants.mNadeelReethi = mVegArray_Detailed_OfflineData[1];
                Constants.mVithinagal = mVegArray_Detailed_OfflineData[2];
                Constants.mPariplanaMurakal = mVegArray_Detailed_OfflineData[3];
                Constants.mValaPrayogam = mVegArray_Detailed_OfflineData[4];
                Constants.mRokangalPrathiviti = mVegArray_Detailed_OfflineData[5];
                break;

            case "\u0d2e\u0d41\u0d33\u0d15\u0d4d":

                mVegArray_Detailed_OfflineData = getResources()
                        .getStringArray(R.array.mulake_detailed);
                Constants.mVivaranam = mVegArray_Detailed_OfflineData[0];
                Constants.mNadeelReethi = mVegArray_Detailed_OfflineData[1];
                Constants.mVithinagal = mVegArray_Detailed_OfflineData[2];
                Constants.mPariplanaMurakal = mVegArray_Detailed_OfflineData[3];
                Constants.mValaPrayogam = mVegArray_Detailed_OfflineData[4];
                Constants.mRokangalPrathiviti = mVegArray_Detailed_OfflineData[5];
                break;

            case "\u0d2e\u0d32\u0d4d\u0d32\u0d3f \u0d07\u0d32":

                mVegArray_Detailed_OfflineData = getResources()
                        .getStringArray(R.array.malliela_detailed);
                Constants.mVivaranam = mVegArray_Detailed_OfflineData[0];
                Constants.mNadeelReethi = mVegArray_Detailed_OfflineData[1];
                Constants.mVithinagal = mVegArray_Detailed_OfflineData[2];
                Constants.mPariplanaMurakal = mVegArray_Detailed_OfflineData[3];
                Constants.mValaPrayogam = mVegArray_Detailed_OfflineData[4];
                Constants.mRokangalPrathiviti = mVegArray_Detailed_OfflineData[5];
                break;

            case "\u0d35\u0d46\u0d33\u0d4d\u0d33\u0d30\u0d3f":

                mVegArray_Detailed_OfflineData = getResources()
                        .getStringArray(R.array.vellari_detailed);
                Constants.mVivaranam = mVegArray_Detailed_OfflineData[0];
                Constants.mNadeelReethi = mVegArray_Detailed_OfflineData[1];
                Constants.mVithinagal = mVegArray_Detailed_OfflineData[2];
                Constants.mPariplanaMurakal = mVegArray_Detailed_OfflineData[3];
                Constants.mValaPrayogam = mVegArray_Detailed_OfflineData[4];
                Constants.mRokangalPrathiviti = mVegArray_Detailed_OfflineData[5];
                break;

            case "\u0d15\u0d41\u0d2e\u0d4d\u0d2a\u0d33\u0d02":

                mVegArray_Detailed_OfflineData = getResources()
                        .getStringArray(R.array.kumbalam_detailed);
                Constants.mVivaranam = mVegArray_Detailed_OfflineData[0];
                Constants.mNadeelReethi = mVegArray_Detailed_OfflineData[1];
                Constants.mVithinagal = mVegArray_Detailed_OfflineData[2];
                Constants.mPariplanaMurakal = mVegArray_Detailed_OfflineData[3];
                Constants.mValaPrayogam = mVegArray_Detailed_OfflineData[4];
                Constants.mRokangalPrathiviti = mVegArray_Detailed_OfflineData[5];
                break;

            case "\u0d2e\u0d24\u0d4d\u0d24\u0d19\u0d4d\u0d19":

                mVegArray_Detailed_OfflineData = getResources()
                        .getStringArray(R.array.mathanga_detailed);
                Constants.mVivaranam = mVegArray_Detailed_OfflineData[0];
                Constants.mNadeelReethi = mVegArray_Detailed_OfflineData[1];
                Constants.mVithinagal = mVegArray_Detailed_OfflineData[2];
                Constants.mPariplanaMurakal = mVegArray_Detailed_OfflineData[3];
                Constants.mValaPrayogam = mVegArray_Detailed_OfflineData[4];
                Constants.mRokangalPrathiviti = mVegArray_Detailed_OfflineData[5];
                break;
            case "\u0d15\u0d4b\u0d35\u0d32\u0d4d\u200d":

                mVegArray_Detailed_OfflineData = getResources()
                        .getStringArray(R.array.koval_detailed);
                Constants.mVivaranam = mVegArray_Detailed_OfflineData[0];
                Constants.mNadeelReethi = mVegArray_Detailed_OfflineData[1];
                Constants.mVithinagal = mVegArray_Detailed_OfflineData[2];
                Constants.mPariplanaMurakal = mVegArray_Detailed_OfflineData[3];
                Constants.mValaPrayogam = mVegArray_Detailed_OfflineData[4];
                Constants.mRokangalPrathiviti = mVegArray_Detailed_OfflineData[5];
                break;

            case "\u0d24\u0d15\u0d4d\u0d15\u0d3e\u0d33\u0d3f":

                mVegArray_Detailed_OfflineData = getResources()
                        .getStringArray(R.array.thakali_detailed);
                Constants.mVivaranam = mVegArray_Detailed_OfflineData[0];
                Constants.mNadeelReethi = mVegArray_Detailed_OfflineData[1];
                Constants.mVithinagal = mVegArray_Detailed_OfflineData[2];
                Constants.mPariplanaMurakal = mVegArray_Detailed_OfflineData[3];
                Constants.mValaPrayogam = mVegArray_Detailed_OfflineData[4];
                Constants.mRokangalPrathiviti = mVegArray_Detailed_OfflineData[5];
                break;

            case "\u0d15\u0d4d\u0d2f\u0d3e\u0d2c\u0d47\u0d1c\u0d4d":

                mVegArray_Detailed_OfflineData = getResources()
                        .getStringArray(R.array.cabage_detailed);
                Constants.mVivaranam = mVegArray_Detailed_OfflineData[0];
                Constants.mNadeelReethi = mVegArray_Detailed_OfflineData[1];
                Constants.mVithinagal = mVegArray_Detailed_OfflineData[2];
                Constants.mPariplanaMurakal = mVegArray_Detailed_OfflineData[3];
                Constants.mValaPrayogam = mVegArray_Detailed_OfflineData[4];
                Constants.mRokangalPrathiviti = mVegArray_Detailed_OfflineData[5];
                break;

            case "\u0d15\u0d4d\u0d2f\u0d3e\u0d30\u0d31\u0d4d\u0d31\u0d4d":

                mVegArray_Detailed_OfflineData = getResources()
                        .getStringArray(R.array.carrot_detailed);
                Constants.mVivaranam = mVegArray_Detailed_OfflineData[0];
                Constants.mNadeelReethi = mVegArray_Detailed_OfflineData[1];
                Constants.mVithinagal = mVegArray_Detailed_OfflineData[2];
                Constants.mPariplanaMurakal = mVegArray_Detailed_OfflineData[3];
                Constants.mValaPrayogam = mVegArray_Detailed_OfflineData[4];
                Constants.mRokangalPrathiviti = mVegArray_Detailed_OfflineData[5];
                break;

            case "\u0d2a\u0d1f\u0d35\u0d32\u0d02":

                mVegArray_Detailed_OfflineData = getResources()
                        .getStringArray(R.array.padavalam_detailed);
                Constants.mVivaranam = mVegArray_Detailed_OfflineData[0];
                Constants.mNadeelReethi = mVegArray_Detailed_OfflineData[1];
                Constants.mVithinagal = mVegArray_Detailed_OfflineData[2];
                Constants.mPariplanaMurakal = mVegArray_Detailed_OfflineData[3];
                Constants.mValaPrayogam = mVegArray_Detailed_OfflineData[4];
                Constants.mRokangalPrathiviti = mVegArray_Detailed_OfflineData[5];
                break;

            default:
                Constants.mVivaranam = "";
                Constants.mNadeelReethi = "";
                Constants.mVithinagal = "";
                Constants.mPariplanaMurakal = "";
                Constants.mValaPrayogam = "";
                Constants.mRokangalPrathiviti = "";
                break;
        }
        // Reached on every branch, so the pager is always reset with the fields just written.
        mViewPager.setAdapter(mAppSectionsPagerAdapter);

    }

    /**
     * Starts the analytics activity tracking, paired with activityStop in onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EasyTracker.getInstance(this).activityStart(this);
    }

    /**
     * Ends the tracking begun in onStart.
     */
    @Override
    protected void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }

    /**
     * Runs super first, then cancels this screen's queued requests and closes any dialog left
     * showing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A request still pending is dropped with its dialog, so that no late answer reaches
        // this screen once it is gone.
        AppController.getInstance().cancelPendingRequests(this);
        hidepDialog();
    }
}
