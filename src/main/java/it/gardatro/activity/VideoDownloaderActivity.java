/*
 * Starts the app on the side menu by placing a SampleListFragment in the window's content view,
 * only when the activity is first created.
 */
package it.gardatro.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import it.gardatro.helpers.SampleListFragment;

/**
 * Launcher activity: shows the side menu.
 */
public class VideoDownloaderActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// a restored state brings the menu back by itself
		if (savedInstanceState == null) {
			// The fragment goes into android.R.id.content, the window's root view, so no layout
			// file is needed for this activity.
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, new SampleListFragment()).commit();
		}
	}
}
