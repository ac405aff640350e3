/*
 * Runs the menu activity's score submission off the UI thread and reports the outcome. The
 * background step returns submitScore()'s status; the UI-thread step dismisses the progress
 * dialog, shows a toast, clears paused and, on success, opens a game-center screen.
 */
package com.mimetec.checkers.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.doodlemobile.gamecenter.GameCenterActivity;
import com.doodlemobile.gamecenter.b.b_2;

final class SubmitScoreTask
  extends AsyncTask {
  private MainActivity activity;

  
  SubmitScoreTask(MainActivity a) {
    // The package-visible constructor delegates to the private one, which ignores the byte
    // argument.
    this(a, (byte) 0);
  } 
  
  private SubmitScoreTask(MainActivity a, byte b) {
    // prevent outside instantiation
    this.activity = a;
  }
  
  //在另一个线程中运行 用于联网 submit score
  protected final Object doInBackground(Object... params) {
    // Whatever submitScore returns is cast to Integer in onPostExecute, so it must be an Integer
    // status code.
    return this.activity.submitScore();
  }

  public final void onPreExecute() {
  }

  //handle the result of the score submission
  protected final void onPostExecute(Object result) {
    Integer code = (Integer)result;
    // The guard skips dismiss() when the dialog was never created or is already closed.
    if(this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
      this.activity.progressDialog.dismiss();
    }

    // On success, the game-center activity opens with a "classname" extra: the profile screen
    // under request code 100001 when b_2.b() is true, otherwise the leaderboard under 100002.
    if(code.intValue() == com.doodlemobile.gamecenter.d.f.a) {
      Toast.makeText(this.activity.getBaseContext(), "Submit Score Success.", Toast.LENGTH_SHORT).show();
      this.activity.paused = false;
      if(b_2.b()) {
        Intent intent = new Intent(this.activity, GameCenterActivity.class);
        intent.putExtra("classname", "com.doodlemobile.gamecenter.ProfileActivity");
        this.activity.startActivityForResult(intent, 100001);
        return;
      }

      Intent intent1 = new Intent(this.activity, GameCenterActivity.class);
      intent1.putExtra("classname", "com.doodlemobile.gamecenter.LeaderBoardActivity");
      this.activity.startActivityForResult(intent1, 100002);
      return;
    }

    // Status f.c gets its own failure toast, and any other non-success status gets the generic
    // one.
    if(code.intValue() == com.doodlemobile.gamecenter.d.f.c) {
      Toast.makeText(this.activity.getBaseContext(), "Submit Score Failed(Not Available Network)", Toast.LENGTH_SHORT).show();
    } else {
      Toast.makeText(this.activity.getBaseContext(), "Submit Score Failed.", Toast.LENGTH_SHORT).show();
    }

    this.activity.paused = false;
  }
}
