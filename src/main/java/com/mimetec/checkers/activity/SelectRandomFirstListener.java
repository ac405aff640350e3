/*
 * Click handler that plays sound 2 and passes "RANDOM" to the options activity's selectFirstMove,
 * the same call SelectBlackFirstListener makes with "BLACK".
 */
package com.mimetec.checkers.activity;

import android.view.View;
import com.mimetec.checkers.sound.SoundController;

final class SelectRandomFirstListener
implements View.OnClickListener {
    private OptionsActivity activity;

    SelectRandomFirstListener(OptionsActivity optionsActivity) {
        this.activity = optionsActivity;
    }

    @Override
    public final void onClick(View view) {
        SoundController.playSound(2);
        this.activity.selectFirstMove("RANDOM");
    }
}
