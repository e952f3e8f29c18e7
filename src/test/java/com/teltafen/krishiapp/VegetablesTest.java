package com.teltafen.krishiapp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.teltafen.krishiapp.com.teltafen.krishiapp.VegitableListActivity;
import com.teltafen.krishiapp.util.DatabaseHandler;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J2 and J3: the vegetables list and a vegetable's six tabs. */
@RunWith(RobolectricTestRunner.class)
public class VegetablesTest extends AppTestSupport {

	private static final String[] TABS = { "description", "how_to_seeding", "seeds_varieties",
			"cultivation", "fertilization", "insects_treatment" };

	private static final List<String> SERVED_ROWS = asList("ചീര | ജനുവരി - മാർച്ച്",
			"ചുരക്ക | ഏപ്രിൽ - മേയ്", "പീച്ചിങ്ങ | ജൂൺ - ജൂലൈ");

	@Test
	public void listComesFromTheServerThenFromTheCache() throws Exception {
		Activity home = launch();
		Activity list = section(home, 0);
		waitFor("the server's rows", () -> rows(list).size() == 3);
		assertEquals(SERVED_ROWS, rows(list));
		assertEquals(base() + "images/vegetables/101.png", thumbnail(list, 0));
		assertEquals(3, new DatabaseHandler(list).getAllContacts().size());

		server.stop();
		Activity again = section(home, 0);
		assertEquals(SERVED_ROWS, rows(again));
		assertEquals(base() + "images/vegetables/101.png", thumbnail(again, 0));
	}

	@Test
	public void detailsAreFetchedByIdCachedAndShownAgainOffline() throws Exception {
		Activity home = launch();
		Activity list = section(home, 0);
		waitFor("the server's rows", () -> rows(list).size() == 3);
		Activity detail = openRow(list, 1);
		List<String> served = served("vegetables", 1, TABS);
		assertEquals(served, tabTexts(detail));
		assertEquals(base() + "images/vegetables/102-detail.png", detailImage(detail));
		assertEquals("ഏപ്രിൽ - മേയ്", season(detail));
		assertEquals(served.get(5),
				new DatabaseHandler(detail).getContact(102).getmItemRogangalPrathivithi());

		server.stop();
		goOffline();
		Activity cached = openRow(section(home, 0), 1);
		assertEquals(served, tabTexts(cached));
		assertEquals(base() + "images/vegetables/102-detail.png", detailImage(cached));
	}

	@Test
	public void refusedJwtOrOfflineWithAnEmptyCacheShowsTheBundledContent() throws Exception {
		// No registration has run, so the server refuses the list request.
		Activity refused = Robolectric.buildActivity(VegitableListActivity.class).setup().get();
		waitFor("the bundled rows", () -> rows(refused).size() == 18);
		assertEquals("Network Error , Try Again Later", ShadowToast.getTextOfLatestToast());

		goOffline();
		Activity list = section(home(), 0);
		assertEquals(18, rows(list).size());
		assertEquals("\u0d1a\u0d40\u0d30 | ജനുവരി - മാർച്ച്", rows(list).get(0));
		Activity detail = openRow(list, 0);
		assertEquals("\u0d1a\u0d40\u0d30", detail.getActionBar().getTitle());
		assertEquals(asList("\u0d1a\u0d40\u0d30: വിവരണം", "\u0d1a\u0d40\u0d30: നടീൽ രീതി",
				"\u0d1a\u0d40\u0d30: വിത്തിനങ്ങൾ", "\u0d1a\u0d40\u0d30: പരിപാലന മുറകൾ",
				"\u0d1a\u0d40\u0d30: വളപ്രയോഗം", "\u0d1a\u0d40\u0d30: രോഗങ്ങൾ പ്രതിവിധികൾ"),
				tabTexts(detail));
		assertEquals("ജനുവരി - മാർച്ച്", season(detail));
	}

	private static String season(Activity detail) {
		return ((TextView) page((FragmentActivity) detail, 0).findViewById(R.id.cal_detailed_txt))
				.getText().toString();
	}
}
