/*
 * A Robolectric test used as a launcher: it finds the activity the app declares for the launcher,
 * builds and shows it, draws its window into a bitmap and saves it as a PNG under target/start. It
 * fails if no launcher activity is found or the file cannot be written.
 */
package com.mimetec.checkers;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (mvn -Pstart test): launches the app as Android's launcher would, in
 * Robolectric, and writes a PNG of the screen it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// setPackage limits the query to this app's own activities.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.mimetec.checkers");
		// Takes the first match; with none the get(0) call throws and the run fails.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
		launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
		// Loads the class named by the manifest entry and checks it really is an Activity.
		Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		// setup() takes the activity through create, start and resume and makes it visible, so its
		// window has a size.
		Activity activity = Robolectric.buildActivity(type, launcher).setup().get();

		View screen = activity.getWindow().getDecorView();
		// Bitmap.createBitmap rejects a width or height of 0, which is why the window must be laid
		// out first.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// Resolved against the working directory, the file is named after the activity's full
		// class name.
		File file = new File(System.getProperty("user.dir"), "target/start/" + info.activityInfo.name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality of 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Started " + info.activityInfo.name + "; its screen is in " + file);
	}
}
