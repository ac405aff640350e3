/*
 * Base for one undoable action on the board, holding the board and a square given by row and col.
 */
package com.mimetec.checkers.board;

/**
 * One step of a turn on the board. playMove and undoMove are the human's play and undo; the
 * computer players call execute and undo, which run playOther and undoOther.
 */
public abstract class Step {
	/**
	 * Set by subclasses; the final methods below never read them.
	 */
	protected Board board;
	protected int row;
	protected int col;

	public abstract void playMove();

	public abstract void undoMove();

	public abstract void playOther();

	public abstract void undoOther();

	/**
	 * Final, so the computer's entry points cannot be redirected away from playOther and
	 * undoOther.
	 */
	public final void execute() {
		playOther();
	}

	public final void undo() {
		undoOther();
	}
}
