/*
 * Step that only marks a square: playMove selects the piece at row and col and undoMove deselects
 * it, while the other two hooks do nothing.
 */
package com.mimetec.checkers.moves;

import com.mimetec.checkers.board.Piece;
import com.mimetec.checkers.board.Board;
import com.mimetec.checkers.board.Step;

public final class SingleStepMove extends Step {

	private Piece cell;

	/*
	 *方法名：SingleStepMove( )
	 *输入：行、列、棋盘
	 *输出：无返回值
	 *功能：单步移动
	 */
	public SingleStepMove( int arow, int acol, Board aboard ) {

		// row, col and board are inherited from Step.
		row = arow;
		col = acol;
		board = aboard;

		cell = board.getPieceAtCell( row, col );
	}

	/*
	 *方法名：playMove( )
	 *输入：无
	 *输出：无
	 *功能：下一步
	 */
	@Override
	public final void playMove() {

		board.selectPiece( row, col );
	}

	/*
	 *方法名：undoMove( )
	 *输入：无
	 *输出：无
	 *功能：撤销
	 */
	@Override
	public final void undoMove() {

		board.deselectCell( row, col );
	}


	@Override
	public final void playOther() {
		return;
	}

	
	@Override
	public final void undoOther() {
		return;
	}
}
