/*
 * Plays side 2 by picking at random among the moves the Board lists. makeMove asks for simple
 * moves and captures, plays a capture whenever one exists and otherwise a simple move, and records
 * the step in a new Turn. continueMove plays one further random jump with the piece the board
 * holds as selected. It draws from the Random that makeMove created, so makeMove has to run first.
 */
package com.mimetec.checkers.player;

import com.mimetec.checkers.board.Piece;
import com.mimetec.checkers.board.Board;
import com.mimetec.checkers.board.Player;
import com.mimetec.checkers.board.Move;
import com.mimetec.checkers.board.Step;
import com.mimetec.checkers.board.Turn;
import com.mimetec.checkers.moves.BackSlideMove;
import com.mimetec.checkers.moves.DiagonalJumpMove;
import com.mimetec.checkers.moves.DoubleJumpMove;
import com.mimetec.checkers.moves.SlideMove;

import java.util.ArrayList;
import java.util.Random;

public final class RandomAI extends Player
{
	private Step move;
	private Random random;
	private int seed;
	private ArrayList simpleMoves;
	private Board board;
	private Turn turn;
	private Piece piece;
	private ArrayList captures;

	/**
	 * The side number passed to collectMoves and collectJumps; it is set to 2 and not changed
	 * here.
	 */
	private int side;

	@Override
	public final void undo(Turn turn)
	{
		turn.removeLastStep().undo();
	}

	public RandomAI(Board board)
	{
		this.board = board;
		this.turn = null;
		this.piece = null;

		this.simpleMoves = null;
		this.captures = null;
		this.side = 2;
	}

	@Override
	public final boolean makeMove()
	{
		// A fresh seed per turn; the same Random is reused by continueMove for any further jumps.
		turn = new Turn(this);
		random = new Random();
		seed = random.nextInt();
		random = new Random(seed);

		simpleMoves = board.collectMoves(side);

		// Captures are played with the midpoint piece taken. Simple moves are played only when
		// there is no capture.
		captures = board.collectJumps(side);

		// False means the board listed no move of either kind; turn is then a new Turn with no
		// steps.
		boolean ret = false;
		if ((!simpleMoves.isEmpty()) || (!captures.isEmpty())) {
			ret = true;

			Piece piece2;

			if (!captures.isEmpty()) {
				double d = random.nextDouble();
				int size = captures.size();
				// nextDouble lies in [0, 1), so the index runs from 0 to size - 1. For example,
				// with 3 captures a draw of 0.7 picks index 2.
				Move move = (Move)captures.get((int)(d * size));

				int row = move.getRow();
				int col = move.getCol();
				piece2 = move.getPiece();
				// The start square is read before the step executes, so the midpoint is taken from
				// where the piece began. For example, a jump from (2,1) to (4,3) takes the piece
				// at (3,2).
				int pieceRow = piece2.getRow();
				int pieceCol = piece2.getCol();
				int midRow = (pieceRow + row) / 2;
				int midCol = (pieceCol + col) / 2;
				board.setSelectedPiece(piece2);

				// A landing on the piece's crowning row is played as a DoubleJumpMove and any
				// other landing as a DiagonalJumpMove.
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


			else if (!simpleMoves.isEmpty()) {
				double d = random.nextDouble();
				int j = simpleMoves.size();
				Move move = (Move)simpleMoves.get((int)(d * j));

				int row = move.getRow();
				int col = move.getCol();
				piece2 = move.getPiece();
				board.setSelectedPiece(piece2);

				// Slides follow the same split: a BackSlideMove on the crowning row and a
				// SlideMove elsewhere.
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
	public final void continueMove()
	{
		turn = new Turn(this);

		// Continues the chain with the piece selected in makeMove. makeMove must have run
		// first to set random.
		Piece piece2 = board.getSelectedPiece();
		int pieceRow = piece2.getRow();
		int pieceCol = piece2.getCol();

		ArrayList arr = new ArrayList();
		// The selected piece needs at least one jump here; with an empty list the get call throws
		// IndexOutOfBoundsException.
		arr = piece2.getJumps();

		double d = random.nextDouble();
		int moveCount = arr.size();
		Move move = (Move)arr.get((int)(d * moveCount));

		int row = move.getRow();
		int col = move.getCol();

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
		// Returns the Turn built by the latest makeMove or continueMove, or null before the first
		// call.
		return turn;
	}
}
