/*
 * Drives the options screen through its buttons, checks the labels and the saved preferences, and
 * then shows that a saved BLACK first move makes the next one-player game open with the computer's
 * move.
 */
package com.mimetec.checkers.activity;

import static com.mimetec.checkers.activity.Play.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.mimetec.checkers.R;
import com.mimetec.checkers.sound.SoundPoolManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OptionsActivityTest {

	private static OptionsActivity open() {
		MainActivity menu = Robolectric.setupActivity(MainActivity.class);
		menu.findViewById(R.id.settingsButton).performClick();
		// Built from the intent the menu recorded, so the screen starts as the real button would
		// start it.
		return Robolectric.buildActivity(OptionsActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
	}

	private static String text(OptionsActivity options, int id) {
		return ((TextView)options.findViewById(id)).getText().toString();
	}

	@Test
	public void savedOptionsGoIntoTheNextGame() throws InterruptedException {
		OptionsActivity options = open();
		View screen = options.getWindow().getDecorView();
		click(screen, R.id.optionssound);
		click(screen, R.id.optionsforced);
		click(screen, R.id.optionsdifficulty);
		// The difficulty buttons live in the dialog's own window, not in the options screen.
		click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.difficulty_3);
		click(screen, R.id.blackfirst);
		assertEquals("Sound: off", text(options, R.id.optionssound));
		assertEquals("Forced jumps: on", text(options, R.id.optionsforced));
		assertEquals("Difficulty: 3", text(options, R.id.optionsdifficulty));
		assertEquals("First move: BLACK", text(options, R.id.optionsfirstmove));
		// Saving must finish the activity, mute sound globally and write all four keys.
		click(screen, R.id.optionssave);

		assertTrue(options.isFinishing());
		// Muting is checked on SoundPoolManager, which holds the state once sound is off.
		assertTrue(SoundPoolManager.muted);
		SharedPreferences prefs = options.getSharedPreferences("Checkers_settings", 0);
		assertEquals("off", prefs.getString("SOUND", null));
		assertEquals("on", prefs.getString("FORCED", null));
		assertEquals(3, prefs.getInt("DIFFICULTY", 0));
		assertEquals("BLACK", prefs.getString("FIRSTMOVE", null));

		MainActivity menu = Robolectric.setupActivity(MainActivity.class);
		menu.findViewById(R.id.onePlayerButton).performClick();
		GameActivity game = Robolectric.buildActivity(GameActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
		// PlayerOneTouchListener on the board shows the game was started as a one-player game.
		assertTrue(shadowOf((View)game.findViewById(R.id.boardView)).getOnTouchListener() instanceof PlayerOneTouchListener);
		Play.awaitOpening(game);
		// The one entry is the computer's opening, made because BLACK moves first.
		assertEquals(1, game.rules.size());
		assertEquals(1, game.sideCode);
	}

	@Test
	public void togglesGoBothWaysAndResetRestoresTheDefaults() {
		OptionsActivity options = open();
		View screen = options.getWindow().getDecorView();
		click(screen, R.id.optionssound);
		click(screen, R.id.optionssound);
		// Two clicks come back to the default, so each toggle goes both ways.
		assertEquals("on", options.sound);
		click(screen, R.id.optionsforced);
		click(screen, R.id.optionsforced);
		assertEquals("off", options.forced);

		click(screen, R.id.randomfirst);
		assertEquals("RANDOM", options.firstMove);
		click(screen, R.id.blackfirst);
		assertEquals("BLACK", options.firstMove);
		// Pressing the already chosen black button returns to "YELLOW", while random followed by
		// black simply replaces the value.
		click(screen, R.id.blackfirst);
		assertEquals("YELLOW", options.firstMove);

		click(screen, R.id.optionssound);
		click(screen, R.id.optionsforced);
		click(screen, R.id.randomfirst);
		click(screen, R.id.optionsdifficulty);
		click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.difficulty_5);
		// Reset restores every field to its default, including difficulty 5 going back to 1.
		click(screen, R.id.optionsreset);
		assertEquals("Sound: on", text(options, R.id.optionssound));
		assertEquals("Forced jumps: off", text(options, R.id.optionsforced));
		assertEquals("Difficulty: 1", text(options, R.id.optionsdifficulty));
		assertEquals("First move: YELLOW", text(options, R.id.optionsfirstmove));
	}
}
