/*
 * Bound to the exit button of the end-of-game popup; finishing the activity returns to the screen
 * that started it.
 */
package com.mimetec.checkers.activity;

import android.view.View;

import com.mimetec.checkers.sound.SoundController;

/**
 * Leaves the game once it is over.
 */
final class EndGameExitListener
  implements View.OnClickListener {
  private GameActivity activity;

  EndGameExitListener(GameActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View view) {
    SoundController.playSound(2);
    this.activity.popupWindow.dismiss();
    // The popup is dismissed before finish so it is not left attached to a closing window.
    this.activity.finish();
  }
}
