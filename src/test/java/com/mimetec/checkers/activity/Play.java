/*
 * Test helper that lets tests play the real app. Games begin from the menu with options in
 * preferences; touches are sent as real board events; and after each action the main looper runs
 * on the virtual clock so that animations and handler messages finish before the test looks at the
 * board.
 */
package com.mimetec.checkers.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import com.mimetec.checkers.R;

import java.time.Duration;

import org.robolectric.Robolectric;

/** Test helper: starts games from the menu and plays them by touch. */
final class Play {

	/** Opens the menu, stores the given options, and starts a game from the menu's button. */
	static GameActivity start(int players, String forced, int difficulty, String firstMove) {
		MainActivity menu = Robolectric.setupActivity(MainActivity.class);
		// Written before the game's button is clicked, so GameActivity reads these values when it
		// starts.
		menu.prefs.edit().putString("FORCED", forced).putInt("DIFFICULTY", difficulty).putString("FIRSTMOVE", firstMove).commit();
		menu.findViewById(players == 1 ? R.id.onePlayerButton : R.id.twoPlayerButton).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
		// Lets anything queued during start-up run before the test begins.
		idle();
		return game;
	}

	/** Touches the board's cell, then lets every animation and message run. */
	static void touch(GameActivity game, int row, int col) {
		// Touches the middle of the cell: with cellWidth 60 and col 2, x is 120 + 30 = 150.
		game.findViewById(R.id.boardView).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				col * game.cellWidth + game.cellWidth / 2, row * game.cellHeight + game.cellHeight / 2, 0));
		idle();
	}

	/** Selects the piece on (fromRow, fromCol) and touches its target. */
	static void move(GameActivity game, int fromRow, int fromCol, int toRow, int toCol) {
		touch(game, fromRow, fromCol);
		touch(game, toRow, toCol);
	}

	/** Waits for the computer's opening move, which comes from another thread. */
	static void awaitOpening(GameActivity game) throws InterruptedException {
		// Polls at most 100 times 20 ms, about 2 seconds of real time, because the opening comes
		// from a worker thread that the looper alone cannot advance.
		for (int i = 0; i < 100 && game.rules.isEmpty(); i++) {
			Thread.sleep(20);
			idle();
		}
	}

	static void click(android.view.View view, int id) {
		view.findViewById(id).performClick();
		idle();
	}

	static void idle() {
		// Moves the virtual clock on 3 seconds, running every animation frame and delayed message
		// due in that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
	}

	/** The piece kind on each cell, a row a line, 0 for empty. */
	static String board(GameActivity game) {
		StringBuilder text = new StringBuilder();
		for (int row = 0; row < 8; row++) {
			for (int col = 0; col < 8; col++) {
				// Pieces have kinds 0 to 8, so each cell gives one digit and each row 8 characters
				// plus a newline.
				text.append(game.board.getKindAt(row, col));
			}
			text.append('\n');
		}
		return text.toString();
	}

	/** Takes every piece of one side (1 = player one, 2 = player two) out of play, as captures do. */
	static void captureAll(GameActivity game, int side) {
		for (int row = 0; row < 8; row++) {
			for (int col = 0; col < 8; col++) {
				if (game.board.isPieceOfType(row, col, side)) {
					// Only deactivated; the cells are not cleared, so board and getKindAt still
					// show these pieces.
					game.board.getPieceAt(row, col).deactivate();
				}
			}
		}
	}
}
