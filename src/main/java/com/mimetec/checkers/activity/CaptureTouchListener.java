/*
 * Handles board touches with compulsory capturing: before acting on each tap, it asks the board
 * for the current side's jumps. When there are none, the side can select, reselect and make a
 * plain move. When there are any, the plain-move test is dropped, so only a capture completes the
 * turn, and the continuing states 8 and 9 are honoured only in that case. Selection state is kept
 * in the activity's turnCode (2, 6 and 8 for side 1 through player1; 3, 7 and 9 for side 2 through
 * player2) and in sideCode, which each finished move or capture hands to the other side.
 */
package com.mimetec.checkers.activity;

import android.view.MotionEvent;
import android.view.View;

import com.mimetec.checkers.board.Board;

final class CaptureTouchListener
  implements View.OnTouchListener {
  /**
   * Game activity whose board, players, rules, counters and layout values every tap reads and
   * updates.
   */
  private GameActivity activity;

  CaptureTouchListener(GameActivity activity) {
    this.activity = activity;
  }

  public final boolean onTouch(View view, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // Taps are processed only while the jump-check phase is not 22; otherwise they are
        // consumed without effect.
        if (this.activity.board.getJumpCheckPhase() != 22) {
          int x = (int)event.getX();
          int y = (int)event.getY();
          int column = (x - this.activity.boardLeft) / this.activity.cellWidth;
          // Example: boardTop 100 and cellHeight 40 put y = 370 in row 270 / 40 = 6.
          int row = (y - this.activity.boardTop) / this.activity.cellHeight;

          // Edge touches that divide out to 8 are clamped to 7 so they land on the last column or
          // row.
          if (column == 8) {
        	  column = 7;
          }

          if (row == 8) {
        	  row = 7;
          }
          // Light squares never hold pieces in play here, so taps on them leave the selection as
          // it was.
          if (Board.isDarkSquare(row, column)) {
            //first player's turn
            if (this.activity.sideCode == 1) {
              // The jump list is rebuilt on every tap, and only whether it is empty is used, to
              // choose between the plain-move branch and the compulsory-capture branch.
              if (this.activity.board.collectJumps(this.activity.sideCode).isEmpty()) { //there is no piece to capture
                if (this.activity.turnCode == 2) {  //no piece selected yet
                  if (this.activity.board.isPieceOfType(row, column, this.activity.sideCode)) {
                    this.activity.board.enterJumpCheck();
                    this.activity.player1.selectPiece(row, column);
                    this.activity.board.exitJumpCheck();
                    this.activity.turnCode = 6;
                  }
                }
                else if (this.activity.turnCode == 6) {    //a piece is already selected
                  if (this.activity.board.isPieceOfType(row, column, this.activity.sideCode)) {
                    this.activity.board.enterJumpCheck();
                    this.activity.player1.selectPiece(row, column);
                    this.activity.board.exitJumpCheck();
                  }
                  else if (this.activity.board.canSelectedMoveTo(row, column)) {
                    // With no jumps available, a tap on a reachable empty square makes a plain
                    // move; this branch has no capture test.
                    this.activity.board.enterJumpCheck();
                    this.activity.player1.movePiece(row, column);
                    this.activity.rules.recordMove(this.activity.player1.getMoveNotation());
                    // A plain move adds to turnCounter, and at 40 or more message 10 goes to the
                    // activity's handler at once.
                    this.activity.turnCounter++;
                    if(this.activity.turnCounter >= 40) {
                      this.activity.handler.sendEmptyMessageDelayed(10, 0);
                    }
                    // Side 2 now holds the turn in its no-selection state, 3.
                    this.activity.turnCode = 3;
                    this.activity.sideCode = 2;
                  }
                }
              }
              else {  //a capture is available
                // State 8 is matched only in this branch, so if side 1 has no jumps left, a tap in
                // state 8 matches no case and is ignored.
                if (this.activity.turnCode == 2) {  //no piece selected yet
                  if (this.activity.board.isPieceOfType(row, column, this.activity.sideCode)) {
                    this.activity.board.enterJumpCheck();
                    this.activity.player1.selectPiece(row, column);
                    this.activity.board.exitJumpCheck();
                    this.activity.turnCode = 6;
                  }
                }
                else if (this.activity.turnCode == 6) {    //already choose piece
                  // Reselecting stays allowed while a capture is pending, so the player can switch
                  // to another own piece before capturing.
                  if (this.activity.board.isPieceOfType(row, column, this.activity.sideCode)) {
                    this.activity.board.enterJumpCheck();
                    this.activity.player1.selectPiece(row, column);
                    this.activity.board.exitJumpCheck();
                  }
                  else if (this.activity.board.canSelectedCaptureTo(row, column)) {
                    // Only a capture ends the turn here; taps on plain-step targets do nothing
                    // because canSelectedMoveTo is never asked.
                    this.activity.board.enterJumpCheck();
                    this.activity.player1.capturePiece(row, column);
                    this.activity.rules.recordMove(this.activity.player1.getMoveNotation());
                    // A capture sets the plain-move count back to 0 and skips the 40 check.
                    this.activity.turnCounter = 0;
                    this.activity.turnCode = 3;
                    this.activity.sideCode = 2;
                  }
                }
                else if (this.activity.turnCode == 8) {
                  // State 8 allows only a continuing capture by the selected piece, joined to the
                  // turn before it.
                  if (this.activity.board.canSelectedCaptureTo(row, column)) {
                    this.activity.board.enterJumpCheck();
                    this.activity.player1.capturePiece(row, column);
                    this.activity.rules.recordMove(this.activity.player1.getMoveNotation());
                    // Recording comes first so the merge covers this capture and the entry before
                    // it.
                    this.activity.rules.mergeTopTwo();
                    this.activity.turnCounter = 0;
                    this.activity.turnCode = 3;
                    this.activity.sideCode = 2;
                  }
                }
              }
            } else if(this.activity.sideCode == 2) {
              // Side 2 repeats the same split between no jumps and pending jumps, using codes 3, 7
              // and 9 and player2.
              if (this.activity.board.collectJumps(this.activity.sideCode).isEmpty()) {
                if (this.activity.turnCode == 3) {
                  if (this.activity.board.isPieceOfType(row, column, this.activity.sideCode)) {
                    this.activity.board.enterJumpCheck();
                    this.activity.player2.selectPiece(row, column);
                    this.activity.board.exitJumpCheck();
                    this.activity.turnCode = 7;
                  }
                } else if (this.activity.turnCode == 7) {
                  if (this.activity.board.isPieceOfType(row, column, this.activity.sideCode)) {
                    this.activity.board.enterJumpCheck();
                    this.activity.player2.selectPiece(row, column);
                    this.activity.board.exitJumpCheck();
                  } else if (this.activity.board.canSelectedMoveTo(row, column)) {
                    // A plain move for side 2 is allowed only because collectJumps found nothing
                    // for it.
                    this.activity.board.enterJumpCheck();
                    this.activity.player2.movePiece(row, column);
                    this.activity.rules.recordMove(this.activity.player2.getMoveNotation());
                    this.activity.turnCounter++;
                    if(this.activity.turnCounter >= 40) {
                      this.activity.handler.sendEmptyMessageDelayed(10, 0);
                    }
                    // The turn returns to side 1 in state 2.
                    this.activity.turnCode = 2;
                    this.activity.sideCode = 1;
                  }
                }
              } else {
                if (this.activity.turnCode == 3) {
                  if (this.activity.board.isPieceOfType(row, column, this.activity.sideCode)) {
                    this.activity.board.enterJumpCheck();
                    this.activity.player2.selectPiece(row, column);
                    this.activity.board.exitJumpCheck();
                    this.activity.turnCode = 7;
                  }
                } else if (this.activity.turnCode == 7) {
                  if (this.activity.board.isPieceOfType(row, column, this.activity.sideCode)) {
                    this.activity.board.enterJumpCheck();
                    this.activity.player2.selectPiece(row, column);
                    this.activity.board.exitJumpCheck();
                  } else if (this.activity.board.canSelectedCaptureTo(row, column)) {
                    // While jumps exist, a tap on a capture target is the only way side 2 finishes
                    // its turn.
                    this.activity.board.enterJumpCheck();
                    this.activity.player2.capturePiece(row, column);
                    this.activity.rules.recordMove(this.activity.player2.getMoveNotation());
                    this.activity.turnCounter = 0;
                    this.activity.turnCode = 2;
                    this.activity.sideCode = 1;
                  }
                } else if (this.activity.turnCode == 9) {
                  // State 9 allows only a continuing capture, joined to the turn before it.
                  if (this.activity.board.canSelectedCaptureTo(row, column)) {
                    this.activity.board.enterJumpCheck();
                    this.activity.player2.capturePiece(row, column);
                    this.activity.rules.recordMove(this.activity.player2.getMoveNotation());
                    // The merge follows recordMove so the new capture joins the entry already on
                    // top.
                    this.activity.rules.mergeTopTwo();
                    this.activity.turnCounter = 0;
                    this.activity.turnCode = 2;
                    this.activity.sideCode = 1;
                  }
                }
              }
            }
          }
        }
    	break;
      case MotionEvent.ACTION_MOVE:
      case MotionEvent.ACTION_UP:
  } 
    // Every action is reported as handled, including ACTION_MOVE and ACTION_UP, which do nothing.
    return true;
  }
}
