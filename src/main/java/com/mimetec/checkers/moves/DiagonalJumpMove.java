package com.mimetec.checkers.moves;

import com.mimetec.checkers.board.Piece;
import com.mimetec.checkers.board.Board;
import com.mimetec.checkers.board.Step;

/**
 * Capturing move. Each play call has an undo counterpart, and only the undo calls receive the
 * jumped piece.
 */
public final class DiagonalJumpMove extends Step {

	private Piece cell;
	private Piece jumpedCell;
	private int fromRow, fromCol;
	private int toRow, toCol;
	private int jumpRow, jumpCol;
	/*
	 *方法名：DiagonalJumpMove( )
	 *输入：目标行、目标列、棋盘、棋子
	 *输出：无返回值
	 *功能：对角跳跃移动
	 */
	public DiagonalJumpMove( int atoRow, int atoCol, Board aboard, Piece acell ) {

		toRow = atoRow;
		toCol = atoCol;
		board = aboard;
		cell = acell;

		// The start square is read from the piece when the move is built.
		fromRow = cell.getRow();
		fromCol = cell.getCol();

		// The jumped square is the midpoint of start and target. For example, (2,3) to (4,5) gives
		// (3,4).
		jumpRow = ( fromRow + toRow ) / 2;
		jumpCol = ( fromCol + toCol ) / 2;

		// This is read at construction, so the undo calls get the piece that stood there before
		// the move was played.
		jumpedCell = board.getPieceAt( jumpRow, jumpCol );
	}

	/*
	 *方法名：playMove( )
	 *输入：无
	 *输出：无
	 *功能：下一步
	 */
	@Override
	public final void playMove() {
		board.animateCaptureMove( fromRow, fromCol, jumpRow, jumpCol, toRow, toCol, cell );
	}

	/*
	 *方法名：undoMove( )
	 *输入：无
	 *输出：无
	 *功能：撤销，传入被跳过的棋子
	 */
	@Override
	public final void undoMove() {
		board.animateDoubleMove( fromRow, fromCol, jumpRow, jumpCol, toRow, toCol, cell, jumpedCell );
	}

	/*
	 *方法名：playOther( )
	 *输入：无
	 *输出：无返回值
	 *功能：下一步
	 */
	@Override
	public final void playOther() {
		board.animateJump( fromRow, fromCol, jumpRow, jumpCol, toRow, toCol, cell );
	}

	/*
	 *方法名：undoOther( )
	 *输入：无
	 *输出：无
	 *功能：撤销，传入被跳过的棋子
	 */
	@Override
	public final void undoOther() {
		board.animateDoubleJump( fromRow, fromCol, jumpRow, jumpCol, toRow, toCol, cell, jumpedCell );
	}
}
