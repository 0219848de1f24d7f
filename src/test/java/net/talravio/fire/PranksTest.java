/*
 * Robolectric tests of the three pranks, each started as the menu starts it. startFromMenu clicks
 * the menu button, checks that the menu finishes and that its started intent names the prank, and
 * then builds the prank from that same intent. Touches are synthetic MotionEvents sent straight to
 * a view. Private state, such as sound pools and the fire layer's effect list and pool, is read
 * through ReflectionHelpers, so renaming those fields breaks these tests. Every test ends by
 * checking that back starts MainActivity again.
 */
package net.talravio.fire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.graphics.g2d.b;
import com.badlogic.gdx.graphics.g2d.c;
import com.badlogic.gdx.graphics.g2d.d;

import java.time.Duration;
import java.util.List;

import net.talravio.fire.brokenScreenprank.BrokenScreenActivity;
import net.talravio.fire.electricscreenprank.ElectricScreenActivity;
import net.talravio.fire.electricscreenprank.ElectricView;
import net.talravio.fire.firescreenprank.FireScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Each prank, started from its menu button. */
@RunWith(RobolectricTestRunner.class)
public class PranksTest {

	private static <T extends Activity> T startFromMenu(int button, Class<T> prank) {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		menu.findViewById(button).performClick();
		assertTrue(menu.isFinishing());
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(prank.getName(), intent.getComponent().getClassName());
		// Building from the captured intent passes on any extras that the menu put into it.
		return Robolectric.buildActivity(prank, intent).setup().get();
	}

	private static void touch(View view, int action, float x, float y) {
		// The event has down time and event time 0 and no meta state; because it goes straight to
		// the view, x and y are in that view's own coordinates.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	private static void assertBackStartsMenu(Activity prank) {
		prank.onBackPressed();
		// Only the started component's class is checked, not its flags or extras.
		assertEquals(MainActivity.class.getName(),
				shadowOf(prank).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Native graphics mode makes the draws below produce real pixels, which the pixel checks read.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void brokenScreenStampsCracksAndPlaysTheSound() {
		BrokenScreenActivity prank = startFromMenu(R.id.broken, BrokenScreenActivity.class);
		// The crack view is taken as the first child of the content frame, so the prank must add
		// it first.
		View crackView = ((ViewGroup) prank.findViewById(android.R.id.content)).getChildAt(0);
		Bitmap screen = Bitmap.createBitmap(crackView.getWidth(), crackView.getHeight(),
				Bitmap.Config.ARGB_8888);
		// Both draws go into the same bitmap, and it is not cleared between them.
		touch(crackView, MotionEvent.ACTION_DOWN, 100, 100);
		crackView.draw(new Canvas(screen));
		touch(crackView, MotionEvent.ACTION_DOWN, 200, 300);
		crackView.draw(new Canvas(screen));
		assertNotEquals(0, screen.getPixel(100, 100));
		assertNotEquals(0, screen.getPixel(200, 300));
		// (200,100) is 100 px to the right of the first touch and 200 px above the second, so
		// neither crack may spread that far, or this pixel would no longer be 0.
		assertEquals(0, screen.getPixel(200, 100));

		SoundPool sounds = ReflectionHelpers.getField(
				ReflectionHelpers.getField(crackView, "soundHolder"), "soundPool");
		// Robolectric reports a SoundPool load only when notifyResourceLoaded is called, so a play
		// that waits for the load callback happens at this point.
		shadowOf(sounds).notifyResourceLoaded(R.raw.broken, true);
		assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.broken));
		assertBackStartsMenu(prank);
	}

	@Test
	public void electricScreenVibratesLoopsTheSoundAndToastsKeys() {
		ElectricScreenActivity prank = startFromMenu(R.id.electric, ElectricScreenActivity.class);
		ElectricView view = ElectricView.instance;
		touch(view, MotionEvent.ACTION_DOWN, 50, 60);

		Vibrator vibrator = (Vibrator) prank.getSystemService(Context.VIBRATOR_SERVICE);
		// A single touch must vibrate for 100 ms.
		assertEquals(100, shadowOf(vibrator).getMilliseconds());
		SoundPool sounds = ReflectionHelpers.getField(view, "soundPool");
		// A loop value of -1 tells SoundPool.play to repeat the sound until it is stopped.
		assertEquals(-1, shadowOf(sounds).getResourcePlaybacks(R.raw.sound1).get(0).loop);

		// onKeyDown is called directly rather than dispatched, so the view's own handler must
		// answer with the "keydown" toast.
		view.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
		assertEquals("keydown", ShadowToast.getTextOfLatestToast());
		assertBackStartsMenu(prank);
	}

	@Test
	public void fireScreenPlacesPooledEffectsAtTouchesAndFreesThem() {
		FireScreenActivity prank = startFromMenu(R.id.firescreen, FireScreenActivity.class);
		// The layer's list and pool are live objects, so the checks below see the changes made by
		// touches and frames.
		Object layer = ReflectionHelpers.getField(prank, "listener");
		List<b> active = ReflectionHelpers.getField(layer, "activeEffects");
		c pool = ReflectionHelpers.getField(layer, "pool");
		// The surface is the view held in the engine's graphics static; touches on it reach the
		// layer's input handler.
		View surface = com.badlogic.gdx.e.b.b_3;
		int slop = ReflectionHelpers.getField(layer, "slop");

		touch(surface, MotionEvent.ACTION_DOWN, 40, 70);
		assertEquals(1, active.size());
		d emitter = active.get(0).a.a(0);
		assertEquals(40f, emitter.g_3, 0f);
		// The emitter's y is measured from the bottom, so a touch at y 70 on the surface puts it
		// at height minus 70.
		assertEquals(surface.getHeight() - 70f, emitter.h, 0f);

		// A drag adds an effect only once it moves at least the touch slop from the last one.
		touch(surface, MotionEvent.ACTION_MOVE, slop - 1, slop - 1);
		assertEquals(1, active.size());
		touch(surface, MotionEvent.ACTION_MOVE, slop, 0);
		assertEquals(2, active.size());

		// Four seconds of frames, about one every 16 ms, let both effects complete; the layer then
		// removes them from the active list and frees them.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals(0, active.size());
		// d.b is the pool's count of free effects, so 2 shows that both effects went back to the
		// pool.
		assertEquals(2, pool.d.b);
		assertBackStartsMenu(prank);
	}
}
