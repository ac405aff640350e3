/*
 * Hosts the main menu. onCreate loads the layout and settings, creates the shared SoundController,
 * resets its volume, and loads the two sound files under ids 1 and 2. It then applies the mute
 * preference and wires four buttons to listener classes that receive this activity. submitScore
 * reads the same SCORE preference that GameActivity reads and returns a status code.
 */
package com.mimetec.checkers.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;

import com.mimetec.checkers.R;

public class MainActivity extends Activity {

	// 声音
	private static com.mimetec.checkers.sound.SoundController soundManager;
	private String soundSetting;

	// 用户信息
	SharedPreferences prefs;

	boolean paused = false;
	ProgressDialog progressDialog;
	SubmitScoreTask submitTask;
	boolean firstRun;

	public MainActivity() {

		progressDialog = null;
		submitTask = null;
		firstRun = true;
	}

	// 把本地分数交给游戏中心，返回对应的状态
	public final int submitScore() {

		// result first holds the decrypted score, 0 when none is stored, and is then overwritten
		// with the status constant that is returned.
		int result;
		String scoreSetting = prefs.getString("SCORE",null);		
		
		if( scoreSetting == null ){
			result = 0;
		} else {
			// Same decoding as GameActivity.onCreate; decrypted text that is not a number throws
			// NumberFormatException.
			result = Integer.parseInt( com.mimetec.checkers.board.Codec.decrypt( scoreSetting ) );
		}

		com.doodlemobile.gamecenter.d.b localScoreInfo = new com.doodlemobile.gamecenter.d.b(
			getBaseContext(), result );
		getBaseContext();

		// Returns f.a when c.b.a returns true for the wrapped score; otherwise returns f.c when
		// c.b.a() returns f.c, else f.b.
		if( com.doodlemobile.gamecenter.c.b.a( localScoreInfo ) ){

			result = com.doodlemobile.gamecenter.d.f.a;

		} else {

			if( com.doodlemobile.gamecenter.d.f.c !=
					com.doodlemobile.gamecenter.c.b.a()){
							
				result = com.doodlemobile.gamecenter.d.f.b;
			} else{
				result = com.doodlemobile.gamecenter.d.f.c;
			}
		}
		
		return result;
	}

	//谷歌分析
	private com.google.android.apps.analytics.b analyticsTracker;
	
	public void onCreate( Bundle savedInstanceState ) {

		super.onCreate( savedInstanceState );
		setContentView( R.layout.menu );

		analyticsTracker = com.google.android.apps.analytics.b.a();

		// Retrieve user preferences
		prefs = getSharedPreferences( "Checkers_settings", MODE_PRIVATE );
		soundSetting = prefs.getString( "SOUND", "on" );

		// Volume keys adjust the music stream
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// 声音设置
		soundManager = new com.mimetec.checkers.sound.SoundController( this );
		com.mimetec.checkers.sound.SoundController.resetSoundVolume();

		// 装载资源
		com.mimetec.checkers.sound.SoundController.loadSounds( 
			new int[]{ 1, 2 },
			new String[]{ "chess.ogg", "button.ogg" } );

		// Set sound preference
		if( soundSetting.equals( "on" ) ){
			// Only the exact value "on" unmutes; any other stored value mutes.
			com.mimetec.checkers.sound.SoundController.setSoundMuted( false );
		} else {
			com.mimetec.checkers.sound.SoundController.setSoundMuted( true );
		}

		// Set OnClickListeners for each button		
		View onePlayerButton = findViewById( R.id.onePlayerButton );			
		onePlayerButton.setOnClickListener( new OnePlayerClickListener( this ) );

		View twoPlayerButton = findViewById( R.id.twoPlayerButton );
		twoPlayerButton.setOnClickListener( new TwoPlayerClickListener( this ) );
		
		View menuButton = findViewById( R.id.settingsButton );
		menuButton.setOnClickListener( new OptionsClickListener( this ) );

		View aboutButton = findViewById( R.id.aboutButton );
		// The about button is wired to the score-submitting listener.
		aboutButton.setOnClickListener( new SubmitScoreClickListener( this ) );	
		
		analyticsTracker.a("UA-XXXXXXXX-X", this);
		analyticsTracker.a("/Checkers");

		com.doodlemobile.gamecenter.af.a( (Context)this );
	}

	public void onDestroy(){

		super.onDestroy();
		analyticsTracker.d();
	}

	@Override
	public void onStart() {
	    super.onStart();
	    com.a.a.d.a( this, "YOUR_API_KEY" );
	    com.doodlemobile.gamecenter.ag.a( this );
	  }

	@Override
	public void onStop() {
	    super.onStop();
	    com.a.a.d.a( this );
	  }
}
