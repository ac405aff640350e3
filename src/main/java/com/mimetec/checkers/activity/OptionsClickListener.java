/*
 * Main-menu options button that plays a click sound and opens the options activity through an
 * intent that names its package and class explicitly.
 */
package com.mimetec.checkers.activity;

import android.view.View;

import com.mimetec.checkers.sound.SoundController;

final class OptionsClickListener
  implements View.OnClickListener {
  private MainActivity activity;

  OptionsClickListener(MainActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View view) {
	SoundController.playSound(2);
    android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW);
    intent.setClassName("com.mimetec.checkers",
      "com.mimetec.checkers.activity.OptionsActivity");
    activity.startActivity(intent);
  }
}
