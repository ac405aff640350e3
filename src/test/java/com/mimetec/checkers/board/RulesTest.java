package com.mimetec.checkers.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.mimetec.checkers.moves.SingleStepMove;
import com.mimetec.checkers.pieces.DarkPiece;
import com.mimetec.checkers.pieces.LightPiece;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	private static Board openingBoard() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		// setupBoard must be called before any query, since the tests read the opening men from
		// it; the bitmap array holds eight null entries.
		Board board = new Board(0, 0, 320, 320, 40, 40, new RelativeLayout(activity),
				LayoutInflater.from(activity), new Handler(), new android.graphics.Bitmap[8]);
		board.setupBoard();
		return board;
	}

	@Test
	public void darkSquaresAreThoseWithAnOddSum() {
		// The sums are 0+1=1 and 7+0=7 (odd), and 0+0=0 and 5+3=8 (even).
		assertTrue(Board.isDarkSquare(0, 1));
		assertTrue(Board.isDarkSquare(7, 0));
		assertFalse(Board.isDarkSquare(0, 0));
		assertFalse(Board.isDarkSquare(5, 3));
	}

	@Test
	public void menStepAndCaptureForwardOnlyAndCrownOnTheFarRow() {
		Board board = openingBoard();
		Piece yellow = board.getPieceAt(5, 2);
		assertTrue(yellow instanceof DarkPiece);
		board.setSelectedPiece(yellow);
		// From (5,2) only a diagonal step up is allowed. (4,2) is straight ahead, and (3,4) lies
		// two rows up with no man on (4,3) to jump.
		assertTrue(board.canSelectedMoveTo(4, 3));
		assertFalse(board.canSelectedMoveTo(4, 2));
		assertFalse(board.canSelectedMoveTo(3, 4));
		assertFalse(board.canSelectedCaptureTo(3, 4));
		assertTrue(yellow.isCrowningRow(0));
		assertFalse(yellow.isCrowningRow(7));

		Piece black = board.getPieceAt(2, 1);
		assertTrue(black instanceof LightPiece);
		board.setSelectedPiece(black);
		assertTrue(board.canSelectedMoveTo(3, 0));
		// (1,0) is behind this man and also holds a man in the opening position.
		assertFalse(board.canSelectedMoveTo(1, 0));
		assertTrue(black.isCrowningRow(7));
		// A king steps both ways
		black.setKind(3);
		black.placeAt(3, 2);
		assertTrue(black.isValidMove(4, 3));
		assertFalse(black.isCrowningRow(7));

		// Only the front men can step at the start, and no one can capture
		assertEquals(7, board.collectMoves(1).size());
		// The count of 7 above is the four front men, the edge one with one step and the others
		// with two each: 1 + 2 + 2 + 2. With the middle rows empty, there is nothing to jump.
		assertTrue(board.collectJumps(1).isEmpty());
	}

	@Test
	public void historyMergesOnlyTheSamePlayersTurns() {
		Player one = new Player();
		Player two = new Player();
		Board board = openingBoard();
		Step a = new SingleStepMove(5, 0, board);
		Step b = new SingleStepMove(5, 2, board);
		Step c = new SingleStepMove(2, 1, board);
		MoveHistory history = new MoveHistory();
		Turn first = new Turn(one);
		first.addStep(a);
		Turn second = new Turn(one);
		second.addStep(b);
		Turn other = new Turn(two);
		other.addStep(c);

		history.recordMove(first);
		history.recordMove(second);
		// first and second belong to the same player, so they merge into one turn. other belongs
		// to a different player, so the next merge leaves it apart and the size stays 2.
		history.mergeTopTwo();
		assertEquals(1, history.size());
		history.recordMove(other);
		history.mergeTopTwo();
		assertEquals(2, history.size());

		// pop returns the latest turn first, and the merged turn keeps its steps in the order
		// added, a before b.
		assertSame(other, history.pop());
		Turn merged = history.pop();
		assertTrue(history.isEmpty());
		assertEquals(2, merged.getStepCount());
		assertSame(b, merged.removeLastStep());
		assertSame(a, merged.removeFirstStep());
		assertTrue(merged.isEmpty());
	}

	@Test
	public void scoreCipherRoundTrips() {
		for (String score : new String[] { "0", "7", "42", "1234" }) {
			// Each score from one to four digits must change when encrypted and come back
			// unchanged when decrypted.
			String secret = Codec.encrypt(score);
			assertFalse(secret.equals(score));
			assertEquals(score, Codec.decrypt(secret));
		}
	}
}
