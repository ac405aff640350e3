package com.mimetec.checkers.activity;

final class UpdateRunnable
  implements Runnable {
  private ResultHost host;

  UpdateRunnable(ResultHost h) {
    this.host = h;
  }

  /**
   * The accessor runs before refresh, so refresh sees its effect; keep this order.
   */
  public final void run() {
    ResultHost.access$000(this.host);
    this.host.refresh();
  }
}
