/*
 * Shows a fixed list of twelve entries, each row pairing a hard-coded title with the same icon,
 * and opens a detail screen for the tapped row. The tap handler maps the row position to a web
 * address, stores it in the static Constants.mSelectedKottaymaUrl and starts KottaymaDetailedPage.
 * The address travels only through that static field, not through the intent. The title array, the
 * image array and the switch cases must stay in the same order and length.
 */
package com.teltafen.krishiapp.com.teltafen.krishiapp;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.analytics.tracking.android.EasyTracker;
import com.teltafen.krishiapp.R;
import com.teltafen.krishiapp.adater.KootaymaListAdapter;
import com.teltafen.krishiapp.tabbarhome.KottaymaDetailedPage;
import com.teltafen.krishiapp.util.Constants;

/**
 * Class for rendering Koottayma list
 *
 *
 * **/
public class KoottaymaListActivity extends Activity {

	/*
	*
	* Varible Instantiation
	*
	*/
	ListView listView;
	ActionBar mActionBar;
	private static String TAG = KoottaymaListActivity.class.getSimpleName();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must provide a ListView with id list, looked up after the adapter is built.
		setContentView(R.layout.activity_kootayama_list);

		// Row titles written as Unicode escapes. Their order is the order of the rows on screen
		// and must line up with imgid and the switch cases below.
		String[] itemname ={
				"\u0d15\u0d43\u0d37\u0d3f\u0d2d\u0d42\u0d2e\u0d3f ",
				"\u0d39\u0d30\u0d3f\u0d24\u0d15\u0d47\u0d30\u0d33\u0d02",
				"\u0d35\u0d1f\u0d4d\u0d1f\u0d02\u0d15\u0d41\u0d33\u0d02 \u0d15\u0d43\u0d37\u0d3f ",
				"\u0d05\u0d1f\u0d41\u0d15\u0d4d\u0d15\u0d33\u0d24\u0d4d\u0d24\u0d4b\u0d1f\u0d4d\u0d1f\u0d02-\u0d35\u0d3f\u0d24\u0d4d\u0d24\u0d4d \u0d2c\u0d3e\u0d19\u0d4d\u0d15\u0d4d",
				"\u0d15\u0d3e\u0d7c\u0d37\u0d3f\u0d15 \u0d35\u0d3f\u0d2a\u0d23\u0d3f ",
				"\u0d35\u0d2f\u0d32\u0d41\u0d02 \u0d35\u0d40\u0d1f\u0d41\u0d02",
				"\u0d15\u0d43\u0d37\u0d3f \u0d2d\u0d42\u0d2e\u0d3f\u0d2f\u0d3f\u0d32\u0d4d\u200d \u0d12\u0d30\u0d41 \u0d05\u0d1f\u0d41\u0d15\u0d4d\u0d15\u0d33\u0d24\u0d4d\u0d24\u0d4b\u0d1f\u0d4d\u0d1f\u0d02",
				"\u0d13\u0d30\u0d4b \u0d35\u0d40\u0d1f\u0d4d\u0d1f\u0d3f\u0d32\u0d41\u0d02 \u0d05\u0d1f\u0d41\u0d15\u0d4d\u0d15\u0d33\u0d24\u0d4d\u0d24\u0d4b\u0d1f\u0d4d\u0d1f\u0d02/veliamkod maranjeri ",
				"\u0d24\u0d40\u0d7c\u0d24\u0d4d\u0d25\u0d2b\u0d57\u0d23\u0d4d\u0d1f\u0d47\u0d37\u0d7b",
				"\u0d15\u0d43\u0d37\u0d3f",
				"\u0d05\u0d1f\u0d41\u0d15\u0d4d\u0d15\u0d33\u0d24\u0d4d\u0d24\u0d4b\u0d1f\u0d4d\u0d1f\u0d02",
				"\u0d2e\u0d23\u0d4d\u0d23\u0d41\u0d02 \u0d2e\u0d28\u0d38\u0d4d\u0d38\u0d41\u0d02"

		};

		// Twelve entries, one per title, all using the same drawable; both arrays go to the
		// adapter, so adding a title means adding an image id here too.
		Integer[] imgid={
				R.drawable.koottayma_fb,
				R.drawable.koottayma_fb,
				R.drawable.koottayma_fb,
				R.drawable.koottayma_fb,
				R.drawable.koottayma_fb,
				R.drawable.koottayma_fb,
				R.drawable.koottayma_fb,
				R.drawable.koottayma_fb,
				R.drawable.koottayma_fb,
				R.drawable.koottayma_fb,
				R.drawable.koottayma_fb,
				R.drawable.koottayma_fb

		};

		// Built from the two local arrays only; the list never changes after creation, so no
		// notifyDataSetChanged is needed.
		KootaymaListAdapter adapter=new KootaymaListAdapter(this, itemname, imgid);
		listView=(ListView)findViewById(R.id.list);
		listView.setAdapter(adapter);

		mActionBar = getActionBar();
		mActionBar.setIcon(R.drawable.header_krishiapp);
		mActionBar.setDisplayShowTitleEnabled(true);
		mActionBar.setDisplayHomeAsUpEnabled(true);
		// Overrides the header icon set just above with a transparent drawable, leaving only the
		// title visible.
		getActionBar().setIcon(
				new ColorDrawable(getResources().getColor(
						android.R.color.transparent)));


		mActionBar.setTitle(R.string.kootayma_txt);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				// Positions 0 to 11 map one-to-one to the twelve titles; for example, tapping the
				// fourth row (position 3) stores the address under case 3. A position with no case
				// leaves the static field at its previous value, and the detail screen still
				// opens.
				switch (position) {
					case 0:
						Constants.mSelectedKottaymaUrl = "https://www.facebook.com/groups/krishibhoomi/";
						break;

					case 1:
						Constants.mSelectedKottaymaUrl = "https://www.facebook.com/groups/1601272446800922/";
						break;

					case 2:
						Constants.mSelectedKottaymaUrl = "https://www.facebook.com/groups/vattamkulamkrishi/  ";
						break;

					case 3:
						Constants.mSelectedKottaymaUrl = "https://www.facebook.com/groups/adukalathottam/";
						break;

					case 4:
						Constants.mSelectedKottaymaUrl = "https://www.facebook.com/groups/karshikavipani/";
						break;

					case 5:
						Constants.mSelectedKottaymaUrl = "https://www.facebook.com/groups/veedumvayalum/";
						break;

					case 6:
						Constants.mSelectedKottaymaUrl = "https://www.facebook.com/groups/388720017985023/";
						break;

					case 7:
						Constants.mSelectedKottaymaUrl = "https://www.facebook.com/groups/veliyankode/";
						break;

					case 8:
						Constants.mSelectedKottaymaUrl = "https://www.facebook.com/groups/868855713165080/";
						break;

					case 9:
						Constants.mSelectedKottaymaUrl = "https://www.facebook.com/groups/krishiclub/";
						break;

					case 10:
						Constants.mSelectedKottaymaUrl = "https://www.facebook.com/groups/690268387724846/";
						break;

					case 11:
						Constants.mSelectedKottaymaUrl = "https://www.facebook.com/groups/mannummanasum/";
						break;

				}
				// Started with no extras; the selection reaches the detail screen only through the
				// static field set just above.
				Intent mIntent = new Intent(KoottaymaListActivity.this, KottaymaDetailedPage.class);
				startActivity(mIntent);
			}
		});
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

	@Override
	protected void onStart() {
		super.onStart();

		// Paired with activityStop in onStop so analytics records when this screen is visible.
		EasyTracker.getInstance(KoottaymaListActivity.this).activityStart(KoottaymaListActivity.this);
	}

	@Override
	protected void onStop() {
		super.onStop();

		EasyTracker.getInstance(KoottaymaListActivity.this).activityStop(KoottaymaListActivity.this);
	}

}
