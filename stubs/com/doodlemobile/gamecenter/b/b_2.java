// Stand-in for the game center's first-run check (com.doodlemobile.gamecenter.b.b_2): true until a score
// was held before the latest submission, so the first submission opens the profile screen, later ones
// the leaderboard.
package com.doodlemobile.gamecenter.b;

public final class b_2 {
	public static boolean b() {
		return com.doodlemobile.gamecenter.c.b.previous < 0;
	}
}
