/*
 * Tests the medicinal plants section, launcher section 2, whose details have four tabs. It checks
 * served content that is then cached, the network-error toast on a failed detail request, and
 * bundled content when the JWT is refused or the device is offline with an empty cache.
 */
package com.teltafen.krishiapp;

import com.teltafen.krishiapp.com.teltafen.krishiapp.MedicinalListActivity;
import com.teltafen.krishiapp.util.DatabaseHandlerMedicinalPlants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The medicinal plants list and a plant's four tabs. */
@RunWith(RobolectricTestRunner.class)
public class MedicinalTest extends AppTestSupport {

	@Test
	public void listAndDetailsComeFromTheServerThenFromTheCache() throws Exception {
		// The four detail keys are listed in the same order as the four bundled tab titles below.
		checkServedThenCached(2, "medicinal", 2,
				context -> new DatabaseHandlerMedicinalPlants(context).getAllContacts().size(),
				"description", "how_to_seeding", "medicinal_values", "uses");
	}

	@Test
	public void failedDetailRequestShowsTheNetworkErrorToast() throws Exception {
		checkNetworkErrorToast(2, 0);
	}

	@Test
	public void refusedJwtOrOfflineWithAnEmptyCacheShowsTheBundledContent() throws Exception {
		checkBundled(MedicinalListActivity.class, 2, 14, true, 11, "വിവരണം", "നടീൽ രീതി",
				"ഔഷധ ഗുണങ്ങൾ", "ഉപയോഗങ്ങൾ");
	}
}
