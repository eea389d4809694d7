// Bare stand-in: the browser screen lies beyond this source; only the class is used here.
package it.gardatro.activity;

import android.app.Activity;

/**
 * Has no members of its own; the menu's BROWSER row opens it.
 */
public class BrowserActivity extends Activity {
}
