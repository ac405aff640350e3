// Stand-in for the game center's screens (com.doodlemobile.gamecenter.GameCenterActivity): a plain screen
// naming the screen asked for ("classname") and the best score the stand-in holds.
package com.doodlemobile.gamecenter;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class GameCenterActivity extends Activity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText(getIntent().getStringExtra("classname") + "\nBest score: " + com.doodlemobile.gamecenter.c.b.best);
		setContentView(text);
	}
}
