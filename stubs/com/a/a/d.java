// Stand-in for the session tracker (com.a.a.d): does nothing.
package com.a.a;

import android.content.Context;

public final class d {
	public static void a(Context context, String key) {
	}

	public static void a(Context context) {
	}
}
