package com.teltafen.krishiapp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.teltafen.krishiapp.com.teltafen.krishiapp.ValangalListActivity;
import com.teltafen.krishiapp.util.DatabaseHandlerValangal;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J6: the organic fertilisers list and a fertiliser's two tabs. */
@RunWith(RobolectricTestRunner.class)
public class ValangalTest extends AppTestSupport {

	private static final List<String> SERVED_ROWS = asList("പഞ്ചഗവ്യം", "മണ്ണിര കമ്പോസ്റ്റ്",
			"ചാണകപ്പൊടി");

	@Test
	public void listAndDetailsComeFromTheServerThenFromTheCache() throws Exception {
		Activity home = launch();
		Activity list = section(home, 3);
		waitFor("the server's rows", () -> rows(list).size() == 3);
		assertEquals(SERVED_ROWS, rows(list));
		assertEquals(base() + "images/fertilization/401.png", thumbnail(list, 0));
		assertEquals(3, new DatabaseHandlerValangal(list).getAllContacts().size());
		Activity detail = openRow(list, 0);
		List<String> served = served("fertilization", 0, "how_to_make", "how_to_use");
		assertEquals(served, tabTexts(detail));
		assertEquals(base() + "images/fertilization/401-detail.png", detailImage(detail));

		server.stop();
		goOffline();
		Activity cachedList = section(home, 3);
		assertEquals(SERVED_ROWS, rows(cachedList));
		Activity cached = openRow(cachedList, 0);
		assertEquals(served, tabTexts(cached));
		assertEquals(base() + "images/fertilization/401-detail.png", detailImage(cached));
	}

	@Test
	public void refusedJwtOrOfflineWithAnEmptyCacheShowsTheBundledContent() throws Exception {
		Activity refused = Robolectric.buildActivity(ValangalListActivity.class).setup().get();
		waitFor("the bundled rows", () -> rows(refused).size() == 9);
		assertNull(ShadowToast.getLatestToast());

		goOffline();
		Activity list = section(home(), 3);
		assertEquals("ഫിഷ്\u200c അമിനോ ആസിഡ്", rows(list).get(2));
		assertEquals(asList("ഫിഷ്\u200c അമിനോ ആസിഡ്: തയ്യാറാക്കുന്ന രീതി",
				"ഫിഷ്\u200c അമിനോ ആസിഡ്: ഉപയോഗിക്കുന്ന രീതി"), tabTexts(openRow(list, 2)));
	}
}
