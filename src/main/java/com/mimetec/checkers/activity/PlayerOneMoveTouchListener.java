/*
 * Handles board touches for side 1 only, so taps made while sideCode is 2 are ignored. It follows
 * side 1's selection states 2, 6 and 8 in the activity's turnCode and, without forcing captures,
 * accepts either a plain move or a capture by the selected piece. Board work is wrapped in the
 * capture-check calls, and the guard reads the capture-check phase rather than the jump-check one.
 * A finished move or capture sets turnCode to 3 and sideCode to 2.
 */
package com.mimetec.checkers.activity;

import android.view.MotionEvent;
import android.view.View;

import com.mimetec.checkers.board.Board;

final class PlayerOneMoveTouchListener
  implements View.OnTouchListener {
  private GameActivity activity;

  PlayerOneMoveTouchListener(GameActivity activity2) {
    this.activity = activity2;
  }

  public final boolean onTouch(View view, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // Taps count only while the capture-check phase is not 22.
        if (this.activity.board.getCaptureCheckPhase() != 22) {
          //get the row and column from the event
          int x = (int)event.getX();
          int y = (int)event.getY();
          // Pixels become a cell by integer division, and an edge result of 8 is clamped to 7 just
          // below.
          int column = (x - this.activity.boardLeft) / this.activity.cellWidth;
          int row = (y - this.activity.boardTop) / this.activity.cellHeight;
          
          if (column == 8) {
        	  column = 7;
          }

          if (row == 8) {
        	  row = 7;
          }

          //check for square color and turn
          if (Board.isDarkSquare(row, column) && this.activity.sideCode == 1) {
            if (this.activity.turnCode == 2) {	//new piece
              if (this.activity.board.isPieceOfType(row, column, this.activity.sideCode)) {
                this.activity.board.enterCaptureCheck();
                this.activity.player1.selectPiece(row, column);
                this.activity.board.exitCaptureCheck();
                this.activity.turnCode = 6;
              }
            } else if (this.activity.turnCode == 6) {	//already choose
              // Tapping another own piece keeps state 6 and only changes the selection.
              if (this.activity.board.isPieceOfType(row, column, this.activity.sideCode)) {
                this.activity.board.enterCaptureCheck();
                this.activity.player1.selectPiece(row, column);
                this.activity.board.exitCaptureCheck();
                
              } else if (this.activity.board.canSelectedMoveTo(row, column)) {
                this.activity.board.enterCaptureCheck();
                //move the piece
                this.activity.player1.movePiece(row, column);
                this.activity.rules.recordMove(this.activity.player1.getMoveNotation());
                // A plain move adds to turnCounter, and the capture branches below set it back to
                // 0.
                this.activity.turnCounter++;
                //set new turn
                this.activity.turnCode = 3;
                this.activity.sideCode = 2;
                // Only the plain-move branch refreshes the side indicator, passing the new side,
                // 2.
                this.activity.updateSideIndicator(this.activity.sideCode);
                
              } else if (this.activity.board.canSelectedCaptureTo(row, column)) {
                this.activity.board.enterCaptureCheck();
                this.activity.player1.capturePiece(row, column);
                this.activity.rules.recordMove(this.activity.player1.getMoveNotation());
                this.activity.turnCounter = 0;
                this.activity.turnCode= 3;
                this.activity.sideCode = 2;
              }
            } else if (this.activity.turnCode == 8) {
              // State 8 allows only a continuing capture, joined to the turn before it.
              if (this.activity.board.canSelectedCaptureTo(row, column)) {
                this.activity.board.enterCaptureCheck();
                this.activity.player1.capturePiece(row, column);
                this.activity.rules.recordMove(this.activity.player1.getMoveNotation());
                this.activity.rules.mergeTopTwo();
                this.activity.turnCounter = 0;
                this.activity.turnCode = 3;
                //change turn
                this.activity.sideCode = 2;
              }
            }
          }
        }
        break;
      case MotionEvent.ACTION_MOVE:
      case MotionEvent.ACTION_UP:
    } 
    // Returning true consumes every touch action, including those outside side 1's turn.
    return true;
  }
}
