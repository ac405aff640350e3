/*
 * Step for a move from a piece's current square to a target square. The start square is copied
 * from the piece when the move is built, and each of the four Step hooks passes the same squares
 * and piece to a different Board animation.
 */
package com.mimetec.checkers.moves;

import com.mimetec.checkers.board.Piece;
import com.mimetec.checkers.board.Board;
import com.mimetec.checkers.board.Step;

public final class BackSlideMove extends Step {

	private Piece cell;
	private int fromRow, fromCol;
	private int toRow, toCol;

	/*
	 *方法名：BackSlideMove( )
	 *输入：目标行、目标列、棋盘、棋子
	 *输出：无返回值
	 *功能：反转滑动移动
	 */
	public BackSlideMove( int atoRow, int atoCol, Board aboard, Piece acell ) {

		toRow = atoRow;
		toCol = atoCol;
		board = aboard;
		cell = acell;

		// Read once here, so the move must be built before the piece is moved.
		fromRow = cell.getRow();
		fromCol = cell.getCol();
	}

	/*
	 *方法名：playMove( )
	 *输入：无
	 *输出：无返回值
	 *功能：下一步
	 */
	@Override
	public final void playMove() {
		board.animateRetreatStep( fromRow, fromCol, toRow, toCol, cell );
	}

	/*
	 *方法名：undoMove( )
	 *输入：无
	 *输出：无返回值
	 *功能：撤销
	 */
	@Override
	public final void undoMove() {
		board.animateKingJump( fromRow, fromCol, toRow, toCol, cell );
	}

	/*
	 *方法名：playOther( )
	 *输入：无
	 *输出：无
	 *功能：下一步
	 */
	@Override
	public final void playOther() {
		board.animateKingStep( fromRow, fromCol, toRow, toCol, cell );
	}

	/*
	 *方法名：undoOther( )
	 *输入：无
	 *输出：无
	 *功能：撤销
	 */
	@Override
	public final void undoOther() {
		board.animateKingRetreat( fromRow, fromCol, toRow, toCol, cell );
	}
}
