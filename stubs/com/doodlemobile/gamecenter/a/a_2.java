// Stand-in for the game center library's byte encoder (com.doodlemobile.gamecenter.a.a_2): Base64,
// handed on to the platform's Base64, which board/Codec wraps around its cipher.
package com.doodlemobile.gamecenter.a;

import android.util.Base64;

public final class a_2 {
	public static byte[] a(byte[] data) {
		return Base64.encode(data, Base64.NO_WRAP);
	}

	public static byte[] b(byte[] data) {
		return Base64.decode(data, Base64.DEFAULT);
	}
}
