// Stand-in for the game center library's start-up hook (com.doodlemobile.gamecenter.af): nothing to do here.
package com.doodlemobile.gamecenter;

import android.content.Context;

public final class af {
	public static void a(Context context) {
	}
}
