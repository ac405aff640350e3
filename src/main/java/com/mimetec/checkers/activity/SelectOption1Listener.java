/*
 * Click handler that plays sound 2 and sets difficulty 1 on the options activity; the listeners
 * for options 2 to 5 differ only in that value.
 */
package com.mimetec.checkers.activity;

import android.view.View;
import com.mimetec.checkers.sound.SoundController;

final class SelectOption1Listener
implements View.OnClickListener {
    private OptionsActivity activity;

    SelectOption1Listener(OptionsActivity optionsActivity) {
        this.activity = optionsActivity;
    }

    @Override
    public final void onClick(View view) {
        SoundController.playSound(2);
        this.activity.selectDifficulty(1);
    }
}
