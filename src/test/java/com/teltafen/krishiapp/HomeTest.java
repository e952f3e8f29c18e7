/*
 * Tests the launcher screen. On start it registers the device and stores a JWT, then lists six
 * sections that each open their own list activity. Without an Android id it shows the server-error
 * toast and stores no JWT. Up on a detail screen closes it, and Up on a list leads to the
 * launcher.
 */
package com.teltafen.krishiapp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Window;

import com.teltafen.krishiapp.com.teltafen.krishiapp.HomeActivity;
import com.teltafen.krishiapp.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** The launcher, the device registration, and the way back up. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestSupport {

	@Test
	public void registersTheDeviceAndOpensEachSection() throws Exception {
		Activity home = launch();
		// The stored JWT must be 36 characters of lowercase hex and dashes, the shape of a random
		// UUID string.
		assertTrue(savedJwt().matches("[0-9a-f-]{36}"));
		assertEquals(asList("പച്ചക്കറികൾ", "പഴങ്ങൾ", "ഔഷധ സസ്യങ്ങൾ", "ജൈവ വളങ്ങൾ",
				"ജൈവ കീടനാശിനികൾ", "കൂട്ടായ്മ"), rows(home));
		// Simple class names in the same order as the launcher rows, so row i must open
		// screens[i]; reordering either list makes this loop fail.
		String[] screens = { "VegitableListActivity", "FruitsListActivity",
				"MedicinalListActivity", "ValangalListActivity", "KeedanashiniListActivity",
				"KoottaymaListActivity" };
		for (int i = 0; i < screens.length; i++) {
			assertEquals(screens[i], section(home, i).getClass().getSimpleName());
		}
	}

	@Test
	public void deviceWithoutAnIdGetsNoJwtAndTheServerErrorToast() {
		// The Android id is cleared before the launcher starts, since registration happens during
		// that start.
		setAndroidId(null);
		home();
		// The toast comes asynchronously, so the test polls for it before reading its text.
		waitFor("the toast", () -> ShadowToast.getLatestToast() != null);
		assertEquals(Constants.mServerError, ShadowToast.getTextOfLatestToast());
		assertEquals("", savedJwt());
	}

	@Test
	public void upFromAListGoesToTheLauncherAndUpFromDetailsClosesThem() throws Exception {
		Activity home = launch();
		Activity list = section(home, 0);
		waitFor("the rows", () -> rows(list).size() == 3);
		Activity detail = openRow(list, 0);
		// Up is delivered as the android.R.id.home item through the options-panel feature, the way
		// the action bar sends it.
		detail.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home));
		assertTrue(detail.isFinishing());
		// Up on a list is Activity's own: it navigates to the manifest's parent, the launcher.
		assertTrue(list.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL,
				new RoboMenuItem(android.R.id.home)));
		assertEquals(HomeActivity.class.getName(),
				list.getParentActivityIntent().getComponent().getClassName());
	}
}
