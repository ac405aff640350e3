/*
 * Runs one checkers match screen. onCreate reads the stored settings and saved score, decodes the
 * board and piece bitmaps, finds the widgets and calls startGame. Only after that does it attach
 * the button listeners and a board touch listener, because the listener class depends on the
 * forced-jump setting and on whether startGame made player two human. startGame drops the previous
 * Board, MoveHistory and players, builds new ones, and sets turnCode and sideCode for the side
 * that opens. The activity's handler is passed into Board, and requestUndo acts on the game only
 * by posting messages to that handler.
 */
package com.mimetec.checkers.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimetec.checkers.R;
import com.mimetec.checkers.board.Board;
import com.mimetec.checkers.board.Player;
import com.mimetec.checkers.board.Codec;
import com.mimetec.checkers.board.MoveHistory;
import com.mimetec.checkers.board.Turn;
import com.mimetec.checkers.player.HumanPlayer;
import com.mimetec.checkers.player.NegamaxAI;
import com.mimetec.checkers.player.RandomAI;
import com.mimetec.checkers.sound.SoundController;

public class GameActivity extends Activity{

	// Turn code values
	public static final int HUMAN_WAITING = 0;
	/**
	 * Player 1 codes are 2 and 6, and player 2 codes are 3 and 7. requestUndo sends player
	 * 2 codes and CAPTURE_SELECTED to message 100, and everything else to 200.
	 */
	public static final int PLAYER1_SELECTED = 2;
	public static final int PLAYER2_SELECTED = 3;
	public static final int PLAYER1_JUMP_SELECTED = 6;
	public static final int PLAYER2_JUMP_SELECTED = 7;
	/**
	 * In two-player games requestUndo routes this code to message 100; against the computer only
	 * the two player one codes allow an undo at all.
	 */
	public static final int CAPTURE_SELECTED = 8;

	/**
	 * Dialog id shown by onKeyDown and matched in onCreateDialog and onPrepareDialog;
	 * onCreateDialog returns null for any other id.
	 */
	private static final int DIALOG_EXIT = 10000;

	private ImageView boardView;
	private LayoutInflater inflater;
	private RelativeLayout boardLayout;
	private ImageView player1Image; // Orange man
	private ImageView player2Image; // Black man
	private ImageView sideImage1;
	private ImageView sideImage2;
	private TextView playerScoreView;
	private TextView aiScoreView;	

	// Current turn state
	// Initialize these so game starts correctly the first time
	int turnCode = HUMAN_WAITING;
	/**
	 * 1 when player one (yellow) is to move and 2 for player two; startGame sets it from the
	 * first-move setting and updateSideIndicator draws it.
	 */
	int sideCode = 0;
	int turnCounter = 0;

	/**
	 * Board geometry in pixels, read from boardView only while boardWidth is still 0, so the first
	 * startGame fixes it and later games reuse it.
	 */
	int boardLeft = 0;
	int boardTop = 0;
	private int boardWidth = 0;
	private int boardHeight = 0;
	/**
	 * One eighth of the board size by integer division: a 480-pixel board gives 60-pixel cells,
	 * and a 500-pixel board gives 62 with 4 pixels left over.
	 */
	int cellWidth = 0;
	int cellHeight = 0;

	/**
	 * Counts the starts made under the RANDOM first-move setting; its parity picks who opens.
	 */
	private int firstMoveCounter = 0;

	// 得分显示
	int playerScore = 0;
	int aiScore = 0;

	Board board;
	Player player1;
	Player player2;

	/**
	 * Move history; requestUndo decides from its size whether an undo is allowed.
	 */
	MoveHistory rules;
	Turn history;

	private Button button1;
	private Button button2;

	private View popupView;
	PopupWindow popupWindow;

	String forcedSetting;
	/**
	 * Read from DIFFICULTY, default 1; startGame maps it to the computer opponent.
	 */
	int difficulty;
	private String firstMove;

	private String scoreSetting;
	/**
	 * 0 when no score is stored, otherwise parsed from the decrypted SCORE string.
	 */
	int savedScore;

	// 用户信息
	SharedPreferences prefs;

	private DialogInterface.OnClickListener negativeListener;
	private DialogInterface.OnClickListener positiveListener;

	// 声音设置
	private String soundSetting;

	/**
	 * 1 pits a human against the computer and 2 against another human; read from PLAYERNUM,
	 * default 1.
	 */
	private int playerNum;

	private Bitmap boardBitmap;
	/**
	 * Loaded once in onCreate and handed to every Board that startGame builds.
	 */
	private Bitmap[] pieceBitmaps;

	// 消息处理
	Handler handler = new GameHandler(this);

	/**
	 * Builds the two exit-dialog listeners once, so every rebuild of DIALOG_EXIT reuses them.
	 */
	public GameActivity() {
		//对话框设置
		negativeListener = new DismissDialogListener(this);
		positiveListener = new ExitDialogListener(this);
	}
	
	/**
	 * Must run after onCreate has found the widgets and filled pieceBitmaps, since it reads both;
	 * it can be called again and keeps the board geometry from the first call.
	 */
	public final void startGame() {

		if( boardWidth == 0 ) {

			// Initialize model parameters
			boardView = (ImageView)findViewById( R.id.boardView );
			boardLeft = boardView.getLeft();
			boardTop = boardView.getTop();
			// Uses the layout-params size, so the view must declare explicit pixel sizes; a
			// match_parent value of -1 would give cells of width 0.
			boardWidth = boardView.getLayoutParams().width;
			boardHeight = boardView.getLayoutParams().height;

			cellWidth = boardWidth / 8;
			cellHeight = boardHeight / 8;
		}

		turnCounter = 0;

		// Create new board and rules model
		if( board != null ) {
			board = null;
		}
		if( rules != null ){
			rules = null;
		}

		if( player1 != null ) {
			player1 = null;
		}
		if( player1 != null ) {
			player1 = null;
		}
		if( player2 != null ) {
			player2 = null;
		}

		// The new Board gets this activity's handler and the shared piece bitmaps, so the messages
		// it sends come back to this activity.
		board = new Board(
				boardLeft, boardTop,
				boardWidth, boardHeight,
				cellWidth, cellHeight,
				boardLayout, inflater,
				handler, pieceBitmaps );

		rules = new MoveHistory();
		
		board.setupBoard();

		// Create game players
		player1 = new HumanPlayer( board );

		// 设置棋子照片
		if( playerNum == 1 ) {
			
			player1Image.setBackgroundResource( R.drawable.yellow_man1 );
			player2Image.setBackgroundResource( R.drawable.black_man1 );

			// There is no default case, so a difficulty outside 1 to 5 leaves player2 null; values
			// 2 to 5 are passed to NegamaxAI as its second argument.
			switch( difficulty ) {

				case 1:
					player2 = new RandomAI( board );
					break;
				case 2:
					player2 = new NegamaxAI( board, 2 );
					break;
				case 3:
					player2 = new NegamaxAI( board, 3 );
					break;
				case 4:
					player2 = new NegamaxAI( board, 4 );
					break;
				case 5:
					player2 = new NegamaxAI( board, 5 );
					break;
			}

		} else if( playerNum == 2 ) {
			
			player2 = new HumanPlayer( board );
			player1Image.setBackgroundResource( R.drawable.yellow_man_black_king1 );
			player2Image.setBackgroundResource( R.drawable.black_man_yellow_king1 );
		}

		// 设置比分
		playerScoreView.setText( "" + playerScore );
		aiScoreView.setText( "" + aiScore );

		// Set initial game state
		turnCode = HUMAN_WAITING;
	
		// 决定谁先操作
		if( firstMove.equals( "YELLOW" ) ) {

			// A firstMove other than YELLOW, BLACK or RANDOM sets neither code, so turnCode stays
			// HUMAN_WAITING and sideCode keeps its previous value.
			sideCode = 1;
			turnCode = PLAYER1_SELECTED;

		} else if( firstMove.equals( "BLACK" ) ) {

			sideCode = 2;
			turnCode = PLAYER2_SELECTED;

		} else if( firstMove.equals( "RANDOM" ) ) {

			// RANDOM alternates rather than drawing a number: the first start gives 1 (odd, yellow
			// opens), the second gives 2 (black opens), the third 3 (yellow again).
			firstMoveCounter++;

			if( firstMoveCounter % 2 == 1 ) {
				sideCode = 1;
				turnCode = PLAYER1_SELECTED;
			} else {
				sideCode = 2;
				turnCode = PLAYER2_SELECTED;
			}
		}
	
		// 设置声音
		if( soundSetting.equals( "on" ) ) {
			// Only the exact string "on" unmutes; the mute flag is static, so every user of
			// SoundController shares it.
			SoundController.setSoundMuted(false);
		} else {
			SoundController.setSoundMuted(true);
		}

		// Comes after the first-move choice so the indicator shows the side that opens.
		updateSideIndicator( sideCode );
		
		// If computer goes first
		if( sideCode == 2 && (!( player2 instanceof HumanPlayer )) ) {
			// The computer opens: a separate thread hands its move to the handler, which plays it on
			// the UI thread.
			new Thread( new ComputerMoveTask( this ) ).start();
		}
	}

	/**
	 * Codes other than 1 and 2 leave both indicator images unchanged.
	 */
	public final void updateSideIndicator( int sideCode ) {

		if( sideCode == 1 ) {

			sideImage1.setBackgroundResource( R.drawable.side_indicator2 );
			sideImage2.setBackgroundResource( R.drawable.side_indicator3 );

		} else if( sideCode == 2) {

			sideImage1.setBackgroundResource( R.drawable.side_indicator1 );
			sideImage2.setBackgroundResource( R.drawable.side_indicator4 );
		} 
	}

	//模态菜单
	public final void showPausePopup() {

		// Each popup method overwrites popupView and popupWindow, so the activity keeps a
		// reference only to the most recent popup.
		popupView = getLayoutInflater().inflate( R.layout.popup_pause, null );

		// The final true makes the window focusable, so it takes touches and keys while it is
		// shown.
		popupWindow = new PopupWindow( popupView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true );

		popupWindow.showAtLocation( (View)findViewById( R.id.mainLayout2 ), Gravity.BOTTOM, 0, 0 );

		Button resumeButton = (Button)popupView.findViewById( R.id.resumeButton );
		resumeButton.setOnClickListener( new PauseResumeListener( this ) );

		Button menuButton = (Button)popupView.findViewById( R.id.pauseQuitButton );
		menuButton.setOnClickListener( new PauseQuitListener( this ) );
	}

	/**
	 * Refuses when the history is empty, or when it holds one entry and the opponent is the
	 * computer; one entry between two humans still proceeds.
	 */
	public final void requestUndo() {

		if( !rules.isEmpty() && !( rules.size() == 1 && (!( player2 instanceof HumanPlayer ) ) ) ) {

			if( player2 instanceof HumanPlayer ) {

				// A board turn state of 20 blocks the undo in both modes.
				if( board.getTurnState() != 20 ) {

					// Capture state is entered and the selection cleared before posting, and a
					// delay of 0 only queues the message, so the handler acts after this method
					// returns.
					board.enterCaptureState();
					board.clearSelection();

					// Player two's turn codes go to message 100, all others to 200
					if( turnCode == PLAYER2_SELECTED || turnCode == PLAYER2_JUMP_SELECTED || turnCode == CAPTURE_SELECTED ) {
						handler.sendEmptyMessageDelayed( 100, 0 );
					} else {
						handler.sendEmptyMessageDelayed( 200, 0 );
					}
				}
			} else {

				if( board.getTurnState() != 20 ) {
					// Against the computer only player one's two selection codes allow an undo,
					// and the message is always 200.
					if( turnCode == PLAYER1_SELECTED || turnCode == PLAYER1_JUMP_SELECTED ) {

						board.enterCaptureState();
						board.clearSelection();

						handler.sendEmptyMessageDelayed( 200, 0 );
					}
				}
			}
		}
	}

	/**
	 * Two-player games use popup_endgame and games against the computer use popup_endgame2; both
	 * layouts must contain rematchButton and quitGameButton.
	 */
	public final void showEndGamePopup() {

		// Use correct popup layout depending on opponents
		if( player2 instanceof HumanPlayer ) {
			popupView = getLayoutInflater().inflate( R.layout.popup_endgame, null );
		} else {
			popupView = getLayoutInflater().inflate( R.layout.popup_endgame2, null );
		}

		popupWindow = new PopupWindow( popupView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true );

		popupWindow.showAtLocation( (View)findViewById( R.id.mainLayout2 ), Gravity.BOTTOM, 0, 0 );

		Button rematchButton = (Button)popupView.findViewById( R.id.rematchButton );

		rematchButton.setOnClickListener( new EndGameRematchListener( this ) );

		Button quitButton = (Button)popupView.findViewById(R.id.quitGameButton);
		quitButton.setOnClickListener( new EndGameExitListener( this ) );
	}

	public final void showConfirmPopup() {

		popupView = getLayoutInflater().inflate( R.layout.popup_confirm, null );
		popupWindow = new PopupWindow( popupView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);
		popupWindow.showAtLocation( (View)findViewById( R.id.mainLayout2 ), Gravity.BOTTOM, 0, 0 );

		Button yesButton = (Button)popupView.findViewById(R.id.confirmYesButton);
		yesButton.setOnClickListener( new ConfirmYesListener( this ) );

		Button noButton = (Button)popupView.findViewById(R.id.confirmNoButton);
		noButton.setOnClickListener( new ConfirmNoListener( this ) );
	}

	public final void showForfeitPopup() {

		popupView = getLayoutInflater().inflate( R.layout.popup_forfeit, null);
		popupWindow = new PopupWindow( popupView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true );
		popupWindow.showAtLocation( (View)findViewById( R.id.mainLayout2 ), Gravity.BOTTOM, 0, 0 );

		Button yesButton = (Button)popupView.findViewById(R.id.forfeitYesButton);
		yesButton.setOnClickListener( new ForfeitYesListener( this ) );

		Button noButton = (Button)popupView.findViewById(R.id.forfeitNoButton);
		noButton.setOnClickListener( new ForfeitNoListener( this ) );
	}

	public final void showNewGamePopup() {

		popupView = getLayoutInflater().inflate( R.layout.popup_newgame, null );
		popupWindow = new PopupWindow( popupView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true );
		popupWindow.showAtLocation( (View)findViewById( R.id.mainLayout2 ), Gravity.BOTTOM, 0, 0 );

		Button yesButton = (Button)popupView.findViewById( R.id.newGameYesButton );
		yesButton.setOnClickListener( new NewGameYesListener( this ) );

		Button noButton = (Button)popupView.findViewById(R.id.newGameNoButton);
		noButton.setOnClickListener( new NewGameNoListener( this ) );
	}

	/**
	 * startGame must run after the widgets and pieceBitmaps are ready and before the touch
	 * listener is chosen, because that choice reads player2.
	 */
	protected void onCreate( Bundle savedInstanceState ) {

		super.onCreate( savedInstanceState );
		setContentView( R.layout.game );

		// Retrieve user preferences
		prefs = getSharedPreferences( "Checkers_settings", MODE_PRIVATE );
		soundSetting = prefs.getString( "SOUND", "on" );
		forcedSetting = prefs.getString( "FORCED", "off" );
		// Defaults apply when a key is absent: sound on, forced jumps off, difficulty 1, yellow
		// first.
		difficulty = prefs.getInt( "DIFFICULTY", 1 );
		firstMove = prefs.getString( "FIRSTMOVE", "YELLOW" );

		// Get the cached high score (if available)
		scoreSetting = prefs.getString( "SCORE", null );
		if( scoreSetting != null )
		{
			// Integer.parseInt throws NumberFormatException if the decrypted text is not a whole
			// number, which ends onCreate.
			savedScore = Integer.parseInt( Codec.decrypt( scoreSetting ) );
		} 
		else 
		{
			savedScore = 0;
		}

		// Get bitmap resources
		boardBitmap = BitmapFactory.decodeResource( getResources(), R.drawable.vertical_board );

		// 设置棋盘的背景图片
		ImageView imageView = (ImageView)findViewById( R.id.frameLayout2 );
		imageView.setImageBitmap( boardBitmap );

		// Volume keys adjust the music stream
		this.setVolumeControlStream( AudioManager.STREAM_MUSIC );

		playerNum=prefs.getInt( "PLAYERNUM", 1 );

		inflater = (LayoutInflater)getBaseContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		boardView = (ImageView) findViewById(R.id.boardView);

		button1 = (Button)findViewById(R.id.undoButton);
		button2 = (Button)findViewById(R.id.menuButton);

		boardLayout = (RelativeLayout)findViewById( R.id.gameRelativeLayout );

		// Get references to GUI widgets
		playerScoreView = (TextView)findViewById( R.id.playerScoreView );
		aiScoreView = (TextView)findViewById( R.id.AIScoreView );

		player1Image = (ImageView)findViewById( R.id.player1Image );
		player2Image = (ImageView)findViewById( R.id.player2Image );

		sideImage1 = (ImageView)findViewById( R.id.sideImage1 );
		sideImage2 = (ImageView)findViewById( R.id.sideImage2 );

		// This index order is fixed and the array goes to Board as is. onDestroy walks all 8
		// entries.
		pieceBitmaps = new Bitmap[8];
		pieceBitmaps[0] = BitmapFactory.decodeResource( getResources(), R.drawable.black_man_yellow_king );
		pieceBitmaps[1] = BitmapFactory.decodeResource( getResources(), R.drawable.black_man2 );
		pieceBitmaps[2] = BitmapFactory.decodeResource( getResources(), R.drawable.yellow_man_black_king );
		pieceBitmaps[3] = BitmapFactory.decodeResource( getResources(), R.drawable.yellow_man );
		pieceBitmaps[4] = BitmapFactory.decodeResource( getResources(), R.drawable.side_indicator1 );
		pieceBitmaps[5] = BitmapFactory.decodeResource( getResources(), R.drawable.side_indicator3 );
		pieceBitmaps[6] = BitmapFactory.decodeResource( getResources(), R.drawable.side_indicator2 );
		pieceBitmaps[7] = BitmapFactory.decodeResource( getResources(), R.drawable.side_indicator4 );

		// Start the first game
		startGame();

		// Set Button OnClickListener
		button2.setOnClickListener( new MenuClickListener( this ) );
		button1.setOnClickListener( new UndoClickListener( this ) );

		// Set move selection touch listener depending on forced jump setting
		if( forcedSetting.equals( "off" ) ) {
			
			if( player2 instanceof HumanPlayer ){
				boardView.setOnTouchListener( new BoardTouchListener( this ) );
			} else {
				boardView.setOnTouchListener( new PlayerOneMoveTouchListener( this ) );	
			}

		} else if( forcedSetting.equals( "on" ) ) {
			
			if( player2 instanceof HumanPlayer ){
				boardView.setOnTouchListener( new CaptureTouchListener( this ) );
			} else {
				boardView.setOnTouchListener( new PlayerOneTouchListener( this ) );	
			} 
		}
		com.doodlemobile.gamecenter.af.a( (Context)this );
	}

	/**
	 * Only DIALOG_EXIT builds a dialog, with the listeners made in the constructor.
	 */
	protected Dialog onCreateDialog( int id ) {

		Dialog dialog = null;

		AlertDialog.Builder alertDialog = null;
		switch( id )
		{
			case DIALOG_EXIT:

				alertDialog = new AlertDialog.Builder( this )
				.setTitle(R.string.dialog_title)
				.setMessage(R.string.areusure)
				.setPositiveButton(R.string.confirm, positiveListener)
				.setNegativeButton(R.string.cancel, negativeListener);

				dialog = alertDialog.create();

				break;
		}

		return dialog;
	}

	/**
	 * Drops the references to views and game objects and recycles the bitmaps, so nothing may call
	 * startGame or draw the board after this.
	 */
	protected void onDestroy() {

		super.onDestroy();

		prefs = null;
		inflater = null;

		boardLayout = null;
		boardView = null;

		button1 = null;
		button2 = null;

		popupView = null;
		popupWindow = null;

		playerScoreView = null;
		aiScoreView = null;

		player1Image = null;
		player2Image = null;

		sideImage1 = null;
		sideImage2 = null;

		history = null;
		board = null;
		player1 = null;
		player2 = null;		
		rules = null;
		
		if( boardBitmap != null ) {
			boardBitmap.recycle();
			boardBitmap = null;
		}
		
		for( int i = 0; i < 8; i++ ) {
			if( !pieceBitmaps[i].isRecycled() ) {
				pieceBitmaps[i].recycle();
				pieceBitmaps[i] = null;
			}
		}
	}

	/**
	 * Back is consumed (returns true) and shows the exit confirmation instead of finishing the
	 * activity; every other key gets the default handling.
	 */
	public boolean onKeyDown( int keyCode, KeyEvent event ) {

		boolean result = true;

		switch( keyCode ) {
			case KeyEvent.KEYCODE_BACK:
			{
				showDialog(DIALOG_EXIT);
				break;
			}
			default:
			{
				result = super.onKeyDown( keyCode, event );
				break;
			}
		}
		return result;
	}

	protected void onPrepareDialog( int id, Dialog dialog ) {

		AlertDialog.Builder alertDialog = null;
		switch( id ) {

			case DIALOG_EXIT:
			{
				// removeDialog discards the cached dialog, so the next showDialog for this id
				// calls onCreateDialog again.
				removeDialog( id );
				alertDialog = new AlertDialog.Builder(this)
				.setTitle(R.string.dialog_title)
				.setMessage(R.string.areusure)
				.setPositiveButton(R.string.confirm, positiveListener)
				.setNegativeButton(R.string.cancel, negativeListener);
				alertDialog.create();

				break;
			}
		}
	}
	
	protected void onStart(){
		super.onStart();
		com.doodlemobile.gamecenter.ag.a( this );
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
