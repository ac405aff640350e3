package com.mimetec.checkers.board;

import java.util.ArrayList;

/**
 * Piece model. Kinds 1 to 4 and kinds 5 to 8 form two groups, and both PieceView and GameHandler
 * branch on that split.
 */
public abstract class Board {
   public abstract void setKind(int kind);

   public abstract void endTurn();

   public abstract boolean isOwnPiece(int value);

   public abstract boolean isValidMove(int row, int col);

   public abstract boolean isGameOver();

   public abstract boolean canJump(int row, int col);

   public abstract void clearBoard();

   public abstract void placeAt(int row, int col);

   public abstract int getKind();

   public abstract int getWhiteCount();

   public abstract int getBlackCount();

   public abstract boolean isRedTurn();

   public abstract boolean isBlackTurn();

   public abstract boolean canContinueJump();

   public abstract ArrayList getMoves();

   public abstract ArrayList getJumps();
}
