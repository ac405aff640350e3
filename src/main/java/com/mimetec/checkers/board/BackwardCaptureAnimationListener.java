/*
 * End listener for Board.animateKingJump, whose image slides back toward the source. At the end it
 * empties the destination cell and places primaryPiece at the source, which reactivates it, then
 * returns the board to move state 21.
 */
package com.mimetec.checkers.board;

import android.view.animation.Animation;
import com.mimetec.checkers.sound.SoundController;

final class BackwardCaptureAnimationListener
implements Animation.AnimationListener {
    private Board game;

    BackwardCaptureAnimationListener(Board board) {
        this.game = board;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.game.cells[this.game.toRow][this.game.toCol].removePiece();
        this.game.cells[this.game.fromRow][this.game.fromCol].placePiece(this.game.primaryPiece);
        this.game.enterMoveState();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        SoundController.playSound(1);
    }
}
