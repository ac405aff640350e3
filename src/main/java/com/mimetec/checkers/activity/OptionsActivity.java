/*
 * Holds an edited copy of four settings in fields, shows each on its button, and changes only
 * those fields as buttons are pressed. Each listener calls back into one of the package-private
 * methods, and every change ends with showOptions so the labels always match the fields. Values
 * are read from preferences once in onCreate, so edits made here are not visible to other screens
 * until something writes them back.
 */
package com.mimetec.checkers.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.mimetec.checkers.R;
import com.mimetec.checkers.sound.SoundController;

/**
 * Options screen: sound, forced jumps, difficulty and first move. Save stores them; the back key
 * leaves the stored values as they were.
 */
public class OptionsActivity extends Activity {

	/**
	 * The preferences file opened in onCreate; stays set for the activity's lifetime.
	 */
	SharedPreferences preferences;
	/**
	 * Either "on" or "off", shown on the sound button and read by applySettings.
	 */
	String sound;
	/**
	 * Either "on" or "off" for forced jumps.
	 */
	String forced;
	/**
	 * A level from 1 to 5, one per button in the difficulty dialog.
	 */
	int difficulty;
	/**
	 * "YELLOW", "BLACK" or "RANDOM"; the default "YELLOW" is the player's own first move.
	 */
	String firstMove;

	/**
	 * The dialog last built by showDifficultyDialog; selectDifficulty dismisses it, so it must be
	 * called only after that dialog exists.
	 */
	private Dialog difficultyDialog;

	protected void onCreate( Bundle savedInstanceState ) {

		super.onCreate( savedInstanceState );
		setContentView( R.layout.options );

		// The same settings and defaults that MainActivity and GameActivity read
		preferences = getSharedPreferences( "Checkers_settings", MODE_PRIVATE );
		// A key that was never stored yields these defaults, which match resetOptions.
		sound = preferences.getString( "SOUND", "on" );
		forced = preferences.getString( "FORCED", "off" );
		difficulty = preferences.getInt( "DIFFICULTY", 1 );
		firstMove = preferences.getString( "FIRSTMOVE", "YELLOW" );

		// Each listener is given this activity and calls one of the methods below on a click.
		findViewById( R.id.optionssound ).setOnClickListener( new ToggleSoundListener( this ) );
		findViewById( R.id.optionsforced ).setOnClickListener( new ToggleForcedListener( this ) );
		findViewById( R.id.optionsdifficulty ).setOnClickListener( new OpenDialogListener( this ) );
		findViewById( R.id.blackfirst ).setOnClickListener( new SelectBlackFirstListener( this ) );
		findViewById( R.id.randomfirst ).setOnClickListener( new SelectRandomFirstListener( this ) );
		findViewById( R.id.optionsreset ).setOnClickListener( new ResetOptionsListener( this ) );
		findViewById( R.id.optionssave ).setOnClickListener( new SaveOptionsListener( this ) );

		// Fills the labels once from the loaded values; after this only the methods below refresh
		// them.
		showOptions();
	}

	// Shows the current value of each option
	private void showOptions() {

		((Button)findViewById( R.id.optionssound )).setText( getString( R.string.option_sound, sound ) );
		((Button)findViewById( R.id.optionsforced )).setText( getString( R.string.option_forced, forced ) );
		((Button)findViewById( R.id.optionsdifficulty )).setText( getString( R.string.option_difficulty, difficulty ) );
		((TextView)findViewById( R.id.optionsfirstmove )).setText( getString( R.string.option_first_move, firstMove ) );
	}

	final void toggleSound() {
		// Any stored value other than "on" is treated as off and turns into "on".
		sound = sound.equals( "on" ) ? "off" : "on";
		showOptions();
	}

	final void toggleForced() {
		forced = forced.equals( "on" ) ? "off" : "on";
		showOptions();
	}

	final void showDifficultyDialog() {

		// A fresh dialog is built on every press, and the field is replaced, so selectDifficulty
		// always closes the most recent one.
		difficultyDialog = new Dialog( this );
		difficultyDialog.setContentView( R.layout.difficulty );
		difficultyDialog.findViewById( R.id.difficulty_1 ).setOnClickListener( new SelectOption1Listener( this ) );
		difficultyDialog.findViewById( R.id.difficulty_2 ).setOnClickListener( new SelectOption2Listener( this ) );
		difficultyDialog.findViewById( R.id.difficulty_3 ).setOnClickListener( new SelectOption3Listener( this ) );
		difficultyDialog.findViewById( R.id.difficulty_4 ).setOnClickListener( new SelectOption4Listener( this ) );
		difficultyDialog.findViewById( R.id.difficulty_5 ).setOnClickListener( new SelectOption5Listener( this ) );
		difficultyDialog.show();
	}

	/**
	 * level comes straight from the pressed button, 1 for difficulty_1 through 5 for difficulty_5.
	 */
	final void selectDifficulty( int level ) {
		difficulty = level;
		difficultyDialog.dismiss();
		showOptions();
	}

	// Pressing the button of the value already chosen goes back to the player's own first move
	final void selectFirstMove( String value ) {
		// With firstMove "BLACK", pressing black gives "YELLOW" and pressing random gives
		// "RANDOM".
		firstMove = firstMove.equals( value ) ? "YELLOW" : value;
		showOptions();
	}

	/**
	 * Only the fields and labels change here; the preferences file still holds the old values.
	 */
	final void resetOptions() {
		sound = "on";
		forced = "off";
		difficulty = 1;
		firstMove = "YELLOW";
		showOptions();
	}

	/**
	 * Only the sound option acts on the running app here, through the global muted state of
	 * SoundController.
	 */
	final void applySettings() {
		if( sound.equals( "on" ) ) {
			SoundController.setSoundMuted( false );
		} else {
			SoundController.setSoundMuted( true );
		}
	}
}
