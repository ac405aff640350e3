/*
 * Click handler that mutes the SoundController before playing sound 2 and then calls toggleSound
 * on the options activity; ResetOptionsListener unmutes at the same point instead.
 */
package com.mimetec.checkers.activity;

import android.view.View;
import com.mimetec.checkers.sound.SoundController;

final class ToggleSoundListener
implements View.OnClickListener {
    private OptionsActivity activity;

    ToggleSoundListener(OptionsActivity optionsActivity) {
        this.activity = optionsActivity;
    }

    @Override
    public final void onClick(View view) {
        SoundController.setSoundMuted(true);
        SoundController.playSound(2);
        this.activity.toggleSound();
    }
}
