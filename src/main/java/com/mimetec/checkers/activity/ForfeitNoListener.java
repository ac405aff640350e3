/*
 * Bound to the "no" button of the loss popup against the computer; the undo button's listener does
 * the actual rollback.
 */
package com.mimetec.checkers.activity;

import android.view.View;

import com.mimetec.checkers.R;

/**
 * Takes the computer's winning reply and your move back, as the undo button does.
 */
final class ForfeitNoListener
  implements View.OnClickListener {
  private GameActivity activity;

  ForfeitNoListener(GameActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View view) {
    this.activity.popupWindow.dismiss();
    // Clicking the real button reuses its listener, so any change to undo also changes this path.
    this.activity.findViewById(R.id.undoButton).performClick();
  }
}
