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
    public final void checkGameOver() {
        Turn turn = (Turn)this.entries.get(-1 + this.entries.size());
        Turn turn2 = (Turn)this.entries.get(-2 + this.entries.size());
        boolean bl = turn.getPlayer() == turn2.getPlayer();
        if (!bl) return;
        Turn turn3 = (Turn)this.entries.remove(-1 + this.entries.size());
        Turn turn4 = (Turn)this.entries.remove(-1 + this.entries.size());
        int n = turn3.getStepCount();
        int n2 = 0;
        while (n2 < n) {
            turn4.addStep(turn3.removeFirstStep());
            ++n2;
        }
        this.entries.add(turn4);
    }
}
