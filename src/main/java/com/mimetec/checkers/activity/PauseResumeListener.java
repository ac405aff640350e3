/*
 * Bound to the resume button of the popup that offers to continue a capture; it gives the turn
 * back to the side that captured.
 */
package com.mimetec.checkers.activity;

import android.view.View;

import com.mimetec.checkers.sound.SoundController;

/**
 * Lets the piece that just captured go on capturing, as message 300 does with forced jumps on.
 */
final class PauseResumeListener
  implements View.OnClickListener {
  private GameActivity activity;

  PauseResumeListener(GameActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View view) {
    SoundController.playSound(2);
    this.activity.popupWindow.dismiss();
    // Kinds 1 to 4 are player two's pieces, kinds 5 to 8 player one's.
    if (this.activity.board.getSelectedPiece().getKind() <= 4) {
      // turnCode and sideCode are set together; a capturing piece of kind 3 gives 9 and 2, one of
      // kind 6 gives 8 and 1.
      this.activity.turnCode = 9;
      this.activity.sideCode = 2;
    } else {
      this.activity.turnCode = 8;
      this.activity.sideCode = 1;
    }
    // Redraws the selection so the piece that may jump again is shown as selected.
    this.activity.board.highlightSelected();
  }
}
