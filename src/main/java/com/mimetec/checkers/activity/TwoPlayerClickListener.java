package com.mimetec.checkers.activity;

import android.content.Intent;
import android.view.View;

import com.mimetec.checkers.sound.SoundController;

/**
 * OnClickListener for the two player button in the main menu. It stores the number of players
 * and starts the game activity.
 */
final class TwoPlayerClickListener
  implements View.OnClickListener {
  private MainActivity activity;

  TwoPlayerClickListener(MainActivity activity) {
    this.activity = activity;
  }

  /**
   * Sets up a two-player game and opens the game screen.
   */
  public final void onClick(View view) {
	SoundController.playSound(2);
    Intent intent = new Intent(Intent.ACTION_VIEW);
    // The package and class are plain strings, so renaming GameActivity or the package is not
    // caught at compile time.
    intent.setClassName("com.mimetec.checkers",
      "com.mimetec.checkers.activity.GameActivity");    //open GameActivity
    //store number of player in stats to see if we are playing a one or two player game
	//code to distinguish 1 player or 2 player
    activity.prefs.edit().putInt("PLAYERNUM", 2).commit();
    //open a new activity using the intent
    activity.startActivity(intent);
  }
}
