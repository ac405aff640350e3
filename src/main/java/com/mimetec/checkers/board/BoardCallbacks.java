package com.mimetec.checkers.board;

/**
 * Default callbacks do nothing. canContinue always allows continuing, and getMoveNotation returns a
 * Turn built from null.
 */
public class BoardCallbacks
{

    public void undo(Turn turn)
    {
    }

    public boolean canContinue()
    {
        return true;
    }

    public void onTurnEnd()
    {
    }

    public void movePiece(int from, int to)
    {
    }

    public void capturePiece(int row, int col)
    {
    }

    public Turn getMoveNotation()
    {
        return new Turn(null);
    }

    public void selectPiece(int row, int col)
    {
    }
}
