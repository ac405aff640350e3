/*
 * Main-menu button that submits the score. After a click sound, it checks for an active network
 * with background data allowed, then either shows a failure toast or pauses the menu activity,
 * shows a progress dialog and runs a SubmitScoreTask. That task later dismisses the dialog and
 * clears paused.
 */
package com.mimetec.checkers.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import com.mimetec.checkers.R;
import com.mimetec.checkers.sound.SoundController;
import com.doodlemobile.gamecenter.b.b_2;

/**
 * OnClickListener for the submit score button in the main menu.
 * Support for online game center.
 */
final class SubmitScoreClickListener
  implements View.OnClickListener {
  private MainActivity activity;

  SubmitScoreClickListener(MainActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View view) {
	SoundController.playSound(2);
	//check network
    ConnectivityManager conn = (ConnectivityManager) this.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    this.activity.getSystemService(Context.TELEPHONY_SERVICE);
    boolean connected = false;
    NetworkInfo netInfo = conn.getActiveNetworkInfo();

    // Both conditions must hold, a non-null active network and background data allowed; any other
    // combination counts as not connected.
    if (netInfo != null && conn.getBackgroundDataSetting()) {
      connected = true;
    }
    if (!connected) {   //not connected,so submit failed
      Toast.makeText(this.activity.getBaseContext(), "Submit Score Failed..Please Check the Network Connection", Toast.LENGTH_LONG).show();
    } else {	//connected and start a submit task
      MainActivity mainActivity = this.activity;
      // The result of b_2.b() is saved in firstRun before the task starts.
      mainActivity.firstRun = b_2.b();
      mainActivity.paused = true;
      mainActivity.progressDialog = ProgressDialog.show(mainActivity, mainActivity.getResources().getString(R.string.d_submitting_title), mainActivity.getResources().getString(R.string.d_submitting_text));
      mainActivity.submitTask = new SubmitScoreTask(mainActivity);
      mainActivity.submitTask.execute(new Integer[0]);
    }
  }
}
