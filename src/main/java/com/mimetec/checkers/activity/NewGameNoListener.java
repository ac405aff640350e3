/*
 * Bound to the "no" button of the popup shown after forty moves without a capture; only the popup
 * is closed.
 */
package com.mimetec.checkers.activity;

import android.view.View;

import com.mimetec.checkers.sound.SoundController;

/**
 * Lets play go on after 40 moves without a capture.
 */
final class NewGameNoListener
  implements View.OnClickListener {
  private GameActivity activity;

  NewGameNoListener(GameActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View view) {
    SoundController.playSound(2);
    // Game state is untouched, so the same turn carries on from where the popup interrupted it.
    this.activity.popupWindow.dismiss();
  }
}
