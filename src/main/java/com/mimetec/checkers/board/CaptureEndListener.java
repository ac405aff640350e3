/*
 * Completes a capture when its animation ends by clearing the captured and origin cells, landing
 * the moving piece on the destination and updating its position with placeAt, then queuing handler
 * messages. Coordinates and pieces are read from the shared Board fields at that moment, so they
 * must still describe this move.
 */
package com.mimetec.checkers.board;

import android.view.animation.Animation;

import com.mimetec.checkers.sound.SoundController;

final class CaptureEndListener implements Animation.AnimationListener
{
    CaptureEndListener(Board board)
    {
        this.board = board;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        board.cells[board.secondFromRow][board.secondFromCol].removePiece();
        board.cells[board.fromRow][board.fromCol].removePiece();
        board.cells[board.toRow][board.toCol].placePiece(board.primaryPiece);
        board.primaryPiece.placeAt(board.toRow, board.toCol);
        // Both messages have zero delay and are queued back to back, with 51 ahead of 500.
        board.handler.sendEmptyMessageDelayed(51, 0L);
        board.handler.sendEmptyMessageDelayed(500, 0L);
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
        // Sound 1 plays as the animation begins, while the board changes wait for its end.
        SoundController.playSound(1);
    }

    private Board board;
}
