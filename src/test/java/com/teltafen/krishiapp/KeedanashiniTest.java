package com.teltafen.krishiapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.teltafen.krishiapp.com.teltafen.krishiapp.KeedanashiniListActivity;
import com.teltafen.krishiapp.util.DatabaseHandlerKeedaNashinikal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J7: the organic pesticides list and a pesticide's two tabs. */
@RunWith(RobolectricTestRunner.class)
public class KeedanashiniTest extends AppTestSupport {

	@Test
	public void listAndDetailsComeFromTheServerThenFromTheCache() throws Exception {
		checkServedThenCached(4, "pesticides", 0,
				context -> new DatabaseHandlerKeedaNashinikal(context).getAllContacts().size(), "how_to_make",
				"how_to_use");
	}

	@Test
	public void failedDetailRequestShowsTheNetworkErrorToast() throws Exception {
		checkNetworkErrorToast(4, 1);
	}

	@Test
	public void refusedJwtOrOfflineWithAnEmptyCacheShowsTheBundledContent() throws Exception {
		checkBundled(KeedanashiniListActivity.class, 4, 6, true, 2, "തയ്യാറാക്കുന്ന രീതി",
				"ഉപയോഗിക്കുന്ന രീതി");
	}

	@Test
	public void bundledDetailsShowNoImageOfAnItemOpenedBefore() throws Exception {
		String vegetableImage = servedImage(item("vegetables", 0));
		Activity home = launch();
		Activity vegetables = section(home, 0);
		waitFor("the server's rows", () -> rows(vegetables).size() == 3);
		assertEquals(vegetableImage, detailImage(openRow(vegetables, 0)));

		server.stop();
		Activity pesticides = section(home, 4);
		waitFor("the bundled rows", () -> rows(pesticides).size() == 6);
		assertEquals("", detailImage(openRow(pesticides, 1)));
	}
}
