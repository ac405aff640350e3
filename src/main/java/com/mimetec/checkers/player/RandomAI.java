package com.mimetec.checkers.player;

import com.mimetec.checkers.board.Piece;
import com.mimetec.checkers.board.Board;
import com.mimetec.checkers.board.BoardCallbacks;
import com.mimetec.checkers.board.Move;
import com.mimetec.checkers.board.Step;
import com.mimetec.checkers.board.Turn;
import com.mimetec.checkers.moves.BackSlideMove;
import com.mimetec.checkers.moves.DiagonalJumpMove;
import com.mimetec.checkers.moves.DoubleJumpMove;
import com.mimetec.checkers.moves.SlideMove;

import java.util.ArrayList;
import java.util.Random;

public final class RandomAI extends BoardCallbacks
{
	private Step move;
	private Random random;
	private int seed;
	private ArrayList captures;
	private Board board;
	private Turn turn;
	private Piece piece;
	private ArrayList simpleMoves;

	private int depth;

	@Override
	public final void undo(Turn turn)
	{
		turn.removeLastStep().undo();
	}

	public RandomAI(Board board2)
	{
		this.board = board2;
		this.turn = null;
		this.piece = null;

		this.captures = null;
		this.simpleMoves = null;
		this.depth = 2;
	}

	@Override
	public final boolean canContinue()
	{
		// A fresh seed per turn; the same Random is reused by onTurnEnd for any further jumps.
		turn = new Turn(this);
		Random localRandom = new Random();
		random = localRandom;
		seed = random.nextInt();
		random = new Random(seed);

		captures = board.collectMoves(depth);

		// Entries of simpleMoves are played as jumps with the midpoint piece captured. Entries of
		// captures are played as slides, only when simpleMoves is empty.
		simpleMoves = board.collectJumps(depth);

		boolean ret = false;
		if ((!captures.isEmpty()) || (!simpleMoves.isEmpty())) {
			ret = true;

			Piece piece2;

			if (!simpleMoves.isEmpty()) {
				double d = random.nextDouble();
				int size = simpleMoves.size();
				// nextDouble is below 1, so the index always falls in 0..size-1.
				Move move = (Move)simpleMoves.get((int)(d * size));

				int row = move.getRow();
				int col = move.getCol();
				piece2 = move.getPiece();
				int pieceRow = piece2.getRow();
				int pieceCol = piece2.getCol();
				int midRow = (pieceRow + row) / 2;
				int midCol = (pieceCol + col) / 2;
				board.setSelectedPiece(piece2);

				// When the target row is this piece's last row for its kind, DoubleJumpMove is
				// used; otherwise DiagonalJumpMove.
				if (!piece2.isCrowningRow(row)) {
					this.move = new DiagonalJumpMove(row, col, board, piece2);
					this.move.execute();
					turn.addStep(this.move);
					Piece piece3 = board.getPieceAt(midRow, midCol);
					piece3.deactivate();
				} else {
					this.move = new DoubleJumpMove(row, col, board, piece2);
					this.move.execute();
					turn.addStep(this.move);
					Piece piece3 = board.getPieceAt(midRow, midCol);
					piece3.deactivate();
				}
			}


			else if (!captures.isEmpty()) {
				double d = random.nextDouble();
				int j = captures.size();
				Move move = (Move)captures.get((int)(d * j));

				int row = move.getRow();
				int col = move.getCol();
				piece2 = move.getPiece();
				board.setSelectedPiece(piece2);

				if (!piece2.isCrowningRow(row)) {
					this.move = new SlideMove(row, col, board, piece2);
					this.move.execute();
					turn.addStep(this.move);
				} else {
					this.move = new BackSlideMove(row, col, board, piece2);
					this.move.execute();
					turn.addStep(this.move);
				}
			}
		}

		return ret;
	}

	@Override
	public final void onTurnEnd()
	{
		turn = new Turn(this);

		// Continues the chain with the piece selected in canContinue. canContinue must have run
		// first to set random.
		Piece piece2 = board.getSelectedPiece();
		int pieceRow = piece2.getRow();
		int pieceCol = piece2.getCol();

		ArrayList arr = new ArrayList();
		// getJumps must not be empty here, or get throws IndexOutOfBoundsException.
		arr = piece2.getJumps();

		double d = random.nextDouble();
		int moveCount = arr.size();
		Move move = (Move)arr.get((int)(d * moveCount));

		int row = move.getRow();
		int col = move.getCol();

		// Midpoint between start and landing squares holds the captured piece.
		int midRow = (pieceRow + row) / 2;
		int midCol = (pieceCol + col) / 2;

		if (!piece2.isCrowningRow(row)) {
			this.move = new DiagonalJumpMove(row, col, board, piece2);
			this.move.execute();
			turn.addStep(this.move);
			Piece piece3 = this.board.getPieceAt(midRow, midCol);
			piece3.deactivate();
		} else {
			this.move = new DoubleJumpMove(row, col, board, piece2);
			this.move.execute();
			turn.addStep(this.move);
			Piece piece3 = this.board.getPieceAt(midRow, midCol);
			piece3.deactivate();
		}
	}

	@Override
	public final Turn getMoveNotation()
	{
		return turn;
	}
}
