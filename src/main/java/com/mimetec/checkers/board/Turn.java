/*
 * One player's undo entry: an ordered list of steps tied to that player. MoveHistory.mergeTopTwo
 * moves steps across with removeFirstStep, which keeps their order, and GameHandler reads isEmpty
 * and getPlayer to decide who undoes next.
 */
package com.mimetec.checkers.board;

import java.util.ArrayList;

public final class Turn {
    private Player player;
    private ArrayList steps = new ArrayList();

    public Turn(Player player) {
        this.player = player;
    }

    public final Player getPlayer() {
        return this.player;
    }

    public final void addStep(Step step) {
        this.steps.add(step);
    }

    /**
     * Both remove methods throw IndexOutOfBoundsException on an empty turn, so callers need
     * isEmpty or getStepCount first.
     */
    public final Step removeLastStep() {
        return (Step)this.steps.remove(-1 + this.steps.size());
    }

    public final boolean isEmpty() {
        return this.steps.isEmpty();
    }

    public final int getStepCount() {
        return this.steps.size();
    }

    public final Step removeFirstStep() {
        return (Step)this.steps.remove(0);
    }
}
