/*
 * Robolectric tests of MainActivity's menu: the file it writes on first launch, the interstitial
 * shown at launch, the pro button, and the rate dialog shown on back. Every test builds a fresh
 * activity through launch(). assertStorePage takes the next started intent from Robolectric's
 * queue, so each call checks exactly one start, in the order the starts happened.
 */
package net.talravio.fire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import net.talravio.fire.firescreenprank.config.ParticleConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static MainActivity launch() {
		// setup() drives the activity through create, start, resume and visible, so whatever the
		// activity does in those callbacks has happened by the time it returns.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static void assertStorePage(MainActivity menu, String uri) {
		// getNextStartedActivity removes the intent from the queue and returns null when nothing
		// was started, which makes the next line throw.
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(uri, intent.getDataString());
	}

	@Test
	public void firstLaunchWritesStartPpOnlyOnce() throws Exception {
		// The file is expected to hold one writeUTF string: the particle config built for colour
		// 0xFFFF1F0C.
		File startPp = new File(launch().getFilesDir(), "start.pp");
		try (DataInputStream in = new DataInputStream(new FileInputStream(startPp))) {
			assertEquals(ParticleConfig.buildConfig(0xFFFF1F0C), in.readUTF());
		}

		try (FileOutputStream out = new FileOutputStream(startPp)) {
			out.write("kept".getBytes());
		}
		launch();
		// "kept" is 4 bytes, so a length of 4 after the second launch shows that an existing
		// start.pp is left untouched and not written again.
		assertEquals(4, startPp.length());
	}

	@Test
	public void launchShowsTheMobinterInterstitial() {
		launch();
		// The interstitial can only be seen through the log, so the test looks for its show line
		// under the AdSdk tag.
		assertTrue(ShadowLog.getLogsForTag("AdSdk").stream()
				.anyMatch(log -> log.msg.equals("show mobinter")));
	}

	@Test
	public void proButtonOpensTheProAppStorePage() {
		MainActivity menu = launch();
		menu.findViewById(R.id.ad256).performClick();
		assertStorePage(menu, "market://details?id=net.example.pro.app");
	}

	@Test
	public void backShowsRateDialogWhoseViewsAndButtonsExitOrRate() {
		MainActivity menu = launch();
		menu.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof RateDialog && dialog.isShowing());
		// The dialog must not close on an outside tap, so the exit and rate choices are the only
		// ways out.
		assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());

		dialog.findViewById(R.id.exit).performClick();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		// Clearing the kill record makes the next check prove that the negative button itself
		// killed the process.
		ShadowProcess.clearKilledProcesses();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// The button's effect appears only after the main looper has run its queued tasks, so the
		// test idles it before checking.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));

		dialog.findViewById(R.id.star).performClick();
		// The star view opens the store page of this app's own package, and the positive button
		// does the same once the looper has been idled.
		assertStorePage(menu, "market://details?id=net.talravio.fire");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertStorePage(menu, "market://details?id=net.talravio.fire");
	}
}
