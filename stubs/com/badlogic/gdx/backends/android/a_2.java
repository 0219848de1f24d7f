/*
 * Stand-in for the engine's Android activity, which also serves as its files. a(listener, config)
 * sets the engine's statics, creates the listener and gives its view, a SurfaceView; while resumed
 * the listener renders about every 16 ms on the main looper; destroying the activity disposes it.
 */
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;

import com.badlogic.gdx.b_2;
import com.badlogic.gdx.e;

public class a_2 extends Activity implements Runnable {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private b_2 listener = null;
	private g graphics = null;

	public View a(b_2 listener, c config) {
		this.listener = listener;
		graphics = new g(new SurfaceView(this));
		e.e = this;
		e.b = graphics;
		e.d = graphics;
		e.g = new com.badlogic.gdx.graphics.d();
		listener.a();
		return graphics.b_3;
	}

	/** The graphics. */
	public g b() {
		return graphics;
	}

	/** A file or folder of the app's assets. */
	public com.badlogic.gdx.c.a_2 a(String path) {
		return new com.badlogic.gdx.c.a_2(this, path, true);
	}

	/** A file of the app's files dir. */
	public com.badlogic.gdx.c.a_2 b(String path) {
		return new com.badlogic.gdx.c.a_2(this, path, false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (listener != null) {
			graphics.a();
			handler.post(this);
		}
	}

	@Override
	protected void onPause() {
		handler.removeCallbacks(this);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (listener != null) {
			listener.c();
		}
		super.onDestroy();
	}

	/** One frame. */
	@Override
	public void run() {
		graphics.a();
		listener.b();
		handler.postDelayed(this, 16);
	}
}
