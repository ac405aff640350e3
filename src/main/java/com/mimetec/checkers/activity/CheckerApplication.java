/*
 * Application subclass whose onCreate only fetches the Runtime instance and keeps nothing.
 */
package com.mimetec.checkers.activity;

import android.app.Application;

public class CheckerApplication extends Application{

	public void onCreate() {
		Runtime.getRuntime();
	}

}
