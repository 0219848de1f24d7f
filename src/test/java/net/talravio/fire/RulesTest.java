/*
 * Robolectric tests that call three helpers directly: ParticleConfig.buildConfig turns an ARGB
 * colour into config text, StoreLinks.openStoreLink builds and starts a store intent, and
 * LightningPainter.drawBolt draws a bolt onto a canvas. No activity is started.
 */
package net.talravio.fire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import net.talravio.fire.electricscreenprank.LightningPainter;
import net.talravio.fire.firescreenprank.StoreLinks;
import net.talravio.fire.firescreenprank.config.ParticleConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The rules that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void buildConfigSplitsChannelsIgnoresAlphaAndRoundsHalfUp() {
		// Worked example: alpha 0x12 is dropped; red 0xFF gives 1.0; green 0x80 is 128/255 =
		// 0.5019607843…, cut to 0.50196078; blue 0x01 is 1/255 = 0.0039215686…, rounded up at the
		// eighth place to 0.00392157.
		String config = ParticleConfig.buildConfig(0x12FF8001);
		assertTrue(config, config.contains("colors0: 1.0\ncolors1: 0.50196078\ncolors2: 0.00392157\n"));
	}

	@Test
	public void storeLinksMakeMarketLinksAndPinTheStoreWhenInstalled() {
		Application app = RuntimeEnvironment.getApplication();
		// A bare package name becomes a market details link. With no store app installed, the
		// intent is left without a package.
		StoreLinks.openStoreLink(app, "net.example.x");
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals("market://details?id=net.example.x", intent.getDataString());
		assertNull(intent.getPackage());
		// A link that already has a scheme is passed through unchanged.
		StoreLinks.openStoreLink(app, "http://example.net/x");
		assertEquals("http://example.net/x", shadowOf(app).getNextStartedActivity().getDataString());

		PackageInfo store = new PackageInfo();
		store.packageName = "com.android.vending";
		shadowOf(app.getPackageManager()).installPackage(store);
		StoreLinks.openStoreLink(app, "market://details?id=net.example.y");
		intent = shadowOf(app).getNextStartedActivity();
		assertEquals("market://details?id=net.example.y", intent.getDataString());
		// Once the store package is installed, the intent is pinned to it.
		assertEquals("com.android.vending", intent.getPackage());

		// No activity for the link: the failure is only printed.
		shadowOf(app).checkActivities(true);
		StoreLinks.openStoreLink(app, "net.example.z");
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void boltRecursionEndsInLinesBetweenItsEnds() {
		Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		// The bolt runs straight from (20,100) to (180,100). Points near both ends and in the
		// middle of that line must be painted, while (100,20), 80 px off the line, must stay fully
		// transparent.
		new LightningPainter().drawBolt(20, 100, 180, 100, 0, new Canvas(bitmap));
		for (int x : new int[] {25, 100, 175}) {
			assertTrue(Color.alpha(bitmap.getPixel(x, 100)) > 0);
		}
		assertEquals(0, bitmap.getPixel(100, 20));
	}
}
