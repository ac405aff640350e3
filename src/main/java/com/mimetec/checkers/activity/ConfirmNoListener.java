/*
 * Bound to the "no" button of player two's win popup; it closes the popup and hands the rest to
 * the undo button's own listener.
 */
package com.mimetec.checkers.activity;

import android.view.View;

import com.mimetec.checkers.R;

/**
 * Takes player two's winning move back, as the undo button does.
 */
final class ConfirmNoListener
  implements View.OnClickListener {
  private GameActivity activity;

  ConfirmNoListener(GameActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View view) {
    // Dismissing first means the undo runs with the popup already gone from the screen.
    this.activity.popupWindow.dismiss();
    this.activity.findViewById(R.id.undoButton).performClick();
  }
}
