/*
 * Bound to the rematch button of player one's win popup; it raises the session score, may store a
 * new best, then resets the board.
 */
package com.mimetec.checkers.activity;

import android.view.View;

import com.mimetec.checkers.board.Codec;
import com.mimetec.checkers.player.HumanPlayer;
import com.mimetec.checkers.sound.SoundController;

/**
 * Counts player one's win and starts a new game. Against the computer a new best score is kept,
 * encrypted, in SCORE.
 */
final class EndGameRematchListener
  implements View.OnClickListener {
  private GameActivity activity;

  EndGameRematchListener(GameActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View view) {
    SoundController.playSound(2);
    this.activity.popupWindow.dismiss();
    this.activity.playerScore++;
    // The best score is only kept against the computer. The count is raised before the comparison,
    // so with playerScore 2 and savedScore 2 it becomes 3, beats 2, and 3 is stored.
    if (!(this.activity.player2 instanceof HumanPlayer) && this.activity.playerScore > this.activity.savedScore) {
      this.activity.savedScore = this.activity.playerScore;
      // The number is stored as its decimal text passed through Codec.encrypt, and commit writes
      // it before startGame runs.
      this.activity.prefs.edit().putString("SCORE", Codec.encrypt("" + this.activity.savedScore)).commit();
    }
    this.activity.startGame();
  }
}
