/*
 * Click handler that plays sound 2 and writes SOUND, FORCED, DIFFICULTY and FIRSTMOVE to
 * preferences. It uses commit, which writes synchronously, so the values are stored before
 * applySettings runs and the activity finishes.
 */
package com.mimetec.checkers.activity;

import android.view.View;
import com.mimetec.checkers.sound.SoundController;

final class SaveOptionsListener
implements View.OnClickListener {
    private OptionsActivity activity;

    SaveOptionsListener(OptionsActivity optionsActivity) {
        this.activity = optionsActivity;
    }

    @Override
    public final void onClick(View view) {
        SoundController.playSound(2);
        this.activity.preferences.edit().putString("SOUND", this.activity.sound).putString("FORCED", this.activity.forced).putInt("DIFFICULTY", this.activity.difficulty).putString("FIRSTMOVE", this.activity.firstMove).commit();
        this.activity.applySettings();
        this.activity.finish();
    }
}
