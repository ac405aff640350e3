/*
 * End listener for Board.animateKingRetreat: it moves primaryPiece from the destination cell back
 * to the source, then sends 100 so the handler pops the next history entry for player1's undo.
 * Sound 1 plays at the start.
 */
package com.mimetec.checkers.board;

import android.view.animation.Animation;
import com.mimetec.checkers.sound.SoundController;

final class BackwardMoveAnimationListener
implements Animation.AnimationListener {
    private Board game;

    BackwardMoveAnimationListener(Board board) {
        this.game = board;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.game.cells[this.game.toRow][this.game.toCol].removePiece();
        this.game.cells[this.game.fromRow][this.game.fromCol].placePiece(this.game.primaryPiece);
        this.game.handler.sendEmptyMessageDelayed(100, 0);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        SoundController.playSound(1);
    }
}
