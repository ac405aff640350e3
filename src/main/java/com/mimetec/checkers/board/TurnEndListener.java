/*
 * Completes a capture that ends the turn with promotion. The captured piece is deactivated and
 * cleared, and the mover is placed and crowned on the destination. The board then checks for game
 * over before message 24 is queued.
 */
package com.mimetec.checkers.board;

import android.view.animation.Animation;

import com.mimetec.checkers.sound.SoundController;

final class TurnEndListener implements Animation.AnimationListener
{
    TurnEndListener(Board board)
    {
        this.board = board;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        board.getPieceAt(board.secondFromRow, board.secondFromCol).deactivate();
        board.cells[board.secondFromRow][board.secondFromCol].removePiece();
        board.cells[board.fromRow][board.fromCol].removePiece();
        board.cells[board.toRow][board.toCol].placePiece(board.primaryPiece);
        board.cells[board.toRow][board.toCol].crown();
        // checkGameOver runs after the captured piece is gone and the crown is set, so it sees the
        // final position of this move.
        board.checkGameOver();
        board.handler.sendEmptyMessageDelayed(24, 0L);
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
