/*
 * Click handler for an options button: it plays sound 2, then asks the OptionsActivity given at
 * construction to show its difficulty dialog.
 */
package com.mimetec.checkers.activity;

import android.view.View;
import com.mimetec.checkers.sound.SoundController;

final class OpenDialogListener
implements View.OnClickListener {
    private OptionsActivity activity;

    OpenDialogListener(OptionsActivity optionsActivity) {
        this.activity = optionsActivity;
    }

    @Override
    public final void onClick(View view) {
        SoundController.playSound(2);
        this.activity.showDifficultyDialog();
    }
}
