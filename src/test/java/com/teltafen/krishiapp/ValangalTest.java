/*
 * Tests the organic fertilisers section, launcher section 3, with two detail tabs. It checks
 * served content that is then cached, the network-error toast on a failed detail request, and the
 * nine bundled rows when the JWT is refused or the device is offline with an empty cache.
 */
package com.teltafen.krishiapp;

import com.teltafen.krishiapp.com.teltafen.krishiapp.ValangalListActivity;
import com.teltafen.krishiapp.util.DatabaseHandlerValangal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The organic fertilisers list and a fertiliser's two tabs. */
@RunWith(RobolectricTestRunner.class)
public class ValangalTest extends AppTestSupport {

	@Test
	public void listAndDetailsComeFromTheServerThenFromTheCache() throws Exception {
		checkServedThenCached(3, "fertilization", 0,
				context -> new DatabaseHandlerValangal(context).getAllContacts().size(), "how_to_make",
				"how_to_use");
	}

	@Test
	public void failedDetailRequestShowsTheNetworkErrorToast() throws Exception {
		checkNetworkErrorToast(3, 1);
	}

	@Test
	public void refusedJwtOrOfflineWithAnEmptyCacheShowsTheBundledContent() throws Exception {
		// This is the only section in these tests that passes false as the fourth argument of
		// checkBundled.
		checkBundled(ValangalListActivity.class, 3, 9, false, 2, "തയ്യാറാക്കുന്ന രീതി",
				"ഉപയോഗിക്കുന്ന രീതി");
	}
}
