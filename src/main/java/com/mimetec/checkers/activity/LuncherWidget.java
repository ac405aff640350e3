/*
 * Makes every placed instance of the widget open MainActivity when widget_launcher is tapped: one
 * RemoteViews carrying a PendingIntent for a launcher-style ACTION_MAIN intent is built and pushed
 * to each widget id.
 */
package com.mimetec.checkers.activity;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.mimetec.checkers.R;

public class LuncherWidget extends AppWidgetProvider {

	public void onUpdate( Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds ) {

		int counter = appWidgetIds.length;

		// 添加点击事件
		RemoteViews updateViews = new RemoteViews( context.getPackageName(), R.layout.widget );
		Intent mainIntent = new Intent();

		mainIntent.setAction( Intent.ACTION_MAIN );
		mainIntent.setClass( context, MainActivity.class );
		mainIntent.addCategory( Intent.CATEGORY_LAUNCHER );

		// The same intent and request code 0 are used on each update, so repeated updates get
		// matching PendingIntents.
		PendingIntent pendingIntent = PendingIntent.getActivity( context, 0, mainIntent, Intent.FLAG_ACTIVITY_NEW_TASK );
		updateViews.setOnClickPendingIntent( R.id.widget_launcher, pendingIntent );

		// Perform this loop procedure for each App Widget that belongs to this provider
		for( int i = 0; i < counter; i++ ) {

			// An empty id array updates nothing.
			appWidgetManager.updateAppWidget( appWidgetIds[i], updateViews );
		}
	}
}
