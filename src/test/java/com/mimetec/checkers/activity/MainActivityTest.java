/*
 * Clicks each menu button in turn and checks the stored player count and the activity each click
 * starts. getNextStartedActivity removes the intent it returns, so every check reads only the
 * click just made.
 */
package com.mimetec.checkers.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mimetec.checkers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void menuButtonsOpenTheirScreens() {
		MainActivity menu = Robolectric.setupActivity(MainActivity.class);

		menu.findViewById(R.id.onePlayerButton).performClick();
		// The count is written before GameActivity starts, which is where the game reads it.
		assertEquals(1, menu.prefs.getInt("PLAYERNUM", 0));
		// Compared by class name because the intent is only recorded and never launched.
		assertEquals(GameActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

		menu.findViewById(R.id.twoPlayerButton).performClick();
		assertEquals(2, menu.prefs.getInt("PLAYERNUM", 0));
		assertEquals(GameActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

		menu.findViewById(R.id.settingsButton).performClick();
		assertEquals(OptionsActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

		// About is only checked for a listener; whatever it opens is not asserted.
		assertTrue(menu.findViewById(R.id.aboutButton).hasOnClickListeners());
	}
}
