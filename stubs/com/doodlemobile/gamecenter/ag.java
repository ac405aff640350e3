// Stand-in for the game center library's activity hook (com.doodlemobile.gamecenter.ag): nothing to do here.
package com.doodlemobile.gamecenter;

import android.app.Activity;

public final class ag {
	public static void a(Activity activity) {
	}
}
