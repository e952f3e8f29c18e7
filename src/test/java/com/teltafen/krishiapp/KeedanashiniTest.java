/*
 * Tests the organic pesticides section, launcher section 4. It checks served content that is then
 * cached, the network-error toast on a failed detail request, and bundled content when the JWT is
 * refused or the device is offline with an empty cache. It also checks that neither an image nor
 * texts from an earlier item show on a later one. Two tests move the list or detail activity
 * through lifecycle steps while loading and check for duplicate rows and a leftover dialog.
 */
package com.teltafen.krishiapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.teltafen.krishiapp.com.teltafen.krishiapp.KeedanashiniListActivity;
import com.teltafen.krishiapp.util.DatabaseHandlerKeedaNashinikal;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The organic pesticides list and a pesticide's two tabs. */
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
		// The vegetable image is read before launch so that the first detail screen can be
		// compared with it.
		String vegetableImage = servedImage(item("vegetables", 0));
		Activity home = launch();
		Activity vegetables = section(home, 0);
		waitFor("the server's rows", () -> rows(vegetables).size() == 3);
		assertEquals(vegetableImage, detailImage(openRow(vegetables, 0)));

		// Stopping the server after a served vegetable detail forces the pesticides list onto its
		// six bundled rows. The empty image then shows that the vegetable image was not kept.
		server.stop();
		Activity pesticides = section(home, 4);
		waitFor("the bundled rows", () -> rows(pesticides).size() == 6);
		assertEquals("", detailImage(openRow(pesticides, 1)));
	}

	@Test
	public void listLeftAndShownAgainWhileLoadingShowsEachRowOnce() throws Exception {
		Activity home = launch();
		tapRow(home, 4);
		ActivityController<? extends Activity> list = resumed(home);
		// The list is cycled through stop, restart and resume while its first request may still be
		// running, which is when rows could be added twice.
		list.pause().stop().restart().start().resume().visible();
		// The wait uses >= 3 so it ends even if rows were doubled. settle then lets any later load
		// finish before the exact counts of view rows and cached rows are checked.
		waitFor("the server's rows", () -> rows(list.get()).size() >= 3);
		settle();
		assertEquals(3, rows(list.get()).size());
		assertEquals(3, new DatabaseHandlerKeedaNashinikal(home).getAllContacts().size());
	}

	@Test
	public void offlineAnItemWithNoBundledTextShowsNoTextOfTheItemBefore() throws Exception {
		Activity pesticides = section(launch(), 4);
		waitFor("the server's rows", () -> rows(pesticides).size() == 3);
		assertEquals(served("pesticides", 0, "how_to_make", "how_to_use"),
				tabTexts(openRow(pesticides, 0)));
		// After going offline, the second item gets no texts, so both tabs must be empty rather
		// than showing the first item's served texts.
		goOffline();
		assertEquals(Arrays.asList("", ""), tabTexts(openRow(pesticides, 1)));
	}

	@Test
	public void detailsClosedWhileLoadingDropTheirDialog() throws Exception {
		Activity pesticides = section(launch(), 4);
		waitFor("the server's rows", () -> rows(pesticides).size() == 3);
		tapRow(pesticides, 0);
		checkClosedWhileLoading(resumed(pesticides));
	}
}
