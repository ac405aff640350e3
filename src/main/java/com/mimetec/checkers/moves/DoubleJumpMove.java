package com.mimetec.checkers.moves;

import com.mimetec.checkers.board.Piece;
import com.mimetec.checkers.board.Board;
import com.mimetec.checkers.board.Step;

/**
 * Capturing move built like DiagonalJumpMove, but it uses other board animations. Only the undo
 * calls receive the jumped piece.
 */
public final class DoubleJumpMove extends Step {

	private Piece cell;
	private Piece jumpedCell;

	private int fromRow, fromCol;
	private int toRow, toCol;
	private int jumpRow, jumpCol;

	/*
	 *方法名：DoubleJumpMove( )
	 *输入：目标行、目标列、棋盘、棋子
	 *输出：无返回值
	 *功能：双跳移动
	 */
	public DoubleJumpMove( int atoRow, int atoCol, Board aboard, Piece acell ) {

		toRow = atoRow;
		toCol = atoCol;
		board = aboard;
		cell = acell;

		// The row comes from getRow and the column from getCol, both read once here.
		fromRow = cell.getRow();
		fromCol = cell.getCol();

		// Midpoint of start and target. For example, (5,2) to (3,0) gives (4,1).
		jumpRow = ( fromRow + toRow ) / 2;
		jumpCol = ( fromCol + toCol ) / 2;

		// This is captured before play, so undo can hand back the piece that was there when the
		// move was created.
		jumpedCell = board.getPieceAt( jumpRow, jumpCol );
	}

	/*
	 *方法名：playMove( )
	 *输入：无
	 *输出：无返回值
	 *功能：下一步
	 */
	@Override
	public final void playMove() {
		board.animateCapture( fromRow, fromCol, jumpRow, jumpCol, toRow, toCol, cell );
	}

	/*
	 *方法名：undoMove( )
	 *输入：无
	 *输出：无返回值
	 *功能：撤销，传入被跳过的棋子
	 */
	@Override
	public final void undoMove() {
		board.animateDoubleCapture( fromRow, fromCol, jumpRow, jumpCol, toRow, toCol, cell, jumpedCell );
	}

	/*
	 *方法名：playOther( )
	 *输入：无
	 *输出：无
	 *功能：下一步
	 */
	@Override
	public final void playOther() {
		 board.animateSlide( fromRow, fromCol, jumpRow, jumpCol, toRow, toCol, cell );
	}

	/*
	 *方法名：undoOther( )
	 *输入：无
	 *输出：无
	 *功能：撤销，传入被跳过的棋子
	 */
	@Override
	public final void undoOther() {
		 board.animateDoubleSlide( fromRow, fromCol, jumpRow, jumpCol, toRow, toCol, cell, jumpedCell );
	}
}
