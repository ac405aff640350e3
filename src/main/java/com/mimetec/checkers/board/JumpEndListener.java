/*
 * Restores the board after a jump animation ends by emptying the destination cell and returning
 * the primary and secondary pieces to the origin and second-origin cells. It then queues message
 * 600, and unlike the capture listeners it neither calls placeAt nor deactivates a piece.
 */
package com.mimetec.checkers.board;

import android.view.animation.Animation;

import com.mimetec.checkers.sound.SoundController;

final class JumpEndListener implements Animation.AnimationListener {

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        board.cells[board.toRow][board.toCol].removePiece();
        board.cells[board.fromRow][board.fromCol].placePiece(board.primaryPiece);
        board.cells[board.secondFromRow][board.secondFromCol].placePiece(board.secondaryPiece);
        // Queued only after all three cells are set, so the handler sees the restored layout.
        board.handler.sendEmptyMessageDelayed(600, 0L);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        SoundController.playSound(1);
    }

    JumpEndListener(Board board)
    {
        this.board = board;
    }

    private Board board;
}
