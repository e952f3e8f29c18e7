/*
 * Tests the vegetables section, launcher section 0, with six detail tabs. It checks served content
 * that is then cached, bundled tab texts on a failed detail request, and the eighteen bundled rows
 * when the JWT is refused or the device is offline. It also checks bundled rows after a partly
 * parsed list, and that closing or pausing screens while loading leaves no dialog showing and, for
 * the list, nothing cached.
 */
package com.teltafen.krishiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;

import com.teltafen.krishiapp.com.teltafen.krishiapp.VegitableListActivity;
import com.teltafen.krishiapp.util.DatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The vegetables list and a vegetable's six tabs. */
@RunWith(RobolectricTestRunner.class)
public class VegetablesTest extends AppTestSupport {

	/**
	 * The six tab titles in display order, shared by the bundled-text and partly-parsed checks.
	 */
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

	@Test
	public void listClosedWhileLoadingDropsItsDialogAndCachesNothing() throws Exception {
		Activity home = launch();
		tapRow(home, 0);
		checkClosedWhileLoading(resumed(home));
		// The list was closed before its request finished, so the vegetables database must still
		// be empty.
		assertEquals(0, new DatabaseHandler(home).getAllContacts().size());
	}

	@Test
	public void detailsPausedWhileLoadingLeaveNoDialogShowing() throws Exception {
		Activity vegetables = section(launch(), 0);
		waitFor("the server's rows", () -> rows(vegetables).size() == 3);
		tapRow(vegetables, 1);
		ActivityController<? extends Activity> detail = resumed(vegetables);
		// The detail screen is paused and resumed while loading, then paged to tab 0 and settled,
		// so that loading finishes before the dialogs are checked.
		detail.pause().resume().visible();
		page((FragmentActivity) detail.get(), 0);
		settle();
		// Every dialog shown during the test is checked, not just the latest, so a dialog reopened
		// on resume would also fail.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void partlyParsedListOpensItsBundledRows() throws Exception {
		checkBundledRowsAfterAPartList(0, "vegetables", 18, TABS);
	}
}
