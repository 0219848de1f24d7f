/*
 * Stand-in for the engine's Android graphics, which also serves as its input: b_3 is the view, whose
 * touches reach the input adapter; b() is its height, c() the seconds since the last frame.
 */
package com.badlogic.gdx.backends.android;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.h;

public final class g implements View.OnTouchListener {

	public final View b_3;
	private h input = null;
	private long lastFrame = SystemClock.uptimeMillis();
	private float delta = 0;

	g(View view) {
		b_3 = view;
		view.setOnTouchListener(this);
	}

	public int b() {
		return b_3.getHeight();
	}

	public float c() {
		return delta;
	}

	/** Sets the input adapter. */
	public void a(h adapter) {
		input = adapter;
	}

	/** A frame starts. */
	void a() {
		long now = SystemClock.uptimeMillis();
		delta = (now - lastFrame) / 1000f;
		lastFrame = now;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (input == null) {
			return false;
		}
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			input.a((int) event.getX(), (int) event.getY());
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
			input.b((int) event.getX(), (int) event.getY());
		}
		return true;
	}
}
