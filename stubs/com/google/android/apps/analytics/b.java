// Stand-in for the analytics tracker (com.google.android.apps.analytics.b): does nothing.
package com.google.android.apps.analytics;

import android.content.Context;

public final class b {
	public static b a() {
		return new b();
	}

	public void a(String account, Context context) {
	}

	public void a(String page) {
	}

	public void d() {
	}
}
