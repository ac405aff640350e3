package com.mimetec.checkers.moves;

import com.mimetec.checkers.board.Piece;
import com.mimetec.checkers.board.Board;
import com.mimetec.checkers.board.Step;

/**
 * Only playOther and undoOther act. playMove and undoMove leave the board untouched.
 */
public final class ChainJumpMove extends Step {

	private Piece cell;
	private Piece jumpedCell;

	private int fromRow, fromCol;
	private int toRow, toCol;
	private int jumpRow, jumpCol;

	/*
	 *方法名：ChainJumpMove( )
	 *输入：目标行、目标列、棋盘、棋子
	 *输出：无返回值
	 *功能：链跳移动
	 */
	public ChainJumpMove( int atoRow, int atoCol, Board aboard, Piece acell ) {

		toRow = atoRow;
		toCol = atoCol;
		board = aboard;
		cell = acell;

		// The start square is fixed from the piece at construction.
		fromRow = cell.getRow();
		fromCol = cell.getCol();

		// The jumped square is the midpoint. For example, (1,1) to (3,3) gives (2,2).
		jumpRow = ( fromRow + toRow ) / 2;
		jumpCol = ( fromCol + toCol ) / 2;

		// This is read before any play, so undoOther gets the piece that occupied the midpoint
		// then.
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

		// Do Nothing
	}

	/*
	 *方法名：undoMove( )
	 *输入：无
	 *输出：无
	 *功能：撤销
	 */
	@Override
	public final void undoMove() {
		
		// Do Nothing
	}

	/*
	 *方法名：playOther( )
	 *输入：无
	 *输出：无返回值
	 *功能：下一步
	 */
	@Override
	public final void playOther() {
		board.animateRetreat( fromRow, fromCol, jumpRow, jumpCol, toRow, toCol, cell );
	}

	/*
	 *方法名：undoOther( )
	 *输入：无
	 *输出：无
	 *功能：撤销，传入被跳过的棋子
	 */
	@Override
	public final void undoOther() {
		board.animateFastDoubleJump( fromRow, fromCol, jumpRow, jumpCol, toRow, toCol, cell, jumpedCell );
	}
}
