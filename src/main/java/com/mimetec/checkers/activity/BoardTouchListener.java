/*
 * Turns a finger-down touch on the board into a checkers action for whichever side holds the turn,
 * writing the game activity's shared fields directly. It maps the touch to a cell, ignores light
 * squares, then advances a per-side selection state kept in turnCode: side 1 uses 2, 6 and 8
 * through player1, and side 2 uses 3, 7 and 9 through player2. A finished move or capture is
 * recorded with the activity's rules object and hands the turn over by setting the other side's
 * starting code and sideCode. Plain moves and captures are both accepted whenever the selected
 * piece can make them.
 */
package com.mimetec.checkers.activity;

import android.view.MotionEvent;
import android.view.View;

import com.mimetec.checkers.board.Board;

final class BoardTouchListener
  implements View.OnTouchListener {
  /**
   * Shared game activity whose board, players, rules, turn fields and layout metrics this listener
   * reads and writes on each touch.
   */
  private GameActivity activity;

  BoardTouchListener(GameActivity activity) {
    this.activity = activity;
  }

  public final boolean onTouch(View view, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // Touches are acted on only while the board's jump-check phase differs from 22; otherwise
        // the event is still consumed but changes nothing.
        if (this.activity.board.getJumpCheckPhase() != 22) {
          //get the column and row from event
          int x = (int)event.getX();
          int y = (int)event.getY();
          // Integer division maps pixels to a cell: with boardLeft 20 and cellWidth 50, x = 415
          // gives 395 / 50 = 7.
          int column = (x - this.activity.boardLeft) / this.activity.cellWidth;
          int row = (y - this.activity.boardTop) / this.activity.cellHeight;

          // A touch on the far edge can divide out to 8, for example x = 420 giving 400 / 50 = 8,
          // so it is pulled back to the last index, 7; rows get the same clamp below.
          if (column == 8) {
        	  column = 7;
          }

          if (row == 8) {
        	  row = 7;
          }
          
          //check for the colored square
          if (Board.isDarkSquare(row, column)) {
            //first player's turn
            if(this.activity.sideCode == 1) {
              // State 2 means side 1 has nothing selected; tapping one of its own pieces selects
              // it and moves the state to 6.
              if (this.activity.turnCode == 2) {
                if (this.activity.board.isPieceOfType(row, column, this.activity.sideCode)) {
                  //choose the piece
                  this.activity.board.enterJumpCheck();
                  this.activity.player1.selectPiece(row, column);
                  this.activity.turnCode = 6;
                  this.activity.board.exitJumpCheck();
                }
              } else if (this.activity.turnCode == 6) {
                //if choose again
            	if (this.activity.board.isPieceOfType(row, column, this.activity.sideCode)) {
                  //select the new piece instead
                  this.activity.board.enterJumpCheck();
                  // Tapping another own piece in state 6 reselects it without changing state, and
                  // this test runs before the move and capture tests.
                  this.activity.player1.selectPiece(row, column);
                  this.activity.board.exitJumpCheck();
                } else if (this.activity.board.canSelectedMoveTo(row, column)) {
                  //move the piece
                  this.activity.board.enterJumpCheck();
                  // The notation is read after movePiece, so the recorded entry describes the step
                  // just made.
                  this.activity.player1.movePiece(row, column);
                  this.activity.rules.recordMove(this.activity.player1.getMoveNotation());
                  // turnCounter counts plain moves in a row, and each capture branch sets it back
                  // to 0; at 40 or more, a message with what = 10 is posted to the activity's
                  // handler with no delay.
                  this.activity.turnCounter++;
                  if(this.activity.turnCounter >= 40) {
                    this.activity.handler.sendEmptyMessageDelayed(10, 0);
                  }
                  //change to opponent turn
                  this.activity.turnCode = 3;
                  // The turn passes to side 2 in its no-selection state, 3, so the next tap goes
                  // to the player2 branch.
                  this.activity.sideCode = 2;
                  
                } else if (this.activity.board.canSelectedCaptureTo(row, column)) {
                  //capture
                  this.activity.board.enterJumpCheck();
                  // A capture is tried only when the tapped square is not a plain-move target,
                  // because the move test comes first.
                  this.activity.player1.capturePiece(row, column);
                  this.activity.rules.recordMove(this.activity.player1.getMoveNotation());
                  this.activity.turnCounter = 0;
                  this.activity.turnCode = 3;
                  this.activity.sideCode = 2;
                }
              } else if (this.activity.turnCode == 8) {
                // State 8 allows only a continuing capture by the selected piece, which joins the
                // capture before it in the same turn.
                if (this.activity.board.canSelectedCaptureTo(row, column)) {
                  this.activity.board.enterJumpCheck();
                  this.activity.player1.capturePiece(row, column);
                  this.activity.rules.recordMove(this.activity.player1.getMoveNotation());
                  // The new capture is recorded before mergeTopTwo runs, so it is one of the two
                  // top entries being merged.
                  this.activity.rules.mergeTopTwo();
                  this.activity.turnCounter = 0;
                  this.activity.turnCode = 3;
                  this.activity.sideCode = 2;
                }
              }
            //second player's turn
            } else if(this.activity.sideCode == 2) {
              // Side 2 mirrors side 1 with its own codes, 3 for nothing selected and 7 for a
              // selected piece, and with player2 doing the moves.
              if (this.activity.turnCode == 3) {
                if (this.activity.board.isPieceOfType(row, column, this.activity.sideCode)) {
                  //choose piece
                  this.activity.board.enterJumpCheck();
                  this.activity.player2.selectPiece(row, column);
                  this.activity.board.exitJumpCheck();
                  this.activity.turnCode = 7;
                }
              } else if (this.activity.turnCode == 7) {
                if (this.activity.board.isPieceOfType(row, column, this.activity.sideCode)) {
                  //cancel old choice and choose new
                  this.activity.board.enterJumpCheck();
                  this.activity.player2.selectPiece(row, column);
                  this.activity.board.exitJumpCheck();
                } else if (this.activity.board.canSelectedMoveTo(row, column)) {
                  //move the piece
                  this.activity.board.enterJumpCheck();
                  this.activity.player2.movePiece(row, column);
                  this.activity.rules.recordMove(this.activity.player2.getMoveNotation());
                  this.activity.turnCounter++;
                  if(this.activity.turnCounter >= 40) {
                    this.activity.handler.sendEmptyMessageDelayed(10, 0);
                  }
                  //change to opponent turn
                  this.activity.turnCode = 2;
                  // The turn returns to side 1 in its no-selection state, 2.
                  this.activity.sideCode = 1;
                } else if (this.activity.board.canSelectedCaptureTo(row, column)) {
                  //capture
                  this.activity.board.enterJumpCheck();
                  this.activity.player2.capturePiece(row, column);
                  this.activity.rules.recordMove(this.activity.player2.getMoveNotation());
                  this.activity.turnCounter = 0;
                  this.activity.turnCode = 2;
                  this.activity.sideCode = 1;
                }
              } else if (this.activity.turnCode == 9) {
                // State 9 is side 2's counterpart of 8: only a continuing capture, joined to the
                // turn before it.
                if (this.activity.board.canSelectedCaptureTo(row, column)) {
                  this.activity.board.enterJumpCheck();
                  this.activity.player2.capturePiece(row, column);
                  this.activity.rules.recordMove(this.activity.player2.getMoveNotation());
                  this.activity.rules.mergeTopTwo();
                  this.activity.turnCounter = 0;
                  this.activity.turnCode = 2;
                  //change to first player
                  this.activity.sideCode = 1;
                }
              }
            }
          }
        }
    	break;
      case MotionEvent.ACTION_MOVE:
      case MotionEvent.ACTION_UP:
  } 
    // Returning true for every action marks the gesture as consumed, so this view keeps receiving
    // the later events of each touch.
    return true;
  }
}
