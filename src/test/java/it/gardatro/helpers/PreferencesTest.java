/*
 * Drives the Preferences screen in Robolectric by clicking its list rows and reading the intent
 * each click starts, or the component state it changes. The rate row is clicked twice, once with
 * unresolvable activities failing and once without, to show it picks the https page or the market
 * link. Row 2 must search the publisher on the market, and row 3 must flip the launcher activity
 * between disabled and enabled.
 */
package it.gardatro.helpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * JUnit makes a new instance for each test, so every test gets a freshly set-up screen.
	 */
	private final Preferences settings = Robolectric.buildActivity(Preferences.class).setup().get();

	// clicks the entry at this position of the screen (0 is the category) and returns what it started
	private String click(int position) {
		// The view argument is null and the id is 0; only the position picks the entry.
		settings.getPreferenceScreen().onItemClick(settings.getListView(), null, position, 0);
		Intent started = shadowOf(app).getNextStartedActivity();
		// Gives null when the click started nothing, so a missing intent fails the assertEquals
		// rather than throwing.
		return started == null ? null : started.getDataString();
	}

	@Test
	public void rateMoreAppsAndHideIcon() {
		String https = "https://play.google.com/store/apps/details?id=it.gardatro.fvdPro";
		// no store app: rate falls back to the https page
		shadowOf(app).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		// Only the https intent resolves, so the market link fails and rate must fall back.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse(https)), browser);
		assertEquals(https, click(1));
		// Checking off: the market link is recorded even though nothing resolves it.
		shadowOf(app).checkActivities(false);
		assertEquals("market://details?id=it.gardatro.fvdPro", click(1));
		assertEquals("market://search?q=pub:Example Studio", click(2));

		// This is the launcher component that the hide-icon row toggles.
		ComponentName launcher = new ComponentName("it.gardatro.fvdPro",
				"it.gardatro.activity.VideoDownloaderActivity");
		PackageManager packageManager = app.getPackageManager();
		click(3);
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, packageManager.getComponentEnabledSetting(launcher));
		// A second click on the same row must restore the enabled state.
		click(3);
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, packageManager.getComponentEnabledSetting(launcher));
	}
}
