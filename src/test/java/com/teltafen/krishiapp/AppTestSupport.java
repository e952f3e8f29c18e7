package com.teltafen.krishiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.teltafen.krishiapp.com.teltafen.krishiapp.HomeActivity;
import com.teltafen.krishiapp.util.Constants;
import com.teltafen.krishiapp.util.Sharedpreferences;

import contentserver.ContentServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.ToIntFunction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the content server stand-in for each test, points the app at it and drives the screens
 * the way the app joins them: from the launcher, by taps. Also used by AppRunner.
 */
public abstract class AppTestSupport {

	public static final File CATALOGUE = new File("stubs/server/catalogue.json");

	/** The toast that the content screens show when a request fails. */
	public static final String NETWORK_ERROR = "Network Error , Try Again Later";

	protected ContentServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the server take a free port, which getPort then reports.
		server = new ContentServer(CATALOGUE, 0);
		// Rewritten before any screen exists, so that every request a test causes reaches this
		// server.
		pointAt("http://127.0.0.1:" + server.getPort() + "/");
		// The app keeps its preferences object in a static field; each test has a new app.
		Sharedpreferences.instance = null;
		// A fixed ANDROID_ID keeps the registration body the same in every test.
		setAndroidId("test-device");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Rewrites the host part of every URL in Constants, as a setting of this machine. */
	public static void pointAt(String base) throws IllegalAccessException {
		for (Field field : Constants.class.getFields()) {
			// Only static String fields that begin with http are changed; their path after the
			// host is kept after the new base.
			if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
				String value = (String) field.get(null);
				if (value != null && value.startsWith("http")) {
					// The anchored pattern replaces only the leading scheme and host, together
					// with the slash after them, so base must end with a slash. A value with no
					// slash after its host is left as it is.
					field.set(null, value.replaceFirst("^https?://[^/]+/", base));
				}
			}
		}
	}

	/** Where the app now finds the server. */
	public static String base() {
		// pointAt rewrites mCommonUrl too, so this follows whichever server is running now.
		return Constants.mCommonUrl;
	}

	/** The sample catalogue. */
	public static JSONObject catalogue() throws IOException, JSONException {
		return new JSONObject(new String(Files.readAllBytes(CATALOGUE.toPath()),
				StandardCharsets.UTF_8));
	}

	/** The items of the catalogue section whose list answer has the key `list`. */
	public static JSONArray items(JSONObject catalogue, String list) throws JSONException {
		JSONArray sections = catalogue.getJSONArray("sections");
		for (int s = 0; s < sections.length(); s++) {
			// The first section whose list key matches is used; no match throws, with that key as
			// the message.
			if (sections.getJSONObject(s).getString("list").equals(list)) {
				return sections.getJSONObject(s).getJSONArray("items");
			}
		}
		throw new IllegalArgumentException(list);
	}

	/** Item `index` of the catalogue section whose list answer has the key `list`. */
	public static JSONObject item(String list, int index) throws IOException, JSONException {
		return items(catalogue(), list).getJSONObject(index);
	}

	/** Serves an edited catalogue in place of the sample. */
	public void serve(JSONObject catalogue) throws Exception {
		// The old server is stopped first and the new one takes another free port, which is why
		// pointAt must run again.
		server.stop();
		File file = File.createTempFile("catalogue", ".json");
		file.deleteOnExit();
		Files.write(file.toPath(), catalogue.toString().getBytes(StandardCharsets.UTF_8));
		server = new ContentServer(file, 0);
		pointAt("http://127.0.0.1:" + server.getPort() + "/");
	}

	/** The address of a catalogue item's first image, which tab 0 of its details shows. */
	public static String servedImage(JSONObject item) throws JSONException {
		// Images are relative paths joined onto the base, the same way the app joins the icon
		// paths.
		return base() + item.getJSONArray("images").getString(0);
	}

	/** The catalogue's texts of that item, in the order of the given detail keys. */
	public static List<String> served(String list, int index, String... keys)
			throws IOException, JSONException {
		JSONObject detail = item(list, index).getJSONObject("detail");
		List<String> texts = new ArrayList<>();
		for (String key : keys) {
			// getString throws for a missing key, which fails the test before any screen starts.
			texts.add(detail.getString(key));
		}
		return texts;
	}

	public static void setAndroidId(String id) {
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, id);
	}

	public static void goOffline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, NetworkStatus.isOnline returns false; the server itself keeps
		// running.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	public static String savedJwt() {
		return Sharedpreferences.getUserDataObj(RuntimeEnvironment.getApplication())
				.getSecurityJwtKey();
	}

	/** Runs the main looper, where Volley delivers, until the condition holds. */
	public static void waitFor(String what, BooleanSupplier condition) {
		// The condition is tested before the first pass, so a condition that already holds returns
		// without running the looper. Otherwise the wait is fifteen seconds at most.
		long deadline = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
			runMainLooper();
		}
	}

	/** Runs the main looper for about half a second, so that any late answer arrives. */
	public static void settle() {
		// Ten passes, each moving the paused clock on by 50 ms, give about half a second of looper
		// time.
		for (int i = 0; i < 10; i++) {
			runMainLooper();
		}
	}

	/** Lets the main looper take what Volley posted within about 50 ms. */
	public static void runMainLooper() {
		ShadowPausedLooper main = Shadow.extract(Looper.getMainLooper());
		// poll waits for a post from Volley's threads, idle runs what is due, and idleFor moves
		// the paused clock on so that delayed posts run too.
		main.poll(50);
		main.idle();
		main.idleFor(Duration.ofMillis(50));
	}

	/** The launcher, as the device starts it. */
	public static HomeActivity home() {
		// setup runs create through resume and makes the screen visible, so the registration
		// request is already queued when this returns.
		return Robolectric.buildActivity(HomeActivity.class).setup().get();
	}

	/** The launcher, once its device registration has saved a jwt. */
	public static HomeActivity launch() {
		HomeActivity home = home();
		// Waits for the jwt so that content requests carry it; without one, the server refuses the
		// lists.
		waitFor("the jwt", () -> !savedJwt().isEmpty());
		return home;
	}

	/** Taps section `position` of the launcher and shows its list. */
	public static Activity section(Activity home, int position) throws ClassNotFoundException {
		tapRow(home, position);
		return opened(home);
	}

	/** Taps a row of the screen's list. */
	public static void tapRow(Activity activity, int position) {
		ListView list = (ListView) activity.findViewById(R.id.list);
		// With no view given, the item listener is still called as a tap would call it, with the
		// id the adapter reports.
		list.performItemClick(null, position, list.getItemIdAtPosition(position));
	}

	/** Builds and shows the screen that the last tap started. */
	public static Activity opened(Activity from) throws ClassNotFoundException {
		return started(from).setup().get();
	}

	/**
	 * The screen that the last tap started, brought up to onResume before the main looper runs,
	 * so that its first request is still pending.
	 */
	public static ActivityController<? extends Activity> resumed(Activity from)
			throws ClassNotFoundException {
		return started(from).create().start().postCreate(null).resume();
	}

	private static ActivityController<? extends Activity> started(Activity from)
			throws ClassNotFoundException {
		// getNextStartedActivity takes the intent off the list, so each started screen can be
		// opened only once.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertTrue("no screen was started", intent != null);
		// The class comes from the intent's component, so no table of screens is needed here.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent);
	}

	/** Taps row `position` of a list screen and shows the details it opens. */
	public static Activity openRow(Activity list, int position) throws ClassNotFoundException {
		tapRow(list, position);
		return opened(list);
	}

	/** Each row's texts, as its adapter draws them, joined by " | " (title, then season). */
	public static List<String> rows(Activity activity) {
		ListView list = (ListView) activity.findViewById(R.id.list);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			List<String> texts = new ArrayList<>();
			// Passing no recycled row makes the adapter inflate a fresh one, so nothing drawn
			// earlier ends up in the texts.
			collectTexts(list.getAdapter().getView(i, null, list), texts);
			rows.add(String.join(" | ", texts));
		}
		return rows;
	}

	private static void collectTexts(View view, List<String> texts) {
		// Empty TextViews are skipped, so a row with no season reads as its title alone: "T"
		// rather than "T | ".
		if (view instanceof TextView && ((TextView) view).length() > 0) {
			texts.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectTexts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	/** The thumbnail address of a list row. */
	public static String thumbnail(Activity activity, int position) {
		ListView list = (ListView) activity.findViewById(R.id.list);
		View row = list.getAdapter().getView(position, null, list);
		return ((NetworkImageView) row.findViewById(R.id.thumbnail)).getImageURL();
	}

	/** The page of tab `position` of a detail screen, once the screen has its content. */
	public static View page(FragmentActivity detail, int position) {
		ViewPager pager = (ViewPager) detail.findViewById(R.id.pager);
		waitFor("the detail pages", () -> pager.getAdapter() != null);
		// Selecting the tab lets the pager create its page; a page created earlier is found at
		// once.
		pager.setCurrentItem(position);
		waitFor("page " + position, () -> pageOrNull(detail, position) != null);
		return pageOrNull(detail, position);
	}

	private static View pageOrNull(FragmentActivity detail, int position) {
		// The page's fragment is found by the tag the pager gives it, which joins the pager id and
		// the position.
		android.support.v4.app.Fragment fragment = detail.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
		return fragment == null ? null : fragment.getView();
	}

	/** The text shown on every tab of a detail screen, in tab order. */
	public static List<String> tabTexts(Activity detail) {
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < detail.getActionBar().getTabCount(); i++) {
			texts.add(((TextView) page((FragmentActivity) detail, i)
					.findViewById(android.R.id.text1)).getText().toString());
		}
		return texts;
	}

	/** The image address that tab 0 shows, or null when it shows none. */
	public static String detailImage(Activity detail) {
		View image = page((FragmentActivity) detail, 0).findViewById(R.id.vivaranam_img);
		// A view that is GONE or INVISIBLE reads as null, just as an item with no image would.
		return image.getVisibility() == View.VISIBLE ? ((NetworkImageView) image).getImageURL()
				: null;
	}

	/**
	 * One content section, as a user meets it: the list of section `section` shows the server's
	 * rows and caches them, row `row` shows the server's texts (detail keys `keys`, in tab order)
	 * and image and caches them; with the server stopped, then offline, both come back unchanged.
	 */
	public void checkServedThenCached(int section, String list, int row,
			ToIntFunction<Context> cachedRows, String... keys) throws Exception {
		JSONObject item = item(list, row);
		JSONObject served = item.getJSONObject("row");
		List<String> expectedRows = new ArrayList<>();
		// Only the first three catalogue items are expected, so the served section must have
		// exactly three, as the size waits below assume.
		for (int i = 0; i < 3; i++) {
			JSONObject r = item(list, i).getJSONObject("row");
			// An item with no season_time reads as its title alone, matching rows(), which skips
			// empty texts.
			expectedRows.add(r.getString("itemTitle")
					+ (r.has("season_time") ? " | " + r.getString("season_time") : ""));
		}
		List<String> texts = served(list, row, keys);
		String image = servedImage(item);

		Activity home = launch();
		Activity rows = section(home, section);
		waitFor("the server's rows", () -> rows(rows).size() == 3);
		assertEquals(expectedRows, rows(rows));
		assertEquals(base() + served.getString("icon"), thumbnail(rows, row));
		// Three saved rows, one for each served item.
		assertEquals(3, cachedRows.applyAsInt(rows));
		checkDetails(openRow(rows, row), texts, image, served.optString("season_time", null));

		// With the server stopped, the list and details can only come from the database.
		server.stop();
		// Pass 0 has a network but no server, and pass 1 has no network. The goOffline at the end
		// of pass 0 sets up pass 1.
		for (int pass = 0; pass < 2; pass++) {
			// Each pass taps the same launcher again; earlier screens stay open beneath it.
			Activity cached = section(home, section);
			assertEquals(expectedRows, rows(cached));
			assertEquals(base() + served.getString("icon"), thumbnail(cached, row));
			checkDetails(openRow(cached, row), texts, image, served.optString("season_time", null));
			goOffline();
		}
	}

	private static void checkDetails(Activity detail, List<String> texts, String image,
			String season) {
		assertEquals(texts, tabTexts(detail));
		assertEquals(image, detailImage(detail));
		if (season != null) {
			assertEquals(season, season(detail));
		}
	}

	/**
	 * The bundled content: with no jwt the server refuses the list of `screen`, which then shows
	 * its `count` bundled titles (and the network-error toast where `toast`); offline with an
	 * empty cache the launcher's section `section` shows them too, and row `row` shows the bundled
	 * text of its title on each tab of `tabs`.
	 */
	public static void checkBundled(Class<? extends Activity> screen, int section, int count,
			boolean toast, int row, String... tabs) throws Exception {
		// Built directly rather than from the launcher, so no jwt has been saved and the server
		// refuses the request.
		Activity refused = Robolectric.buildActivity(screen).setup().get();
		waitFor("the bundled rows", () -> rows(refused).size() == count);
		// With toast false, no toast may have been shown at all, because the latest toast text
		// must be null.
		assertEquals(toast ? NETWORK_ERROR : null,
				ShadowToast.getTextOfLatestToast());

		goOffline();
		// A new launcher started while offline does not register, so this list comes from the
		// bundled data.
		Activity list = section(home(), section);
		assertEquals(rows(refused), rows(list));
		// Splits "title | season" into its parts; the pipe is escaped because split takes a regex.
		String[] titleAndSeason = rows(list).get(row).split(" \\| ");
		Activity detail = openRow(list, row);
		assertEquals(titleAndSeason[0], detail.getActionBar().getTitle());
		assertEquals(bundled(titleAndSeason[0], tabs), tabTexts(detail));
		if (titleAndSeason.length > 1) {
			assertEquals(titleAndSeason[1], season(detail));
		}
	}

	/** The bundled texts of a title, as arrays.xml holds them: one line a tab. */
	public static List<String> bundled(String title, String... tabs) {
		List<String> texts = new ArrayList<>();
		for (String tab : tabs) {
			texts.add(title + ": " + tab);
		}
		return texts;
	}

	/** Row `row` of section `section` opened after its list was cached and the server stopped. */
	public Activity openWithServerStopped(int section, int row) throws Exception {
		Activity list = section(launch(), section);
		waitFor("the server's rows", () -> rows(list).size() == 3);
		server.stop();
		return openRow(list, row);
	}

	/** Row `row` of section `section`, opened as in openWithServerStopped, shows the toast. */
	public void checkNetworkErrorToast(int section, int row) throws Exception {
		openWithServerStopped(section, row);
		waitFor("the toast", () -> ShadowToast.getLatestToast() != null);
		assertEquals(NETWORK_ERROR, ShadowToast.getTextOfLatestToast());
	}

	/** A screen closed while its request is pending takes its dialog along, and no answer follows. */
	public static void checkClosedWhileLoading(ActivityController<? extends Activity> screen) {
		// Taken through pause and stop to destroy, as leaving the screen would be; settle then
		// gives any late answer time to appear.
		screen.pause().stop().destroy();
		// The dialog must already be closed by the time destroy returns.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		settle();
	}

	/**
	 * Item 2 of `list` is served with no title: the list of section `section` keeps the first two
	 * rows and adds its `count` bundled ones, and the first bundled row opens its bundled texts.
	 */
	public void checkBundledRowsAfterAPartList(int section, String list, int count,
			String... tabs) throws Exception {
		JSONObject catalogue = catalogue();
		// Without itemTitle, the app's parse fails at item 2, after items 0 and 1 have been added.
		items(catalogue, list).getJSONObject(2).getJSONObject("row").remove("itemTitle");
		serve(catalogue);
		Activity rows = section(launch(), section);
		// For example, with 10 bundled titles the list holds 12 rows: two served ones, then the
		// bundled ones.
		waitFor("the rows", () -> rows(rows).size() == 2 + count);
		// Row 2 is the first bundled row, right after the two served ones.
		String title = rows(rows).get(2).split(" \\| ")[0];
		assertEquals(bundled(title, tabs), tabTexts(openRow(rows, 2)));
	}

	/** The season row of tab 0 of a detail screen. */
	public static String season(Activity detail) {
		return ((TextView) page((FragmentActivity) detail, 0).findViewById(R.id.cal_detailed_txt))
				.getText().toString();
	}
}
