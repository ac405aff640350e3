/*
 * End listener for Board.animateKingStep: after moving primaryPiece from source to destination it
 * crowns it there, then sends 50 and 2 as MoveAndRequestListener does. Sound 1 plays at start.
 */
package com.mimetec.checkers.board;

import android.view.animation.Animation;
import com.mimetec.checkers.sound.SoundController;

final class PromoteAndRequestAnimationListener
implements Animation.AnimationListener {
    private Board game;

    PromoteAndRequestAnimationListener(Board board) {
        this.game = board;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.game.cells[this.game.fromRow][this.game.fromCol].removePiece();
        this.game.cells[this.game.toRow][this.game.toCol].placePiece(this.game.primaryPiece);
        this.game.cells[this.game.toRow][this.game.toCol].crown();
        this.game.handler.sendEmptyMessageDelayed(50, 0);
        this.game.handler.sendEmptyMessageDelayed(2, 0);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        SoundController.playSound(1);
    }
}
