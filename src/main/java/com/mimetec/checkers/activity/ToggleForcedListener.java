/*
 * Bound to the forced-jumps button in OptionsActivity.onCreate; each click flips the activity's
 * forced field between on and off and refreshes the labels, without writing preferences.
 */
package com.mimetec.checkers.activity;

import android.view.View;
import com.mimetec.checkers.sound.SoundController;

/**
 * Plays click sound 2 before asking the options activity to toggle forced jumps.
 */
final class ToggleForcedListener
implements View.OnClickListener {
    private OptionsActivity activity;

    ToggleForcedListener(OptionsActivity optionsActivity) {
        this.activity = optionsActivity;
    }

    @Override
    public final void onClick(View view) {
        SoundController.playSound(2);
        this.activity.toggleForced();
    }
}
