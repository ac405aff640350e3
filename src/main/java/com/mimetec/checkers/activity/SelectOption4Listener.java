/*
 * Click handler that plays sound 2 and sets difficulty 4 on the options activity through
 * selectDifficulty, like the other option listeners.
 */
package com.mimetec.checkers.activity;

import android.view.View;
import com.mimetec.checkers.sound.SoundController;

final class SelectOption4Listener
implements View.OnClickListener {
    private OptionsActivity activity;

    SelectOption4Listener(OptionsActivity optionsActivity) {
        this.activity = optionsActivity;
    }

    @Override
    public final void onClick(View view) {
        SoundController.playSound(2);
        this.activity.selectDifficulty(4);
    }
}
