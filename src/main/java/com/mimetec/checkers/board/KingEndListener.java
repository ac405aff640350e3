/*
 * Handles a capture whose mover is promoted. The captured and origin cells are cleared, and the
 * mover is placed on the destination and then crowned. It sends 2 where the plain capture listener
 * sends 500, and it does not call placeAt on the piece.
 */
package com.mimetec.checkers.board;

import android.view.animation.Animation;

import com.mimetec.checkers.sound.SoundController;

/**
 * Completes a capture on the board. The destination cell then runs crown before messages
 * 51 and 2 are sent in that order.
 */
final class KingEndListener implements Animation.AnimationListener
{
    KingEndListener(Board board)
    {
        this.board = board;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        board.cells[board.secondFromRow][board.secondFromCol].removePiece();
        board.cells[board.fromRow][board.fromCol].removePiece();
        board.cells[board.toRow][board.toCol].placePiece(board.primaryPiece);
        // Crown runs after placePiece, so it acts on the cell once that cell holds the mover.
        board.cells[board.toRow][board.toCol].crown();
        board.handler.sendEmptyMessageDelayed(51, 0L);
        board.handler.sendEmptyMessageDelayed(2, 0L);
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
