/*
 * Turns the board's touch callbacks into Step objects. Selection plays at once and is not
 * recorded, while a step or a capture is wrapped in a new one-step Turn that getMoveNotation hands
 * out and undo later unwinds.
 */
package com.mimetec.checkers.player;

import com.mimetec.checkers.board.Piece;
import com.mimetec.checkers.board.Board;
import com.mimetec.checkers.board.Player;
import com.mimetec.checkers.board.Step;
import com.mimetec.checkers.board.Turn;
import com.mimetec.checkers.moves.BackSlideMove;
import com.mimetec.checkers.moves.DiagonalJumpMove;
import com.mimetec.checkers.moves.DoubleJumpMove;
import com.mimetec.checkers.moves.SingleStepMove;
import com.mimetec.checkers.moves.SlideMove;

/**
 * A person playing by touch. Each move or capture makes a new turn holding that one step.
 */
public final class HumanPlayer extends Player
{
	private Board board;
	/**
	 * Null until the first move or capture; each later one replaces it.
	 */
	private Turn turn;

	public HumanPlayer(Board board)
	{
		this.board = board;
		this.turn = null;
	}

	@Override
	public final void selectPiece(int row, int col)
	{
		// Selection is played straight away and never added to a turn, so undo cannot take it
		// back.
		new SingleStepMove(row, col, board).playMove();
	}

	@Override
	public final void movePiece(int row, int col)
	{
		Piece piece = board.getSelectedPiece();
		Step move;
		// A man reaching its crowning row is crowned when the move ends.
		if (piece.isCrowningRow(row))
			move = new BackSlideMove(row, col, board, piece);
		else
			move = new SlideMove(row, col, board, piece);
		// The step class is chosen by isCrowningRow on the target row, so BackSlideMove is used
		// only when the piece lands on its crowning row.
		play(move);
	}

	@Override
	public final void capturePiece(int row, int col)
	{
		Piece piece = board.getSelectedPiece();
		// Taken from the piece's square before the move is played; a jump from (5,2) to (3,4)
		// gives (4,3).
		int midRow = (piece.getRow() + row) / 2;
		int midCol = (piece.getCol() + col) / 2;
		if (piece.isCrowningRow(row))
			play(new DoubleJumpMove(row, col, board, piece));
		else
			play(new DiagonalJumpMove(row, col, board, piece));
		// The jumped piece is taken out of play after the jump step has started.
		board.getPieceAt(midRow, midCol).deactivate();
	}

	private void play(Step move)
	{
		// A new Turn per step, so each Turn from getMoveNotation holds exactly one step.
		turn = new Turn(this);
		turn.addStep(move);
		move.playMove();
	}

	@Override
	public final void undo(Turn turn)
	{
		// Undoes only the last step of the given turn, using the human-side undoMove.
		turn.removeLastStep().undoMove();
	}

	@Override
	public final Turn getMoveNotation()
	{
		// Returns the same object on every call until the next move replaces it.
		return turn;
	}
}
