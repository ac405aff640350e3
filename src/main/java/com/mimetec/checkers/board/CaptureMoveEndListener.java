/*
 * Listens to the capture animation. When it ends, the board's move fields (the mover and the
 * jumped piece) are applied to the cells, the game-over check runs, and the turn goes on or passes
 * to the handler.
 */
package com.mimetec.checkers.board;

import android.view.animation.Animation;
import com.mimetec.checkers.sound.SoundController;

final class CaptureMoveEndListener
implements Animation.AnimationListener {
    private Board game;

    CaptureMoveEndListener(Board board) {
        this.game = board;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Removes the jumped piece from both model and view before the jumper is placed. If
        // another jump is possible, code 300 continues the same turn; otherwise code 24 passes the
        // turn on.
        this.game.getPieceAt(this.game.secondFromRow, this.game.secondFromCol).deactivate();
        // The jumped piece is deactivated first and then its cell is cleared.
        this.game.cells[this.game.secondFromRow][this.game.secondFromCol].removePiece();
        this.game.cells[this.game.fromRow][this.game.fromCol].removePiece();
        // The source cell is emptied before the target is filled, so the piece is never on two
        // cells at once.
        this.game.cells[this.game.toRow][this.game.toCol].placePiece(this.game.primaryPiece);
        // The piece's own row and column are updated before canContinueJump is asked about further
        // jumps.
        this.game.primaryPiece.placeAt(this.game.toRow, this.game.toCol);
        System.out.println("case3");
        // Runs before the next message is posted, so game-over handling sees the board with the
        // jump applied.
        this.game.checkGameOver();
        if (this.game.primaryPiece.canContinueJump()) {
            this.game.handler.sendEmptyMessageDelayed(300, 0);
            return;
        }
        this.game.handler.sendEmptyMessageDelayed(24, 0);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Sound 1 starts with the animation, not when it ends.
        SoundController.playSound(1);
    }
}
