// Stand-in for the game center's online score service (com.doodlemobile.gamecenter.c.b). Nothing goes
// online: a submitted score is kept here as this device's best, and every submission succeeds.
package com.doodlemobile.gamecenter.c;

import com.doodlemobile.gamecenter.d.f;

public final class b {
	/** The best score submitted, or -1 while none has been. */
	public static int best = -1;
	/** The best score before the last submission. */
	public static int previous = -1;
	private static int status = f.b;

	public static boolean a(com.doodlemobile.gamecenter.d.b score) {
		previous = best;
		best = Math.max(best, score.score);
		status = f.a;
		return true;
	}

	public static int a() {
		return status;
	}
}
