/*
 * Bound to the "yes" button of player two's win popup; it credits aiScore, the score shown for
 * player two, and resets the board.
 */
package com.mimetec.checkers.activity;

import android.view.View;

import com.mimetec.checkers.sound.SoundController;

/**
 * Counts player two's win in a two-player game and starts a new game.
 */
final class ConfirmYesListener
  implements View.OnClickListener {
  private GameActivity activity;

  ConfirmYesListener(GameActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View view) {
    SoundController.playSound(2);
    this.activity.popupWindow.dismiss();
    // In a two-player game aiScore holds player two's score, so the human on that side is credited
    // here.
    this.activity.aiScore++;
    this.activity.startGame();
  }
}
