/*
 * Plays one-player games by touch through Play and checks the computer's replies, undo, a forced
 * double jump and both end-of-game popups. Each test starts from the menu with stored options, and
 * board snapshots from Play.board serve as before and after states.
 */
package com.mimetec.checkers.activity;

import static com.mimetec.checkers.activity.Play.board;
import static com.mimetec.checkers.activity.Play.click;
import static com.mimetec.checkers.activity.Play.move;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.mimetec.checkers.R;
import com.mimetec.checkers.board.Codec;
import com.mimetec.checkers.player.NegamaxAI;
import com.mimetec.checkers.player.RandomAI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnePlayerGameTest {

	/** Counts the pieces of player two (the computer) on the board, and checks they stand on dark squares. */
	private static int computerPieces(GameActivity game) {
		int count = 0;
		for (int row = 0; row < 8; row++) {
			for (int col = 0; col < 8; col++) {
				if (game.board.isPieceOfType(row, col, 2)) {
					// Dark squares have an odd row plus column, e.g. (5,0) or (2,1).
					assertTrue((row + col) % 2 == 1);
					count++;
				}
			}
		}
		return count;
	}

	/** The computer answers with one step of one man: one square of rows 0..3 changed twice. */
	private static void assertComputerAnswered(GameActivity game, String before) {
		String after = board(game);
		int changed = 0;
		// 4 rows of 8 digits plus a newline each give 36 characters, covering rows 0 to 3.
		for (int i = 0; i < 4 * 9; i++) {
			if (before.charAt(i) != after.charAt(i)) {
				changed++;
			}
		}
		// One square emptied and one filled; a capture or a second man moving would change more.
		assertEquals(2, changed);
		assertEquals(12, computerPieces(game));
		assertEquals(1, game.sideCode);
		// Two entries: the player's move and the computer's reply.
		assertEquals(2, game.rules.size());
	}

	@Test
	public void computerAnswersAtLevelOneAndAtASearchLevel() {
		for (int level : new int[] { 1, 4 }) {
			GameActivity game = Play.start(1, "off", level, "YELLOW");
			// Level 1 must give RandomAI and level 4 NegamaxAI, so both kinds of computer player
			// are tested.
			assertTrue(level == 1 ? game.player2 instanceof RandomAI : game.player2 instanceof NegamaxAI);
			String before = board(game);
			move(game, 5, 6, 4, 7);
			assertComputerAnswered(game, before);
		}
	}

	@Test
	public void computerOpensWhenBlackMovesFirst() throws InterruptedException {
		GameActivity game = Play.start(1, "on", 3, "BLACK");
		Play.awaitOpening(game);
		// Only the computer's opening is recorded.
		assertEquals(1, game.rules.size());
		assertEquals(1, game.sideCode);
		assertEquals(12, computerPieces(game));
		// One man stepped from row 2 to row 3
		assertEquals(13, countEmpty(game, 0, 3));
		// Rows 0 to 2 begin with 12 empty light squares, so one man leaving makes 13; row 3 begins
		// empty, so one arrival leaves 7.
		assertEquals(7, countEmpty(game, 3, 4));
	}

	private static int countEmpty(GameActivity game, int fromRow, int toRow) {
		int count = 0;
		for (int row = fromRow; row < toRow; row++) {
			for (int col = 0; col < 8; col++) {
				// Kind 0 is an empty cell, as in Play.board.
				if (game.board.getKindAt(row, col) == 0) {
					count++;
				}
			}
		}
		return count;
	}

	@Test
	public void undoTakesBackTheReplyAndYourMove() {
		GameActivity game = Play.start(1, "off", 2, "YELLOW");
		String opening = board(game);
		move(game, 5, 2, 4, 3);
		assertNotEquals(opening, board(game));
		click(game.getWindow().getDecorView(), R.id.undoButton);
		// Undo restores the board from before the player's move, removing both the reply and that
		// move.
		assertEquals(opening, board(game));
		assertEquals(0, game.rules.size());
		// rules is empty again and turnCode is 2.
		assertEquals(2, game.turnCode);
	}

	@Test
	public void computerTakesACompulsoryDoubleJump() {
		for (int level : new int[] { 1, 2 }) {
			// Two players set up the position, then the computer takes over player two
			GameActivity game = Play.start(2, "off", 1, "YELLOW");
			move(game, 5, 0, 4, 1);
			move(game, 2, 1, 3, 0);
			move(game, 6, 1, 5, 0);
			move(game, 1, 0, 2, 1);
			move(game, 5, 6, 4, 5);
			move(game, 0, 1, 1, 0);
			move(game, 5, 4, 4, 3);
			move(game, 2, 1, 3, 2);
			// Swapped in before the ninth move, so the computer answers that move.
			game.player2 = level == 1 ? new RandomAI(game.board) : new NegamaxAI(game.board, level);
			move(game, 4, 3, 3, 4);
			// (2,5) jumps (3,4) and then (5,2), landing on (6,1)
			assertEquals(0, game.board.getKindAt(2, 5));
			assertEquals(0, game.board.getKindAt(3, 4));
			assertEquals(0, game.board.getKindAt(5, 2));
			assertEquals(1, game.board.getKindAt(6, 1));
			assertEquals(1, game.sideCode);
			// Eight scripted moves, the player's ninth and one reply make 10, so the two jumps are
			// recorded as one reply.
			assertEquals(10, game.rules.size());
		}
	}

	@Test
	public void winAgainstTheComputerKeepsTheBestScore() {
		GameActivity game = Play.start(1, "off", 1, "YELLOW");
		// Only the computer's pieces are taken out of play, so the next move ends the game and
		// brings up the win popup.
		Play.captureAll(game, 2);
		move(game, 5, 0, 4, 1);
		click(game.popupWindow.getContentView(), R.id.rematchButton);
		assertEquals(1, game.playerScore);
		// SCORE is stored encrypted, so it is decrypted before the comparison; "1" is the first
		// best score.
		assertEquals("1", Codec.decrypt(game.prefs.getString("SCORE", null)));
		assertEquals(12, computerPieces(game));
	}

	/** Plays a move, lets the computer answer, then takes all of player one's pieces out of play. */
	private static void loseAfterOneMove(GameActivity game) {
		move(game, 5, 0, 4, 1);
		// Pieces are taken out only after the reply has run, so the computer has a reply to take
		// back.
		Play.captureAll(game, 1);
		// Called directly because no move follows that would trigger the check.
		game.board.checkGameOver();
		Play.idle();
	}

	@Test
	public void lossToTheComputerCanBeTakenBackOrCounted() {
		GameActivity game = Play.start(1, "off", 1, "YELLOW");
		String opening = board(game);
		loseAfterOneMove(game);
		click(game.popupWindow.getContentView(), R.id.forfeitNoButton);
		// forfeitNo restores the opening board and adds no score.
		assertEquals(opening, board(game));

		loseAfterOneMove(game);
		click(game.popupWindow.getContentView(), R.id.forfeitYesButton);
		// forfeitYes also restores the opening board, but through a new game, and credits the
		// computer.
		assertEquals(opening, board(game));
		assertEquals(1, game.aiScore);
	}
}
