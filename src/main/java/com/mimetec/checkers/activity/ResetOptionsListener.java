/*
 * Click handler that unmutes the SoundController before playing sound 2, so the click sound is
 * requested while unmuted, and then resets the options activity's settings.
 */
package com.mimetec.checkers.activity;

import android.view.View;
import com.mimetec.checkers.sound.SoundController;

final class ResetOptionsListener
implements View.OnClickListener {
    private OptionsActivity activity;

    ResetOptionsListener(OptionsActivity optionsActivity) {
        this.activity = optionsActivity;
    }

    @Override
    public final void onClick(View view) {
        SoundController.setSoundMuted(false);
        SoundController.playSound(2);
        this.activity.resetOptions();
    }
}
