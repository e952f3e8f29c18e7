package com.teltafen.krishiapp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.teltafen.krishiapp.com.teltafen.krishiapp.MedicinalListActivity;
import com.teltafen.krishiapp.util.DatabaseHandlerMedicinalPlants;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J5: the medicinal plants list and a plant's four tabs. */
@RunWith(RobolectricTestRunner.class)
public class MedicinalTest extends AppTestSupport {

	private static final List<String> SERVED_ROWS = asList("ബ്രഹ്മി", "തുളസി", "കീഴാർനെല്ലി");

	@Test
	public void listAndDetailsComeFromTheServerThenFromTheCache() throws Exception {
		Activity home = launch();
		Activity list = section(home, 2);
		waitFor("the server's rows", () -> rows(list).size() == 3);
		assertEquals(SERVED_ROWS, rows(list));
		assertEquals(base() + "images/medicinal/303.png", thumbnail(list, 2));
		assertEquals(3, new DatabaseHandlerMedicinalPlants(list).getAllContacts().size());
		Activity detail = openRow(list, 2);
		List<String> served = served("medicinal", 2, "description", "how_to_seeding",
				"medicinal_values", "uses");
		assertEquals(served, tabTexts(detail));
		assertEquals(base() + "images/medicinal/303-detail.png", detailImage(detail));

		server.stop();
		goOffline();
		Activity cachedList = section(home, 2);
		assertEquals(SERVED_ROWS, rows(cachedList));
		Activity cached = openRow(cachedList, 2);
		assertEquals(served, tabTexts(cached));
		assertEquals(base() + "images/medicinal/303-detail.png", detailImage(cached));
	}

	@Test
	public void failuresFallBackAsEachScreenSays() throws Exception {
		Activity list = section(launch(), 2);
		waitFor("the server's rows", () -> rows(list).size() == 3);
		server.stop();
		openRow(list, 0);
		waitFor("the toast", () -> ShadowToast.getLatestToast() != null);
		assertEquals("Network Error , Try Again Later", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void refusedJwtOrOfflineWithAnEmptyCacheShowsTheBundledContent() throws Exception {
		Activity refused = Robolectric.buildActivity(MedicinalListActivity.class).setup().get();
		waitFor("the bundled rows", () -> rows(refused).size() == 14);
		assertEquals("Network Error , Try Again Later", ShadowToast.getTextOfLatestToast());

		goOffline();
		Activity list = section(home(), 2);
		assertEquals("കൂര്\u200dക്ക", rows(list).get(11));
		assertEquals(asList("കൂര്\u200dക്ക: വിവരണം", "കൂര്\u200dക്ക: നടീൽ രീതി",
				"കൂര്\u200dക്ക: ഔഷധ ഗുണങ്ങൾ", "കൂര്\u200dക്ക: ഉപയോഗങ്ങൾ"), tabTexts(openRow(list, 11)));
	}
}
