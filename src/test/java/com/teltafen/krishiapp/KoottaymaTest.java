/*
 * Tests the farmer groups screen, launcher section 5. Its list holds twelve rows, each showing the
 * group icon, and tapping a row opens a page whose web view loads that group's own address.
 */
package com.teltafen.krishiapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The farmer groups, each opening its own page. */
@RunWith(RobolectricTestRunner.class)
public class KoottaymaTest extends AppTestSupport {

	@Test
	public void eachGroupOpensItsOwnPage() throws Exception {
		Activity home = launch();
		Activity groups = section(home, 5);
		ListView list = (ListView) groups.findViewById(R.id.list);
		assertEquals(12, list.getAdapter().getCount());
		// The last row (position 11) is built straight from the adapter so that its icon can be
		// read without scrolling the list.
		View row = list.getAdapter().getView(11, null, list);
		assertEquals("\u0d2e\u0d23\u0d4d\u0d23\u0d41\u0d02 \u0d2e\u0d28\u0d38\u0d4d\u0d38\u0d41\u0d02",
				rows(groups).get(11));
		assertEquals(R.drawable.koottayma_fb, shadowOf(
				((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());

		tapRow(groups, 0);
		assertEquals("https://www.facebook.com/groups/krishibhoomi/", loadedUrl(opened(groups)));
		tapRow(groups, 11);
		assertEquals("https://www.facebook.com/groups/mannummanasum/", loadedUrl(opened(groups)));
	}

	/**
	 * Reads the URL last loaded into the opened page's web view from Robolectric's shadow, which
	 * records the load without fetching anything.
	 */
	private static String loadedUrl(Activity page) {
		return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
	}
}
