/*
 * Main-menu one-player button: it plays a click sound, stores the player count and launches the
 * game activity by explicit package and class name.
 */
package com.mimetec.checkers.activity;

import android.content.Intent;
import android.view.View;

import com.mimetec.checkers.sound.SoundController;

/**
 * The OnClickListener for the one player button in the main menu
 */
final class OnePlayerClickListener
  implements View.OnClickListener {
  private MainActivity activity;

  OnePlayerClickListener(MainActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View view) {
	SoundController.playSound(2);
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setClassName("com.mimetec.checkers",
      "com.mimetec.checkers.activity.GameActivity");
    // commit() writes PLAYERNUM = 1 synchronously, so the value is stored before startActivity
    // runs.
    activity.prefs.edit().putInt("PLAYERNUM", 1).commit();
    activity.startActivity(intent);
  }
}
