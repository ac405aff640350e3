/*
 * A fixed target cell, row and col, paired with a Piece; Board.collectMoves and collectJumps cast
 * each entry of a piece's getMoves and getJumps lists to this type.
 */
package com.mimetec.checkers.board;

public final class Move {
    private int row;
    private int col;
    private Piece piece;

    public Move(int row, int col, Piece piece) {
        this.row = row;
        this.col = col;
        this.piece = piece;
    }

    public final int getRow() {
        return this.row;
    }

    public final int getCol() {
        return this.col;
    }

    public final Piece getPiece() {
        return this.piece;
    }
}
