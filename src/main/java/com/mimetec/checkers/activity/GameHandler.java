/*
 * Turns integer message codes into changes of the shared GameActivity state: sideCode, turnCode,
 * turnCounter, the rules stack and the current history entry. The codes come from the board's end
 * listeners, from Board.checkGameOver and from the cases here. A finished move sends 50 and 2, or
 * 24, which routes to 2 or 3 by side, so either side 1 gets the turn or a computer second player
 * moves. Undo chains through 100, 200, 400 and 600, popping stack entries and handing them to a
 * player's undo.
 */
package com.mimetec.checkers.activity;

import android.os.Handler;
import android.os.Message;
import com.mimetec.checkers.player.HumanPlayer;

final class GameHandler
extends Handler {
    /**
     * The activity whose fields every case reads and writes; this is the only state the handler
     * holds.
     */
    private GameActivity activity;

    GameHandler(GameActivity gameActivity) {
        this.activity = gameActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        // Codes with no case, such as 1, return here without effect.
        switch (message.what) {
            default: {
                return;
            }
            case 1000: {
                // Sent by checkGameOver when the second side has no movable piece; the popup
                // appears only while sideCode is 2, otherwise the message is dropped.
                if (this.activity.sideCode != 2) return;
                this.activity.showEndGamePopup();
                return;
            }
            case 50: {
                // Each finished forward move sends 50. Once the count reaches 40 (for example 39
                // becomes 40) message 10 is queued, and every later 50 queues it again until 51 or
                // an undo lowers the count.
                this.activity.turnCounter++;
                if (this.activity.turnCounter < 40) return;
                this.activity.handler.sendEmptyMessageDelayed(10, 0);
                return;
            }
            case 2000: {
                System.out.println("PLAYER2_WIN");
                // Sent by checkGameOver when the first side has no movable piece; acts only while
                // sideCode is 1, choosing the confirm popup against a HumanPlayer second player
                // and the forfeit popup otherwise.
                if (this.activity.sideCode != 1) return;
                if (this.activity.player2 instanceof HumanPlayer) {
                    this.activity.showConfirmPopup();
                    return;
                }
                this.activity.showForfeitPopup();
                return;
            }
            case 10: {
                this.activity.showNewGamePopup();
                return;
            }
            case 51: {
                this.activity.turnCounter = 0;
                return;
            }
            case 100: {
                // Pops the newest stack entry into history and gives it to player1's undo, then
                // sets side 1 with turn code 2. The counter drops by one but never below 0, and an
                // empty stack changes nothing.
                if (this.activity.rules.isEmpty()) return;
                this.activity.history = this.activity.rules.pop();
                this.activity.player1.undo(this.activity.history);
                this.activity.sideCode = 1;
                this.activity.turnCode = 2;
                this.activity.updateSideIndicator(this.activity.sideCode);
                if (this.activity.turnCounter <= 0) return;
                this.activity.turnCounter--;
                return;
            }
            case 200: {
                // Same as 100 for player2, leaving side 2 with turn code 3.
                if (this.activity.rules.isEmpty()) return;
                this.activity.history = this.activity.rules.pop();
                this.activity.player2.undo(this.activity.history);
                this.activity.sideCode = 2;
                this.activity.turnCode = 3;
                this.activity.updateSideIndicator(this.activity.sideCode);
                if (this.activity.turnCounter <= 0) return;
                this.activity.turnCounter--;
                return;
            }
            case 300: {
                // With forced captures "on" a piece must be selected. Kinds 1 to 4 give side 2
                // turn code 9, kinds 5 to 8 give side 1 turn code 8, and other kinds leave both
                // codes as they are.
                if (this.activity.forcedSetting.equals("on")) {
                    switch (this.activity.board.getSelectedPiece().getKind()) {
                        default: {
                            break;
                        }
                        case 1: 
                        case 2: 
                        case 3: 
                        case 4: {
                            this.activity.turnCode = 9;
                            this.activity.sideCode = 2;
                            break;
                        }
                        case 5: 
                        case 6: 
                        case 7: 
                        case 8: {
                            this.activity.turnCode = 8;
                            this.activity.sideCode = 1;
                        }
                    }
                    this.activity.board.highlightSelected();
                } else {
                    this.activity.showPausePopup();
                }
                // Both branches end by returning the capture and jump phases to 23.
                this.activity.board.exitCaptureCheck();
                this.activity.board.exitJumpCheck();
                return;
            }
            case 400: {
                // Continues an undo within the current entry: an empty entry returns the board to
                // move state 21, otherwise the entry's owner, compared by reference with player1,
                // undoes again.
                if (this.activity.history.isEmpty()) {
                    this.activity.board.enterMoveState();
                    return;
                }
                if (this.activity.history.getPlayer() == this.activity.player1) {
                    System.out.println("player1 undo");
                    this.activity.player1.undo(this.activity.history);
                    return;
                }
                System.out.println("annother back");
                this.activity.player2.undo(this.activity.history);
                return;
            }
            case 500: {
                // Player2 continues a capture. Its notation is recorded as a new entry, and
                // mergeTopTwo folds it into the entry below when both belong to the same player.
                this.activity.turnCode = 3;
                this.activity.sideCode = 2;
                this.activity.player2.continueMove();
                this.activity.rules.recordMove(this.activity.player2.getMoveNotation());
                this.activity.rules.mergeTopTwo();
                return;
            }
            case 600: {
                System.out.println(this.activity.history.getStepCount());
                // When the current entry is used up, 100 is queued so the next stack entry goes to
                // player1; an entry that still has steps is undone again only if it belongs to
                // player2.
                if (this.activity.history.isEmpty()) {
                    this.activity.handler.sendEmptyMessageDelayed(100, 0);
                    System.out.println("undo empty");
                    return;
                }
                if (this.activity.history.getPlayer() != this.activity.player2) return;
                this.activity.player2.undo(this.activity.history);
                return;
            }
            case 24: {
                // Sent after checkGameOver, whose 1000 or 2000 was queued earlier with the same
                // zero delay and so is handled first; side 1 routes to 2, any other side to 3.
                this.activity.updateSideIndicator(this.activity.sideCode);
                if (this.activity.sideCode == 1) {
                    this.activity.handler.sendEmptyMessageDelayed(2, 0);
                    return;
                }
                this.activity.handler.sendEmptyMessageDelayed(3, 0);
                return;
            }
            case 2: {
                this.activity.turnCode = 2;
                this.activity.sideCode = 1;
                this.activity.updateSideIndicator(this.activity.sideCode);
                // The game-over check here runs only when the second player is not a HumanPlayer.
                if (!(this.activity.player2 instanceof HumanPlayer)) {
                    this.activity.board.checkGameOver();
                }
                this.activity.board.exitCaptureCheck();
                this.activity.board.exitJumpCheck();
                return;
            }
            // Case 3 has no body and leaves the switch; every other case returns, so only code 3
            // reaches the lines below.
            case 3: 
        }
        // Against a HumanPlayer only the jump phase is reset. Otherwise the player moves, and its
        // notation is recorded only when makeMove returns true; when it returns false the capture
        // phase is reset instead.
        if (this.activity.player2 instanceof HumanPlayer) {
            this.activity.board.exitJumpCheck();
            return;
        }
        if (!this.activity.player2.makeMove()) {
            this.activity.board.exitCaptureCheck();
            return;
        }
        this.activity.rules.recordMove(this.activity.player2.getMoveNotation());
    }
}
