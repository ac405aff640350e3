// Stand-in for the game center library's status codes (com.doodlemobile.gamecenter.d.f).
package com.doodlemobile.gamecenter.d;

public final class f {
	public static final int a = 0; // success
	public static final int b = 1; // failure
	public static final int c = 2; // no network
}
