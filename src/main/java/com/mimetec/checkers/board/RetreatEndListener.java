/*
 * Puts pieces back once a retreat animation ends by clearing the destination, returning the
 * primary and secondary pieces to the origin and second-origin cells, and queuing message 400. The
 * cell steps match the jump, slide and step listeners, and only the message differs.
 */
package com.mimetec.checkers.board;

import android.view.animation.Animation;

import com.mimetec.checkers.sound.SoundController;

final class RetreatEndListener implements Animation.AnimationListener
{
    RetreatEndListener(Board board)
    {
        this.board = board;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        board.cells[board.toRow][board.toCol].removePiece();
        board.cells[board.fromRow][board.fromCol].placePiece(board.primaryPiece);
        board.cells[board.secondFromRow][board.secondFromCol].placePiece(board.secondaryPiece);
        board.handler.sendEmptyMessageDelayed(400, 0L);
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
        SoundController.playSound(1);
    }

    private Board board;
}
