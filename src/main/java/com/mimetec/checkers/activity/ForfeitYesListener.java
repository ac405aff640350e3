/*
 * Bound to the "yes" button of the loss popup against the computer; it accepts the loss and resets
 * the board.
 */
package com.mimetec.checkers.activity;

import android.view.View;

import com.mimetec.checkers.sound.SoundController;

/**
 * Counts the computer's win and starts a new game.
 */
final class ForfeitYesListener
  implements View.OnClickListener {
  private GameActivity activity;

  ForfeitYesListener(GameActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View view) {
    SoundController.playSound(2);
    this.activity.popupWindow.dismiss();
    // Raised before startGame, so the new game's display already carries the computer's extra
    // point.
    this.activity.aiScore++;
    this.activity.startGame();
  }
}
