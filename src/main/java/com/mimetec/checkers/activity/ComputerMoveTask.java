/*
 * Posts message 3 to the game activity's handler as soon as run is called, so the move is played
 * on the thread that owns the handler and not on this one.
 */
package com.mimetec.checkers.activity;

/**
 * Runs on its own thread when the computer opens a game, and hands its first move to the game's
 * handler (message 3), which plays it on the UI thread.
 */
final class ComputerMoveTask
  implements Runnable {
  private GameActivity activity;

  ComputerMoveTask(GameActivity activity) {
    this.activity = activity;
  }

  public final void run() {
    // A delay of 0 queues the message behind any work already waiting on the handler's looper
    // rather than running it at once.
    this.activity.handler.sendEmptyMessageDelayed(3, 0);
  }
}
