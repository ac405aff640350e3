/*
 * End listener for Board.animateRetreatStep: it moves and crowns primaryPiece at the destination
 * and runs checkGameOver before sending 24, so any end-of-game message is queued ahead of the turn
 * switch.
 */
package com.mimetec.checkers.board;

import android.view.animation.Animation;
import com.mimetec.checkers.sound.SoundController;

final class PromoteAnimationListener
implements Animation.AnimationListener {
    private Board game;

    PromoteAnimationListener(Board board) {
        this.game = board;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.game.cells[this.game.fromRow][this.game.fromCol].removePiece();
        this.game.cells[this.game.toRow][this.game.toCol].placePiece(this.game.primaryPiece);
        this.game.cells[this.game.toRow][this.game.toCol].crown();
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
