/*
 * Listens to an animation between two cells and, when it ends, puts both moved pieces back on
 * their starting cells before giving control to the handler through message 400.
 */
package com.mimetec.checkers.board;

import android.view.animation.Animation;

import com.mimetec.checkers.sound.SoundController;

final class DoubleMoveEndListener implements Animation.AnimationListener
{
	private Board board;

	DoubleMoveEndListener(Board board)
	{
		this.board = board;
	}

	@Override
	public final void onAnimationEnd(Animation param1)
	{
		// Free the target cell and put both pieces back on their source cells, then post message
		// 400 with no delay so the handler takes over.
		board.cells[board.toRow][board.toCol].removePiece();
		// The target is freed before both pieces are placed, so no cell holds the mover twice.
		board.cells[board.fromRow][board.fromCol].placePiece(board.primaryPiece);
		board.cells[board.secondFromRow][board.secondFromCol].placePiece(board.secondaryPiece);
		// Message 400 comes only after every cell change, so the handler sees the restored board.
		board.handler.sendEmptyMessageDelayed(400, 0L);
	}

	@Override
	public final void onAnimationRepeat(Animation param1)
	{
	}

	@Override
	public final void onAnimationStart(Animation param1)
	{
		SoundController.playSound(1);
	}
}
