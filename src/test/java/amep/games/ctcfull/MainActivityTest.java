/*
 * Runs MainActivity under Robolectric and checks the prompt it opens: its two button labels, its
 * white scrolling message, what each button saves, and that Back leaves it open. Every test opens
 * the activity through start() and reads the saved value through storedChoice(). After clicks and
 * key events, the main looper is idled so that posted work finishes before the assertions run.
 */
package amep.games.ctcfull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import amep.games.ctcfull.util.Geometry;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * This works because the activity shows its dialog during setup, so the latest dialog is the
	 * one it just opened.
	 */
	private static AlertDialog start() {
		Robolectric.setupActivity(MainActivity.class);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static int storedChoice() {
		// Returns 0 when nothing was saved, which lets the Back test show that no choice was
		// stored.
		return RuntimeEnvironment.getApplication().getSharedPreferences("CTC_MY_PREFS", Context.MODE_PRIVATE).getInt("ENABLE_PUSH_ADS", 0);
	}

	@Test
	public void startFillsTablesAndShowsDialog() {
		// Clearing the table first makes the later non-null check prove that onCreate filled it.
		Geometry.t_normal = null;
		AlertDialog dialog = start();

		assertNotNull(Geometry.t_normal);
		assertTrue(dialog.isShowing());
		assertEquals("SKIP", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("ENABLE PUSH NOTIFICATIONS", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		// The dialog's content is a ScrollView whose LinearLayout holds the message TextView as
		// its first child.
		ScrollView scrollView = (ScrollView) shadowOf(dialog).getView();
		TextView text = (TextView) ((LinearLayout) scrollView.getChildAt(0)).getChildAt(0);
		assertTrue(text.getText().toString().startsWith("ENABLE PUSH NOTIFICATIONS!"));
		assertEquals(Color.WHITE, text.getCurrentTextColor());
	}

	private static void assertButtonStoresAndCloses(int button, int choice) {
		AlertDialog dialog = start();
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(choice, storedChoice());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void eachButtonStoresItsChoiceAndCloses() {
		// Skip stores -3 and enable stores 1; each call starts a fresh activity and dialog.
		assertButtonStoresAndCloses(AlertDialog.BUTTON_POSITIVE, -3);
		assertButtonStoresAndCloses(AlertDialog.BUTTON_NEGATIVE, 1);
	}

	@Test
	public void backLeavesDialogOpen() {
		AlertDialog dialog = start();
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(dialog.isShowing());
		// The 0 default shows that dismissal by Back would have saved nothing.
		assertEquals(0, storedChoice());
	}
}
