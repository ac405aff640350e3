package com.mimetec.checkers.board;

/**
 * Default callbacks do nothing. canContinue always allows continuing, and createHint returns a
 * Turn built from null.
 */
public class BoardCallbacks
{

    public void onCaptureUpdate(Turn turn)
    {
    }

    public boolean canContinue()
    {
        return true;
    }

    public void onTurnEnd()
    {
    }

    public void onPieceMoved(int from, int to)
    {
    }

    public void onCellUpdated(int row, int col)
    {
    }

    public Turn createHint()
    {
        return new Turn(null);
    }

    public void onCellHighlighted(int row, int col)
    {
    }
}
