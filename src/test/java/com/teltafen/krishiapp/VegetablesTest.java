package com.teltafen.krishiapp;

import static org.junit.Assert.assertEquals;

import com.teltafen.krishiapp.com.teltafen.krishiapp.VegitableListActivity;
import com.teltafen.krishiapp.util.DatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J2 and J3: the vegetables list and a vegetable's six tabs. */
@RunWith(RobolectricTestRunner.class)
public class VegetablesTest extends AppTestSupport {

	static final String[] TABS = { "വിവരണം", "നടീൽ രീതി", "വിത്തിനങ്ങൾ", "പരിപാലന മുറകൾ",
			"വളപ്രയോഗം", "രോഗങ്ങൾ പ്രതിവിധികൾ" };

	@Test
	public void listAndDetailsComeFromTheServerThenFromTheCache() throws Exception {
		checkServedThenCached(0, "vegetables", 1,
				context -> new DatabaseHandler(context).getAllContacts().size(), "description",
				"how_to_seeding", "seeds_varieties", "cultivation", "fertilization",
				"insects_treatment");
	}

	@Test
	public void failedDetailRequestShowsTheBundledTextsOfThatTitle() throws Exception {
		assertEquals(bundled("\u0d1a\u0d40\u0d30", TABS), tabTexts(openWithServerStopped(0, 0)));
	}

	@Test
	public void refusedJwtOrOfflineWithAnEmptyCacheShowsTheBundledContent() throws Exception {
		checkBundled(VegitableListActivity.class, 0, 18, true, 5, TABS);
	}
}
