/*
 * Declares what the rest of the code asks of one checker: its kind, its square, whether it is in
 * play, and which steps and jumps it has. Cells, players and the animation listeners move it
 * through placeAt and remove it from play with deactivate.
 */
package com.mimetec.checkers.board;

import java.util.ArrayList;

/**
 * Piece model. Kinds 1 to 4 and kinds 5 to 8 form two groups, and both PieceView and GameHandler
 * branch on that split.
 */
public abstract class Piece {
   public abstract void setKind(int kind);

   public abstract void activate();

   public abstract boolean isCrowningRow(int value);

   public abstract boolean isValidMove(int row, int col);

   public abstract boolean isActive();

   public abstract boolean canJump(int row, int col);

   public abstract void deactivate();

   public abstract void placeAt(int row, int col);

   public abstract int getKind();

   public abstract int getRow();

   public abstract int getCol();

   public abstract boolean hasStep();

   public abstract boolean hasJump();

   public abstract boolean canContinueJump();

   /**
    * Raw lists: callers must cast each element themselves.
    */
   public abstract ArrayList getMoves();

   public abstract ArrayList getJumps();
}
