package com.teltafen.krishiapp;

import static org.junit.Assert.assertEquals;

import com.teltafen.krishiapp.com.teltafen.krishiapp.ValangalListActivity;
import com.teltafen.krishiapp.util.DatabaseHandlerValangal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J6: the organic fertilisers list and a fertiliser's two tabs. */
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
		openWithServerStopped(3, 1);
		waitFor("the toast", () -> ShadowToast.getLatestToast() != null);
		assertEquals("Network Error , Try Again Later", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void refusedJwtOrOfflineWithAnEmptyCacheShowsTheBundledContent() throws Exception {
		checkBundled(ValangalListActivity.class, 3, 9, false, 2, "തയ്യാറാക്കുന്ന രീതി",
				"ഉപയോഗിക്കുന്ന രീതി");
	}
}
