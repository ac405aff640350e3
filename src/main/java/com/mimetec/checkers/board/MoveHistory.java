package com.mimetec.checkers.board;

import java.util.ArrayList;

/**
 * A stack of turns. pop throws on an empty stack, so callers check isEmpty first.
 */
public final class MoveHistory {
    private ArrayList entries = new ArrayList();

    public final Turn pop() {
        return (Turn)this.entries.remove(-1 + this.entries.size());
    }

    public final void recordMove(Turn turn) {
        this.entries.add(turn);
    }

    public final boolean isEmpty() {
        return this.entries.isEmpty();
    }

    public final int size() {
        return this.entries.size();
    }

    /**
     * Requires at least two entries. When the top two turns share a player, the top's steps are
     * appended in order to the turn below; for example, [a,b] and [c] become [a,b,c]. It checks
     * no game over: a continued capture just joins the turn it continues.
     */
    public final void mergeTopTwo() {
        Turn top = (Turn)this.entries.get(-1 + this.entries.size());
        Turn below = (Turn)this.entries.get(-2 + this.entries.size());
        if (top.getPlayer() != below.getPlayer()) return;
        Turn last = (Turn)this.entries.remove(-1 + this.entries.size());
        Turn previous = (Turn)this.entries.remove(-1 + this.entries.size());
        int count = last.getStepCount();
        int i = 0;
        while (i < count) {
            previous.addStep(last.removeFirstStep());
            ++i;
        }
        this.entries.add(previous);
    }
}
