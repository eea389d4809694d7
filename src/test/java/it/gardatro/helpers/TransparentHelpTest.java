/*
 * Checks that TransparentHelp lays out a help text followed by a close control, and that clicking
 * the close control finishes the activity.
 */
package it.gardatro.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import it.gardatro.fvdPro.R;

@RunWith(RobolectricTestRunner.class)
public class TransparentHelpTest {

	@Test
	public void closeControlFinishesHelp() {
		TransparentHelp help = Robolectric.buildActivity(TransparentHelp.class).setup().get();
		// The content view's first child is the layout the activity set.
		ViewGroup layout = (ViewGroup) ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(help.getString(R.string.help), ((TextView) layout.getChildAt(0)).getText().toString());
		assertEquals(help.getString(R.string.close), ((TextView) layout.getChildAt(1)).getText().toString());
		layout.getChildAt(1).performClick();
		// isFinishing turns true once finish() has been called.
		assertTrue(help.isFinishing());
	}
}
