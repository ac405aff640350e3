/*
 * Bound to the "yes" button of the forty-move popup; unlike the end-of-game buttons it changes no
 * score.
 */
package com.mimetec.checkers.activity;

import android.view.View;

import com.mimetec.checkers.sound.SoundController;

/**
 * Starts a new game after 40 moves without a capture.
 */
final class NewGameYesListener
  implements View.OnClickListener {
  private GameActivity activity;

  NewGameYesListener(GameActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View view) {
    SoundController.playSound(2);
    this.activity.popupWindow.dismiss();
    // startGame resets the board while playerScore and aiScore keep their values.
    this.activity.startGame();
  }
}
