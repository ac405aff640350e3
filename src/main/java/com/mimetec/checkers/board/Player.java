/*
 * Base for both sides of a game. HumanPlayer overrides the move and undo callbacks.
 */
package com.mimetec.checkers.board;

/**
 * Default callbacks do nothing. makeMove always reports a move, and getMoveNotation returns a Turn
 * built from null.
 */
public class Player
{

    public void undo(Turn turn)
    {
    }

    public boolean makeMove()
    {
        // A player that does not override this reports that a move was made.
        return true;
    }

    public void continueMove()
    {
    }

    public void movePiece(int row, int col)
    {
    }

    public void capturePiece(int row, int col)
    {
    }

    public Turn getMoveNotation()
    {
        // A fresh Turn owned by no player is built on every call.
        return new Turn(null);
    }

    public void selectPiece(int row, int col)
    {
    }
}
