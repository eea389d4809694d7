/*
 * Shows the transparent_help layout as its own screen, and close leaves it as the back key would.
 */
package it.gardatro.helpers;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import it.gardatro.fvdPro.R;

public class TransparentHelp extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transparent_help);
	}

	public void close(View v) {
		onBackPressed();
	}

}
