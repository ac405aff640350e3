/*
 * Ends a capture animation by deactivating and removing the captured piece, moving the mover from
 * origin to destination, and then telling the handler whether the same piece may jump again.
 */
package com.mimetec.checkers.board;

import android.view.animation.Animation;

import com.mimetec.checkers.sound.SoundController;

final class CaptureTurnEndListener implements Animation.AnimationListener {

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        // The captured piece is deactivated while it still sits on its cell, before removePiece
        // clears that cell.
        board.getPieceAt(board.secondFromRow, board.secondFromCol).deactivate();
        board.cells[board.secondFromRow][board.secondFromCol].removePiece();
        board.cells[board.fromRow][board.fromCol].removePiece();
        board.cells[board.toRow][board.toCol].placePiece(board.primaryPiece);
        board.handler.sendEmptyMessageDelayed(51, 0L);
        // After 51, exactly one more message is sent: 500 when canContinueJump holds for the
        // mover, otherwise 2.
        if(board.primaryPiece.canContinueJump())
            board.handler.sendEmptyMessageDelayed(500, 0L);
        else
            board.handler.sendEmptyMessageDelayed(2, 0L);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        SoundController.playSound(1);
    }

    CaptureTurnEndListener(Board board)
    {
        this.board = board;
    }

    private Board board;
}
