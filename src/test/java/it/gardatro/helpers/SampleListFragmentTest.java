/*
 * Launches the app the way a launcher does, then checks the side menu's eight rows. The first test
 * checks each row's title, icon resource and separator visibility, including a row view reused for
 * another position. The second test clicks every row in order. The first four rows must open
 * screens by class name, and the last four must send ACTION_VIEW intents to fixed links.
 */
package it.gardatro.helpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import it.gardatro.activity.BrowserActivity;
import it.gardatro.activity.VideoDownloaderActivity;
import it.gardatro.activity.VideoListActivity;
import it.gardatro.fvdPro.R;

@RunWith(RobolectricTestRunner.class)
public class SampleListFragmentTest {
	private final Application app = RuntimeEnvironment.getApplication();

	// starts the app as a launcher does and returns its side menu
	private ListView startMenu() throws Exception {
		// Reads the launcher entry from the manifest, so the test follows whichever activity is
		// declared there.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass throws ClassCastException if the launcher class is not an Activity.
		Activity start = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class), launch).setup().get();
		return start.findViewById(android.R.id.list);
	}

	@Test
	public void launcherShowsTheMenuRows() throws Exception {
		ListView list = startMenu();
		Adapter adapter = list.getAdapter();
		String[] titles = { "HOME", "VIDEOS", "BROWSER", "SETTINGS", "EXAMPLE STUDIO APPS",
				"FACEBOOK", "TWITTER", "GPLUS" };
		int[] icons = { R.drawable.home, R.drawable.collection, R.drawable.website,
				R.drawable.settings, R.drawable.shark, R.drawable.facebook, R.drawable.twitter,
				R.drawable.gplus };
		// Eight rows are expected, no more and no fewer.
		assertEquals(titles.length, adapter.getCount());
		for (int i = 0; i < titles.length; i++) {
			View row = adapter.getView(i, null, list);
			assertEquals(titles[i], ((TextView) row.findViewById(R.id.row_title)).getText());
			// getCreatedFromResId gives the resource the drawable was loaded from, so icons are
			// compared by id.
			assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.row_icon))
					.getDrawable()).getCreatedFromResId());
			// Only BROWSER (2) and SETTINGS (3) show a separator.
			assertEquals(i == 2 || i == 3 ? View.VISIBLE : View.GONE,
					row.findViewById(R.id.separator).getVisibility());
		}
		// a recycled BROWSER row drops its separator when it shows HOME
		View recycled = adapter.getView(0, adapter.getView(2, null, list), list);
		// This passes only if the adapter sets the separator to GONE itself and does not keep the
		// old view's VISIBLE.
		assertEquals(View.GONE, recycled.findViewById(R.id.separator).getVisibility());
	}

	@Test
	public void rowsOpenScreensAndLinks() throws Exception {
		ListView list = startMenu();
		Class<?>[] screens = { VideoDownloaderActivity.class, VideoListActivity.class,
				BrowserActivity.class, Preferences.class };
		String[] links = { "market://search?q=pub:Example Studio",
				"https://www.facebook.com/pages/ExampleStudio/000000000000000",
				"http://twitter.com/ExampleStudio",
				"https://plus.google.com/u/0/000000000000000000000/posts" };
		for (int i = 0; i < 8; i++) {
			// Passing position i as the id as well; e.g. i = 5 clicks FACEBOOK.
			list.performItemClick(null, i, i);
			// Each call takes the next queued intent, so every loop step sees only its own click.
			Intent started = shadowOf(app).getNextStartedActivity();
			if (i < 4) {
				// Row 0 reopens VideoDownloaderActivity, the launcher itself.
				assertEquals(screens[i].getName(), started.getComponent().getClassName());
			} else {
				assertEquals(Intent.ACTION_VIEW, started.getAction());
				// The offset maps rows 4 to 7 onto links 0 to 3, e.g. row 6 gives the Twitter
				// link.
				assertEquals(links[i - 4], started.getData().toString());
			}
		}
	}
}
