package com.teltafen.krishiapp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.teltafen.krishiapp.com.teltafen.krishiapp.FruitsListActivity;
import com.teltafen.krishiapp.util.DatabaseHandlerFruits;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J4: the fruits list and a fruit's two tabs. */
@RunWith(RobolectricTestRunner.class)
public class FruitsTest extends AppTestSupport {

	private static final List<String> SERVED_ROWS = asList("മാമ്പഴം", "റംബുട്ടാൻ", "മാങ്കോസ്റ്റീൻ");

	@Test
	public void listAndDetailsComeFromTheServerThenFromTheCache() throws Exception {
		Activity home = launch();
		Activity list = section(home, 1);
		waitFor("the server's rows", () -> rows(list).size() == 3);
		assertEquals(SERVED_ROWS, rows(list));
		assertEquals(base() + "images/fruits/202.png", thumbnail(list, 1));
		assertEquals(3, new DatabaseHandlerFruits(list).getAllContacts().size());
		Activity detail = openRow(list, 1);
		List<String> served = served("fruits", 1, "description", "cultivation");
		assertEquals(served, tabTexts(detail));
		assertEquals(base() + "images/fruits/202-detail.png", detailImage(detail));

		server.stop();
		goOffline();
		Activity cachedList = section(home, 1);
		assertEquals(SERVED_ROWS, rows(cachedList));
		Activity cached = openRow(cachedList, 1);
		assertEquals(served, tabTexts(cached));
		assertEquals(base() + "images/fruits/202-detail.png", detailImage(cached));
	}

	@Test
	public void failedDetailRequestShowsTheBundledTextsOfThatTitle() throws Exception {
		Activity list = section(launch(), 1);
		waitFor("the server's rows", () -> rows(list).size() == 3);
		server.stop();
		assertEquals(asList("മാമ്പഴം: വിവരണം", "മാമ്പഴം: പരിപാലന മുറകൾ"),
				tabTexts(openRow(list, 0)));
	}

	@Test
	public void refusedJwtOrOfflineWithAnEmptyCacheShowsTheBundledContent() throws Exception {
		Activity refused = Robolectric.buildActivity(FruitsListActivity.class).setup().get();
		waitFor("the bundled rows", () -> rows(refused).size() == 12);
		assertEquals("Network Error , Try Again Later", ShadowToast.getTextOfLatestToast());

		goOffline();
		Activity list = section(home(), 1);
		assertEquals(12, rows(list).size());
		assertEquals("\u0d24\u0d23\u0d4d\u0d23\u0d3f \u0d2e\u0d24\u0d4d\u0d24\u0d28\u0d4d\u200d",
				rows(list).get(8));
		assertEquals(asList("\u0d24\u0d23\u0d4d\u0d23\u0d3f \u0d2e\u0d24\u0d4d\u0d24\u0d28\u0d4d\u200d: വിവരണം",
				"\u0d24\u0d23\u0d4d\u0d23\u0d3f \u0d2e\u0d24\u0d4d\u0d24\u0d28\u0d4d\u200d: പരിപാലന മുറകൾ"),
				tabTexts(openRow(list, 8)));
	}
}
