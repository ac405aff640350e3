/*
 * Robolectric tests that play two-player checkers through GameActivity with the Play helpers,
 * giving each move as from-row, from-column, to-row, to-column. After each turn they check the
 * side to move, the board text, piece kinds and the history size. They also drive the pause,
 * end-of-game, forty-move and leave-confirm popups by clicking their buttons.
 */
package com.mimetec.checkers.activity;

import static com.mimetec.checkers.activity.Play.board;
import static com.mimetec.checkers.activity.Play.click;
import static com.mimetec.checkers.activity.Play.move;
import static com.mimetec.checkers.activity.Play.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimetec.checkers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TwoPlayerGameTest {

	/**
	 * One line of eight kind codes per row from row 0 down: the men that start on the dark squares
	 * of rows 0 to 2 are 1, and those of rows 5 to 7 are 5.
	 */
	private static final String OPENING =
			"01010101\n10101010\n01010101\n00000000\n00000000\n50505050\n05050505\n50505050\n";

	/** Plays up to the position where player one's man on (4,3) can capture twice, ending on row 0. */
	private static GameActivity chainPosition(String forced) {
		GameActivity game = Play.start(2, forced, 1, "YELLOW");
		// The eight plain moves leave player two's men on (3,2) and (1,2), with (2,1) and (0,3)
		// empty. The chain therefore runs from (4,3) over (3,2) to (2,1), then over (1,2) to
		// (0,3).
		move(game, 5, 2, 4, 3);
		move(game, 2, 5, 3, 6);
		move(game, 6, 1, 5, 2);
		move(game, 1, 4, 2, 5);
		move(game, 5, 0, 4, 1);
		move(game, 0, 3, 1, 4);
		move(game, 7, 2, 6, 1);
		move(game, 2, 1, 3, 2);
		return game;
	}

	@Test
	public void playersMoveAndCaptureInTurn() {
		GameActivity game = Play.start(2, "off", 1, "YELLOW");
		assertEquals(OPENING, board(game));

		// Player one moves first; after one plain step the side code passes to 2.
		move(game, 5, 0, 4, 1);
		assertEquals(2, game.sideCode);
		// Player one may not move again, and player two's men only move down
		move(game, 4, 1, 3, 0);
		move(game, 2, 3, 1, 2);
		assertEquals(0, game.board.getKindAt(3, 0));
		move(game, 2, 3, 3, 2);
		assertEquals(1, game.sideCode);

		// Player one's man jumps from (4,1) over player two's man on (3,2), removing it.
		move(game, 4, 1, 2, 3);
		assertEquals(5, game.board.getKindAt(2, 3));
		assertEquals(0, game.board.getKindAt(3, 2));
		assertEquals(0, game.board.getKindAt(4, 1));
		assertEquals(2, game.sideCode);
		// The refused moves added nothing, so the history holds just the three accepted turns.
		assertEquals(3, game.rules.size());
	}

	@Test
	public void forcedChainCaptureCrownsAndUndoTakesItAllBack() {
		GameActivity game = chainPosition("on");
		String before = board(game);
		// A plain move is refused while a capture is there
		move(game, 4, 1, 3, 0);
		assertEquals(0, game.board.getKindAt(3, 0));
		assertEquals(6, game.board.getKindAt(4, 1));

		// After the first jump the side stays 1, so player one finishes the chain by touching
		// (0,3).
		move(game, 4, 3, 2, 1);
		assertEquals(8, game.turnCode);
		assertEquals(1, game.sideCode);
		touch(game, 0, 3);
		assertEquals(7, game.board.getKindAt(0, 3));
		assertEquals(0, game.board.getKindAt(1, 2));
		assertEquals(0, game.board.getKindAt(3, 2));
		assertEquals(2, game.sideCode);
		// The two-jump chain is recorded as one turn: eight setup moves plus one make 9.
		assertEquals(9, game.rules.size());

		// Undo takes back the whole chain at once: the board text, the 9 to 8 history count, and
		// both captured men. The 24 layout children asserted below match the 12 + 12 men of
		// OPENING.
		click(game.getWindow().getDecorView(), R.id.undoButton);
		assertEquals(before, board(game));
		// The captured pieces are drawn and in play again
		assertEquals(24, ((ViewGroup)game.findViewById(R.id.gameRelativeLayout)).getChildCount());
		assertTrue(game.board.getPieceAt(3, 2).isActive());
		assertTrue(game.board.getPieceAt(1, 2).isActive());
		assertEquals(8, game.rules.size());
		assertEquals(1, game.sideCode);
	}

	@Test
	public void pausePopupLetsTheCaptureGoOnOrEndTheTurn() {
		GameActivity game = chainPosition("off");
		// With forced capture off, the first jump opens the pause popup. Resume leaves the chain
		// open for the second jump.
		move(game, 4, 3, 2, 1);
		click(game.popupWindow.getContentView(), R.id.resumeButton);
		assertEquals(8, game.turnCode);
		touch(game, 0, 3);
		assertEquals(7, game.board.getKindAt(0, 3));
		assertEquals(9, game.rules.size());

		game = chainPosition("off");
		move(game, 4, 3, 2, 1);
		// Quitting from the popup ends the turn after one jump, leaving the man on (2,1) and
		// player two to move.
		click(game.popupWindow.getContentView(), R.id.pauseQuitButton);
		assertEquals(3, game.turnCode);
		assertEquals(2, game.sideCode);
		assertEquals(5, game.board.getKindAt(2, 1));
		// Player two now captures the piece that stopped
		move(game, 1, 0, 3, 2);
		assertEquals(0, game.board.getKindAt(2, 1));
	}

	@Test
	public void endPopupsCountTheWinAndOfferANewGame() {
		GameActivity game = Play.start(2, "off", 1, "YELLOW");
		// After Play.captureAll(game, 2), player one's next move is expected to end the game and
		// open the end popup.
		Play.captureAll(game, 2);
		move(game, 5, 0, 4, 1);
		click(game.popupWindow.getContentView(), R.id.rematchButton);
		assertEquals(OPENING, board(game));
		assertEquals("1", ((TextView)game.findViewById(R.id.playerScoreView)).getText().toString());
		// A win in this mode updates the score view but leaves no SCORE preference stored.
		assertEquals(null, game.prefs.getString("SCORE", null));

		move(game, 5, 0, 4, 1);
		Play.captureAll(game, 1);
		move(game, 2, 1, 3, 2);
		// Player two's winning move opens a confirm popup. No takes that move back and leaves
		// player two to move. Yes accepts it and starts a new game, crediting the AIScoreView.
		click(game.popupWindow.getContentView(), R.id.confirmNoButton);
		assertEquals(1, game.board.getKindAt(2, 1));
		assertEquals(0, game.board.getKindAt(3, 2));
		assertEquals(2, game.sideCode);
		move(game, 2, 1, 3, 2);
		click(game.popupWindow.getContentView(), R.id.confirmYesButton);
		assertEquals(OPENING, board(game));
		assertEquals("1", ((TextView)game.findViewById(R.id.AIScoreView)).getText().toString());

		Play.captureAll(game, 2);
		move(game, 5, 0, 4, 1);
		click(game.popupWindow.getContentView(), R.id.quitGameButton);
		assertTrue(game.isFinishing());
	}

	@Test
	public void fortyPlainMovesOfferANewGame() {
		GameActivity game = Play.start(2, "off", 1, "YELLOW");
		// Setting the counter to 39 makes this plain move the fortieth, which opens the new-game
		// popup. No keeps the move, and the next plain move opens the popup again.
		game.turnCounter = 39;
		move(game, 5, 0, 4, 1);
		click(game.popupWindow.getContentView(), R.id.newGameNoButton);
		assertEquals(5, game.board.getKindAt(4, 1));

		move(game, 2, 1, 3, 2);
		click(game.popupWindow.getContentView(), R.id.newGameYesButton);
		// Yes restarts from OPENING and resets the counter to 0.
		assertEquals(OPENING, board(game));
		assertEquals(0, game.turnCounter);
	}

	@Test
	public void menuButtonAndBackKeyAskBeforeLeaving() {
		GameActivity game = Play.start(2, "off", 1, "YELLOW");
		click(game.getWindow().getDecorView(), R.id.menuButton);
		AlertDialog dialog = (AlertDialog)ShadowAlertDialog.getLatestDialog();
		assertNotNull(dialog);
		// The negative button dismisses the leave dialog and keeps the game open; the back key
		// below opens the same kind of dialog.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Play.idle();
		assertEquals(false, game.isFinishing());

		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		dialog = (AlertDialog)ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Play.idle();
		assertTrue(game.isFinishing());
	}
}
