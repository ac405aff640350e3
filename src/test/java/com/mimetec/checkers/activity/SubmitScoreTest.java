/*
 * Robolectric tests of the main menu's score submission and of the home-screen widget. Each
 * submission test builds MainActivity, sets up the connectivity shadow, clicks the view with id
 * aboutButton, then reads the latest toast, the stub score service and the next started activity.
 * The widget test clicks every widget it creates and checks the intent each click starts.
 */
package com.mimetec.checkers.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.doodlemobile.gamecenter.GameCenterActivity;
import com.mimetec.checkers.R;
import com.mimetec.checkers.board.Codec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubmitScoreTest {

	@Test
	public void bestScoreGoesToTheGameCenter() {
		MainActivity menu = Robolectric.setupActivity(MainActivity.class);
		// The score is stored under "SCORE" in the form Codec.encrypt gives, so 7 is the value
		// expected to reach the stub service's best.
		menu.prefs.edit().putString("SCORE", Codec.encrypt("7")).commit();
		// Android has always answered true here since 4.0; Robolectric's default is false
		shadowOf((ConnectivityManager)menu.getSystemService(Context.CONNECTIVITY_SERVICE)).setBackgroundDataSetting(true);
		// Replaces the AsyncTask executor with one that runs each task inline on the test thread,
		// so the submission's results can be asserted right after the click.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Play.click(menu.getWindow().getDecorView(), R.id.aboutButton);

		assertEquals(7, com.doodlemobile.gamecenter.c.b.best);
		assertEquals("Submit Score Success.", ShadowToast.getTextOfLatestToast());
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(GameCenterActivity.class.getName(), intent.getComponent().getClassName());
		// This is a first submission, and the profile screen is the one expected.
		assertEquals("com.doodlemobile.gamecenter.ProfileActivity", intent.getStringExtra("classname"));
	}

	@Test
	public void withoutANetworkNothingIsSubmitted() {
		MainActivity menu = Robolectric.setupActivity(MainActivity.class);
		// With no active network the click is expected to fail with a toast before any task is
		// started, so submitTask stays null.
		shadowOf((ConnectivityManager)menu.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Play.click(menu.getWindow().getDecorView(), R.id.aboutButton);

		assertEquals("Submit Score Failed..Please Check the Network Connection", ShadowToast.getTextOfLatestToast());
		assertNull(menu.submitTask);
	}

	@Test
	public void widgetOpensTheMenu() {
		Context context = RuntimeEnvironment.getApplication();
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		int[] ids = shadowOf(manager).createWidgets(LuncherWidget.class, R.layout.widget, 2);
		for (int id : ids) {
			shadowOf(manager).getViewFor(id).findViewById(R.id.widget_launcher).performClick();
			// getNextStartedActivity takes each intent off the queue, so each of the two widgets
			// is checked against the intent its own click started.
			Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(Intent.ACTION_MAIN, intent.getAction());
		}
	}
}
