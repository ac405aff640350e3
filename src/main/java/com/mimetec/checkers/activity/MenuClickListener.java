/*
 * In-game menu button that plays sound 2 and has the activity show its managed dialog with id
 * 10000.
 */
package com.mimetec.checkers.activity;

import android.view.View;

import com.mimetec.checkers.sound.SoundController;

final class MenuClickListener
  implements View.OnClickListener {
  private GameActivity activity;

  MenuClickListener(GameActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View view) {
	SoundController.playSound(2);
    this.activity.showDialog(10000);
  }
}
