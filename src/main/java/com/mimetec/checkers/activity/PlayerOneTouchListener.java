package com.mimetec.checkers.activity;

import android.view.MotionEvent;
import android.view.View;

import com.mimetec.checkers.board.Board;

/**
 * Handles player one's touches with compulsory captures: if any capture exists, only capture
 * targets are accepted.
 */
final class PlayerOneTouchListener
  implements View.OnTouchListener {
  private GameActivity activity;

  PlayerOneTouchListener(GameActivity activity2) {
    this.activity = activity2;
  }

  /**
   * Only ACTION_DOWN acts. Returning true for every event keeps later events coming to this
   * listener.
   */
  public final boolean onTouch(View view, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // While the capture-check phase is 22, all touches are ignored.
        if (this.activity.board.getCaptureCheckPhase() != 22) {
          //get the row and column from the touchevent value
          int x = (int)event.getX();
          int y = (int)event.getY();
          // The cell index is the offset from the board origin divided by cell size. For example,
          // with boardLeft 10 and cellWidth 40, x = 150 gives column 3.
          int column = (x - this.activity.boardLeft) / this.activity.cellWidth;
          int row = (y - this.activity.boardTop) / this.activity.cellHeight;
          
          // A touch exactly on the right edge divides to 8; fold it into the last column.
          if (column == 8) {
        	  column = 7;
          }

          if (row == 8) {
        	  row = 7;
          }

          //check the square color and side turn
          if (Board.isDarkSquare(row, column) && this.activity.sideCode == 1) {
            //check that if there is any capture or not
            if (this.activity.board.collectJumps(this.activity.sideCode).isEmpty()) { //there is no piece to capture
              // turnCode 2 means nothing is selected. Selecting one of this side's pieces moves to
              // 6.
              if (this.activity.turnCode == 2) {  //no piece selected yet
                if (this.activity.board.isPieceOfType(row, column, this.activity.sideCode)) {
                  this.activity.board.enterCaptureCheck();
                  //select the row and column
                  this.activity.player1.selectPiece(row, column);
                  this.activity.board.exitCaptureCheck();
                  //change state to selected piece
                  this.activity.turnCode = 6;
                }
              } else if (this.activity.turnCode == 6) {    //a piece is already selected
                // Touching another of this side's pieces switches the selection without leaving
                // state 6.
                if (this.activity.board.isPieceOfType(row, column, this.activity.sideCode)) {
                  //change the selected piece into new piece
                  this.activity.board.enterCaptureCheck();
                  this.activity.player1.selectPiece(row, column);
                  this.activity.board.exitCaptureCheck();
                //making a new move
                } else if (this.activity.board.canSelectedMoveTo(row, column)) {
                  // A plain move adds to turnCounter and hands the turn to side 2 with turnCode 3.
                  this.activity.board.enterCaptureCheck();
                  this.activity.player1.movePiece(row, column);
                  this.activity.turnCounter++;
                  //record
                  this.activity.rules.recordMove(this.activity.player1.getMoveNotation());
                  this.activity.turnCode = 3;
                  this.activity.sideCode = 2;
                }
              }
            } else {  //a capture is available
              // With a capture available, only selection and capture targets are accepted; plain
              // moves are ignored.
              if (this.activity.turnCode == 2) {  //no piece selected yet
                if (this.activity.board.isPieceOfType(row, column, this.activity.sideCode)) {
                  this.activity.board.enterCaptureCheck();
                  this.activity.player1.selectPiece(row, column);
                  this.activity.board.exitCaptureCheck();
                  this.activity.turnCode = 6;
                }
              } else if (this.activity.turnCode == 6) {  //already choose piece
                if (this.activity.board.isPieceOfType(row, column, this.activity.sideCode)) {
                  //change the selected piece into new piece
                  this.activity.board.enterCaptureCheck();
                  this.activity.player1.selectPiece(row, column);
                  this.activity.board.exitCaptureCheck();
                } else if (this.activity.board.canSelectedCaptureTo(row, column)) {
                  this.activity.board.enterCaptureCheck();
                  //capture the piece
                  this.activity.player1.capturePiece(row, column);
                  this.activity.rules.recordMove(this.activity.player1.getMoveNotation());
                  //reset the move draw rule
                  this.activity.turnCounter = 0;
                  this.activity.turnCode= 3;
                  this.activity.sideCode = 2;
                }
              } else if (this.activity.turnCode == 8) {
                // State 8 accepts only a further capture by the selected piece, with no
                // reselection. It joins the capture before it in the same turn.
                if (this.activity.board.canSelectedCaptureTo(row, column)) {
                  //capture and then change to opponent
                  this.activity.board.enterCaptureCheck();
                  this.activity.player1.capturePiece(row, column);
                  this.activity.rules.recordMove(this.activity.player1.getMoveNotation());
                  this.activity.rules.mergeTopTwo();
                  this.activity.turnCounter = 0;
                  this.activity.turnCode = 3;
                  this.activity.sideCode = 2;
                }
              }
            }
          }
        }
    	break;
      case MotionEvent.ACTION_MOVE:
      case MotionEvent.ACTION_UP:
  } 

    return true;
  }
}
