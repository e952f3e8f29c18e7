package com.teltafen.krishiapp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.teltafen.krishiapp.com.teltafen.krishiapp.KeedanashiniListActivity;
import com.teltafen.krishiapp.util.DatabaseHandlerKeedaNashinikal;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J7: the organic pesticides list and a pesticide's two tabs. */
@RunWith(RobolectricTestRunner.class)
public class KeedanashiniTest extends AppTestSupport {

	private static final List<String> SERVED_ROWS = asList("പുകയില കഷായം",
			"വെളുത്തുള്ളി കഷായം", "ബ്യുവേറിയ");

	@Test
	public void listAndDetailsComeFromTheServerThenFromTheCache() throws Exception {
		Activity home = launch();
		Activity list = section(home, 4);
		waitFor("the server's rows", () -> rows(list).size() == 3);
		assertEquals(SERVED_ROWS, rows(list));
		assertEquals(base() + "images/pesticides/501.png", thumbnail(list, 0));
		assertEquals(3, new DatabaseHandlerKeedaNashinikal(list).getAllContacts().size());
		Activity detail = openRow(list, 0);
		List<String> served = served("pesticides", 0, "how_to_make", "how_to_use");
		assertEquals(served, tabTexts(detail));
		assertEquals(base() + "images/pesticides/501-detail.png", detailImage(detail));

		server.stop();
		goOffline();
		Activity cachedList = section(home, 4);
		assertEquals(SERVED_ROWS, rows(cachedList));
		Activity cached = openRow(cachedList, 0);
		assertEquals(served, tabTexts(cached));
		assertEquals(base() + "images/pesticides/501-detail.png", detailImage(cached));
	}

	@Test
	public void refusedJwtOrOfflineWithAnEmptyCacheShowsTheBundledContent() throws Exception {
		Activity refused = Robolectric.buildActivity(KeedanashiniListActivity.class).setup().get();
		waitFor("the bundled rows", () -> rows(refused).size() == 6);
		assertEquals("Network Error , Try Again Later", ShadowToast.getTextOfLatestToast());

		goOffline();
		Activity list = section(home(), 4);
		String title = "\u0d17\u0d4b\u0d2e\u0d42\u0d24\u0d4d\u0d30\u0d02 \u2013 \u0d15\u0d3e\u200d"
				+ "\u0d28\u0d4d\u0d24\u0d3e\u0d30\u0d3f \u0d2e\u0d41\u0d33\u0d15\u0d4d \u0d2e\u0d3f\u0d36\u0d4d\u0d30\u0d3f\u0d24\u0d02";
		assertEquals(title, rows(list).get(2));
		assertEquals(asList(title + ": തയ്യാറാക്കുന്ന രീതി", title + ": ഉപയോഗിക്കുന്ന രീതി"),
				tabTexts(openRow(list, 2)));
	}
}
