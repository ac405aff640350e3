/*
 * Tracks one dark piece's square, kind code and active flag, and answers move questions against
 * the Board it was given. Single steps and two-square jumps are tested by canStep and
 * jumpsOpponent, which read row, col and kind. placeAt and setKind must therefore be kept current
 * for the answers to match the board. hasStep, hasJump, getMoves and getJumps scan the diagonal
 * squares one or two away. They skip anything outside rows and columns 0 to 7 and ask the board
 * whether the target is empty before applying those rules.
 */
package com.mimetec.checkers.pieces;

import com.mimetec.checkers.board.Board;
import com.mimetec.checkers.board.Piece;
import com.mimetec.checkers.board.Move;

import java.util.ArrayList;

public final class DarkPiece extends Piece
{
	private int row;
	private int col;
	/**
	 * Kinds 5 and 6 may move only toward row 0, and the constructor sets 5. Any other kind moves
	 * along all four diagonals.
	 */
	private int kind;
	private boolean active;

	private Board board;

	public DarkPiece(int row, int col, Board paramBoard)
	{
		this.row = row;
		this.col = col;
		kind = 5;
		board = paramBoard;
		active = true;
	}

	private boolean canStep(int paramInt1, int paramInt2)
	{
		// From (5,2) a kind 5 piece may step only to (4,1) or (4,3); other kinds may also use
		// (6,1) and (6,3).
		return kind == 5 || kind == 6 ? paramInt1 - row == -1 && Math.abs(col - paramInt2) == 1
				: Math.abs(paramInt1 - row) == 1 && Math.abs(col - paramInt2) == 1;
	}

	private boolean jumpsOpponent(int paramInt1, int paramInt2)
	{
		// Integer halving gives the jumped square. From (5,2) to (3,4) it is (4,3), which must
		// hold a LightPiece.
		int i = (row + paramInt1) / 2;
		int j = (col + paramInt2) / 2;
		return kind == 5 || kind == 6 ? paramInt1 - row == -2 && Math.abs(paramInt2 - col) == 2 && isOpponentAt(i, j)
				: Math.abs(paramInt1 - row) == 2 && Math.abs(paramInt2 - col) == 2 && isOpponentAt(i, j);
	}

	private boolean isOpponentAt(int paramInt1, int paramInt2)
	{
		Piece localBoard = board.getPieceAt(paramInt1, paramInt2);
		return localBoard != null && (localBoard instanceof LightPiece);
	}

	@Override
	public final void deactivate()
	{
		// Marks the piece as inactive, so isActive returns false until activate sets it active
		// again.
		active = false;
	}

	public final void setKind(int paramInt)
	{
		kind = paramInt;
	}

	@Override
	public final void placeAt(int paramInt1, int paramInt2)
	{
		row = paramInt1;
		col = paramInt2;
	}

	public final void activate()
	{
		active = true;
	}

	@Override
	public final boolean isCrowningRow(int paramInt)
	{
		// Other kinds have no crowning row and get false for every row.
		if ((kind == 5) || (kind == 6))
			return paramInt == 0;
		return false;
	}

	public final boolean isValidMove(int paramInt1, int paramInt2)
	{
		return (board.isEmptyAt(paramInt1, paramInt2)) && (canStep(paramInt1, paramInt2));
	}

	@Override
	public final boolean isActive()
	{
		return active;
	}

	public final boolean canJump(int paramInt1, int paramInt2)
	{
		return (board.isEmptyAt(paramInt1, paramInt2)) && (jumpsOpponent(paramInt1, paramInt2));
	}

	public final int getKind()
	{
		return kind;
	}

	public final int getRow()
	{
		return row;
	}

	public final int getCol()
	{
		return col;
	}

	public final boolean hasStep()
	{
		int i = -1;
		// j and n each take -1 and +1, covering the four diagonal neighbours. The bounds are
		// tested before the board is asked about a square.
		for (int j = i; j < 2; j += 2)
			for (int n = i; n < 2; n += 2)
			{
				int i1 = j + row;
				int i2 = n + col;
				if ((i1 >= 0) && (i1 <= 7) && (i2 >= 0) && (i2 <= 7) && (board.isEmptyAt(i1, i2)) && (canStep(i1, i2)))
					return true;
			}
		return false;
	}

	/**
	 * Same as hasStep but two squares out (offsets -2 and +2), using the jump rule.
	 */
	public final boolean hasJump()
	{
		int i = -2;
		for (int j = i; j < 3; j += 4)
			for (int n = i; n < 3; n += 4)
			{
				int i1 = j + row;
				int i2 = n + col;
				if ((i1 >= 0) && (i1 <= 7) && (i2 >= 0) && (i2 <= 7) && (board.isEmptyAt(i1, i2)) && (jumpsOpponent(i1, i2)))
					return true;
			}
		return false;
	}

	public final boolean canContinueJump()
	{
		return hasJump();
	}

	public final ArrayList getMoves()
	{
		ArrayList localArrayList = new ArrayList();
		int i = -1;
		// Collects every legal step rather than stopping at the first; an empty list means the
		// piece has no step.
		for (int j = i; j < 2; j += 2)
			for (int n = i; n < 2; n += 2)
			{
				int i1 = j + row;
				int i2 = n + col;
				if ((i1 >= 0) && (i1 <= 7) && (i2 >= 0) && (i2 <= 7) && (board.isEmptyAt(i1, i2)) && (canStep(i1, i2)))
					localArrayList.add(new Move(i1, i2, this));
			}
		return localArrayList;
	}

	public final ArrayList getJumps()
	{
		ArrayList localArrayList = new ArrayList();
		int i = -2;
		for (int j = i; j < 3; j += 4)
			for (int n = i; n < 3; n += 4)
			{
				int i1 = j + row;
				int i2 = n + col;
				if ((i1 >= 0) && (i1 <= 7) && (i2 >= 0) && (i2 <= 7) && (board.isEmptyAt(i1, i2)) && (jumpsOpponent(i1, i2)))
					localArrayList.add(new Move(i1, i2, this));
			}
		return localArrayList;
	}
}
