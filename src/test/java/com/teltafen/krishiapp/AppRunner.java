/*
 * Drives the app through a scripted walk and records each screen. A stack holds the open screens,
 * with the top first. Section steps unwind it to the launcher before tapping, row steps push the
 * screen that the tap started, and back pops and finishes the top. After each step, show waits for
 * content and prints the title, the tabs, and the rows or page text. It also prints the web
 * address and any new toast, then draws the window into a PNG named by step number and step.
 */
package com.teltafen.krishiapp;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app in its host, Robolectric: the content server stand-in with the sample catalogue
 * on a free loopback port, then the launcher, then the steps of -Dsteps (comma separated), printing
 * each screen and saving it as a PNG under target/screens/. Left out of the normal test run; pick
 * it with -Dtest=AppRunner. Steps: a section (vegetables, fruits, medicinal, valangal,
 * keedanashini, koottayma) taps it on the launcher; row:N taps a list row; tab:N picks a tab;
 * back closes the screen; offline drops the network; stop stops the server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner extends AppTestSupport {

	/**
	 * A step's position in this list is the launcher row it taps, in HomeActivity's section order.
	 */
	private static final List<String> SECTIONS = Arrays.asList("vegetables", "fruits",
			"medicinal", "valangal", "keedanashini", "koottayma");

	/**
	 * push and peek both work at the head, so peek is the screen currently on view.
	 */
	private final Deque<Activity> screens = new ArrayDeque<>();
	/**
	 * Toasts already printed, so each toast is reported only once.
	 */
	private int toasts;

	@Test
	public void run() throws Exception {
		// Removes the PNGs of an earlier run; listFiles gives null when the folder does not exist
		// yet, which ends the loop at once.
		File[] earlier = new File("target/screens").listFiles();
		for (int i = 0; earlier != null && i < earlier.length; i++) {
			earlier[i].delete();
		}
		screens.push(home());
		// Waits, up to the five seconds of settle, for the device registration to save a jwt, so
		// the first list request carries it.
		settle(() -> !savedJwt().isEmpty());
		show(0, "start");
		// With no steps property the split yields one empty string. It passes through every
		// branch, so the run only shows the start screen again, as step 1.
		String[] steps = System.getProperty("steps", "").split(",");
		for (int i = 0; i < steps.length; i++) {
			String step = steps[i].trim();
			if (step.equals("offline")) {
				goOffline();
			} else if (step.equals("stop")) {
				server.stop();
			} else if (step.equals("back")) {
				// Finishing the top screen brings back the one below it in the stack.
				screens.pop().finish();
			} else if (step.startsWith("row:")) {
				tapRow(screens.peek(), Integer.parseInt(step.substring(4)));
				// peek still gives the screen that was tapped, because opened reads its started
				// intent before the push.
				screens.push(opened(screens.peek()));
			} else if (step.startsWith("tab:")) {
				screens.peek().getActionBar()
						.setSelectedNavigationItem(Integer.parseInt(step.substring(4)));
			} else if (SECTIONS.contains(step)) {
				// Leaves only the launcher, finishing every screen above it.
				while (screens.size() > 1) {
					screens.pop().finish();
				}
				tapRow(screens.peek(), SECTIONS.indexOf(step));
				screens.push(opened(screens.peek()));
			} else if (!step.isEmpty()) {
				throw new IllegalArgumentException("unknown step: " + step);
			}
			show(i + 1, step);
		}
	}

	/** Lets requests and images arrive: until the screen has content, five seconds at most. */
	private static void settle(BooleanSupplier loaded) {
		// The looper runs at least once even when content is already there. On timeout the method
		// returns instead of failing, and ten more rounds let late images and toasts arrive.
		long deadline = System.currentTimeMillis() + 5000;
		do {
			runMainLooper();
		} while (!loaded.getAsBoolean() && System.currentTimeMillis() < deadline);
		for (int i = 0; i < 10; i++) {
			runMainLooper();
		}
	}

	private void show(int number, String step) throws Exception {
		Activity screen = screens.peek();
		View pagerView = screen.findViewById(R.id.pager);
		ListView list = (ListView) screen.findViewById(R.id.list);
		// A detail screen is ready once its pager has an adapter, and a list screen once it has a
		// row. A screen with neither, such as the web page, counts as ready at once.
		settle(() -> pagerView != null ? ((ViewPager) pagerView).getAdapter() != null
				: list == null || list.getAdapter().getCount() > 0);

		System.out.println("== " + number + ": " + step + " ==");
		ActionBar bar = screen.getActionBar();
		System.out.println("screen: " + screen.getClass().getSimpleName());
		System.out.println("title:  " + bar.getTitle());
		if (bar.getTabCount() > 0) {
			StringBuilder tabs = new StringBuilder();
			for (int t = 0; t < bar.getTabCount(); t++) {
				String text = String.valueOf(bar.getTabAt(t).getText()).trim();
				// The selected tab is bracketed: tabs A and B with B selected print "A | [B]".
				tabs.append(t == bar.getSelectedNavigationIndex() ? "[" + text + "]" : text)
						.append(t + 1 < bar.getTabCount() ? " | " : "");
			}
			System.out.println("tabs:   " + tabs);
		}
		if (pagerView != null && ((ViewPager) pagerView).getAdapter() != null) {
			View page = page((FragmentActivity) screen, ((ViewPager) pagerView).getCurrentItem());
			System.out.println("text:   " + ((TextView) page.findViewById(android.R.id.text1)).getText());
			// Season and image are printed only when the page's calendar row is visible.
			if (page.findViewById(R.id.calendar_layout).getVisibility() == View.VISIBLE) {
				System.out.println("season: " + ((TextView) page.findViewById(R.id.cal_detailed_txt)).getText());
				System.out.println("image:  " + detailImage(screen));
			}
		} else if (list != null) {
			List<String> rows = rows(screen);
			for (int r = 0; r < rows.size(); r++) {
				System.out.println("row " + r + ":  " + rows.get(r));
			}
		}
		View web = screen.findViewById(R.id.webview);
		if (web != null) {
			System.out.println("page:   " + Shadows.shadowOf((WebView) web).getLastLoadedUrl());
		}
		// ShadowToast counts every toast shown so far, so a larger count means this step raised
		// one.
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			System.out.println("toast:  " + ShadowToast.getTextOfLatestToast());
		}

		View root = screen.getWindow().getDecorView();
		// Draws the decor view at its laid-out size into a full-colour bitmap; PNG is lossless, so
		// the quality argument changes nothing.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// Colons are replaced, so a third step row:2 is saved as 03-row-2.png.
		File file = new File("target/screens", String.format("%02d-%s.png", number,
				step.replace(':', '-')));
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("png:    " + file);
	}
}
