/*
 * Dialog button listener that ends the game activity by calling finish() when the button is
 * clicked.
 */
package com.mimetec.checkers.activity;

import android.content.DialogInterface;

final class ExitDialogListener
  implements DialogInterface.OnClickListener {
  private GameActivity activity;

  ExitDialogListener(GameActivity activity) {
    this.activity = activity;
  }

  public final void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
