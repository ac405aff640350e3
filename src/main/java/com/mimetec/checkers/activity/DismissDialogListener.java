/*
 * Dialog click listener tied to the game activity; its click handler takes no action of its own.
 */
package com.mimetec.checkers.activity;

import android.content.DialogInterface;

final class DismissDialogListener
  implements DialogInterface.OnClickListener {
  private GameActivity activity;

  DismissDialogListener(GameActivity activity) {
    this.activity = activity;
  }

  //close when dialog is clicked
  public final void onClick(DialogInterface dialog, int which) {
  }
}
