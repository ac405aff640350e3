/*
 * End listener for Board.animateCaptureStep. It undoes a step the same way as the animateKingJump
 * listener: the destination cell is emptied, primaryPiece goes back to the source, and the board
 * re-enters move state 21.
 */
package com.mimetec.checkers.board;

import android.view.animation.Animation;
import com.mimetec.checkers.sound.SoundController;

final class ForwardCaptureAnimationListener
implements Animation.AnimationListener {
    private Board game;

    ForwardCaptureAnimationListener(Board board) {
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
