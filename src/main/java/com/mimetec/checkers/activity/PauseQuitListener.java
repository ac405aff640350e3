/*
 * Bound to the quit button of the popup that offers to continue a capture; the turn passes to the
 * other side through the handler.
 */
package com.mimetec.checkers.activity;

import android.view.View;

import com.mimetec.checkers.sound.SoundController;

/**
 * Ends the turn after a capture that could go on, and passes it to the other side (message 24).
 */
final class PauseQuitListener
  implements View.OnClickListener {
  private GameActivity activity;

  PauseQuitListener(GameActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View view) {
    SoundController.playSound(2);
    this.activity.popupWindow.dismiss();
    // Message 24 is also what CaptureMoveEndListener posts when no further jump exists, so both
    // paths end the turn the same way.
    this.activity.handler.sendEmptyMessageDelayed(24, 0);
  }
}
