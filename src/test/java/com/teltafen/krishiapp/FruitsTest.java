/*
 * Robolectric tests for the fruits section, which is launcher section 1. They cover served content
 * that is then cached, bundled tab texts when a detail request fails or the JWT is refused, an
 * earlier image not carried over to a fruit served without images, and bundled rows after a list
 * that was only partly parsed.
 */
package com.teltafen.krishiapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.teltafen.krishiapp.com.teltafen.krishiapp.FruitsListActivity;
import com.teltafen.krishiapp.util.DatabaseHandlerFruits;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The fruits list and a fruit's two tabs. */
@RunWith(RobolectricTestRunner.class)
public class FruitsTest extends AppTestSupport {

	/**
	 * The two tab titles of a fruit's detail screen, in display order, shared by the bundled-text
	 * checks below.
	 */
	static final String[] TABS = { "വിവരണം", "പരിപാലന മുറകൾ" };

	@Test
	public void listAndDetailsComeFromTheServerThenFromTheCache() throws Exception {
		checkServedThenCached(1, "fruits", 1,
				context -> new DatabaseHandlerFruits(context).getAllContacts().size(),
				"description", "cultivation");
	}

	@Test
	public void failedDetailRequestShowsTheBundledTextsOfThatTitle() throws Exception {
		assertEquals(bundled("മാമ്പഴം", TABS), tabTexts(openWithServerStopped(1, 0)));
	}

	@Test
	public void refusedJwtOrOfflineWithAnEmptyCacheShowsTheBundledContent() throws Exception {
		checkBundled(FruitsListActivity.class, 1, 12, true, 8, TABS);
	}

	@Test
	public void fruitServedWithNoImageShowsNoImageOfTheFruitBefore() throws Exception {
		JSONObject catalogue = catalogue();
		// Emptying the image array of the second served fruit (index 1) means its detail answer
		// carries no image paths, while the first fruit keeps its own.
		items(catalogue, "fruits").getJSONObject(1).put("images", new JSONArray());
		serve(catalogue);
		Activity fruits = section(launch(), 1);
		// Three rows means the served list is shown, not the twelve bundled rows.
		waitFor("the server's rows", () -> rows(fruits).size() == 3);
		assertEquals(servedImage(item("fruits", 0)), detailImage(openRow(fruits, 0)));
		// The first fruit's image was loaded just before, so an empty result here shows that the
		// detail screen did not reuse it.
		assertEquals("", detailImage(openRow(fruits, 1)));
	}

	@Test
	public void partlyParsedListOpensItsBundledRows() throws Exception {
		checkBundledRowsAfterAPartList(1, "fruits", 12, TABS);
	}
}
