/*
 * End listener for Board.animateStep: it moves primaryPiece from source to destination and runs
 * checkGameOver, then sends 24, so a queued 1000 or 2000 is handled before the turn is routed by
 * side.
 */
package com.mimetec.checkers.board;

import android.view.animation.Animation;
import com.mimetec.checkers.sound.SoundController;

final class SingleMoveAnimationListener
implements Animation.AnimationListener {
    private Board game;

    SingleMoveAnimationListener(Board board) {
        this.game = board;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.game.cells[this.game.fromRow][this.game.fromCol].removePiece();
        this.game.cells[this.game.toRow][this.game.toCol].placePiece(this.game.primaryPiece);
        System.out.println("case2");
        this.game.checkGameOver();
        this.game.handler.sendEmptyMessageDelayed(24, 0);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        SoundController.playSound(1);
    }
}
