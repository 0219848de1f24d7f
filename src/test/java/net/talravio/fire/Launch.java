/*
 * Finds the activity that this app's own manifest declares for MAIN and LAUNCHER, runs it through
 * Robolectric's full start, then prints the visible view tree and draws that tree into
 * target/launch.png. start() does these steps in order, and print() is the recursive walk it calls
 * on the window's decor view. Native graphics mode is needed so that drawing into the Bitmap
 * produces real pixels.
 */
package net.talravio.fire;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start, not a test: it starts the manifest's launcher activity as Android's launcher
 * would, prints the views that it shows and saves a screenshot as target/launch.png. Run it with
 * mvn -B -q test -Dtest=Launch (README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws Exception {
		// Routing ShadowLog to stdout makes the app's own Log output appear alongside the printed
		// tree.
		ShadowLog.stream = System.out;
		Application app = RuntimeEnvironment.getApplication();
		// setPackage limits the match to this app; if nothing there declares the launcher
		// category, resolveActivity returns null and the next line throws a NullPointerException.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		ActivityInfo info = app.getPackageManager().resolveActivity(launcher, 0).activityInfo;
		// Naming the resolved class makes the intent explicit, so the activity gets the intent a
		// launcher would send.
		launcher.setClassName(info.packageName, info.name);
		// asSubclass throws ClassCastException if the resolved class is not an Activity; setup()
		// runs create, start, resume and visible before get() returns.
		Activity activity = Robolectric.buildActivity(
				Class.forName(info.name).asSubclass(Activity.class), launcher).setup().get();

		View screen = activity.getWindow().getDecorView();
		System.out.println("Started " + info.name + ", showing:");
		print(screen, "  ");
		// setup() has laid out the decor view, so its size is known here; createBitmap throws if
		// the width or height is zero.
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		// The target folder must already exist; try-with-resources closes the file even when
		// compress fails.
		try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/launch.png");
	}

	private static void print(View view, String indent) {
		// Views that are invisible or gone are skipped together with their whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Only positive ids are looked up, so a view without an id prints none; an id that is not
		// a resource id makes getResourceEntryName throw.
		String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
		String label = view.getContentDescription() != null ? " \"" + view.getContentDescription() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + label);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				// Each level adds two spaces, so the indentation follows the view tree.
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
