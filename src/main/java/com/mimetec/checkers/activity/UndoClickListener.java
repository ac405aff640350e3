package com.mimetec.checkers.activity;

import android.view.View;

import com.mimetec.checkers.sound.SoundController;

/**
 * Receives a request from the user to undo a turn.
 */
final class UndoClickListener
  implements View.OnClickListener {
  private GameActivity activity;

  UndoClickListener(GameActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View view) {
	SoundController.playSound(2);
    // Steps turnCounter back after requesting the move.
    activity.requestUndo();

    // turnCounter never goes below zero.
    if (activity.turnCounter > 0) {
      activity.turnCounter--;
    }
  }
}
