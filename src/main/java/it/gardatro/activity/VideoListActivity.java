// Bare stand-in: the video list screen lies beyond this source; only the class is used here.
package it.gardatro.activity;

import android.app.Activity;

/**
 * Has no members of its own; the menu's VIDEOS row opens it.
 */
public class VideoListActivity extends Activity {
}
