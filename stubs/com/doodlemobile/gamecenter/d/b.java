// Stand-in for the game center library's score record (com.doodlemobile.gamecenter.d.b): one score to submit.
package com.doodlemobile.gamecenter.d;

import android.content.Context;

public final class b {
	public final int score;

	public b(Context context, int score) {
		this.score = score;
	}
}
