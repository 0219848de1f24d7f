/* Stand-in for the particle engine's input adapter: it ignores every touch until overridden. */
package com.badlogic.gdx;

public class h {
	/** A finger went down at x, y (view coordinates). */
	public boolean a(int x, int y) {
		return false;
	}

	/** A finger was dragged to x, y (view coordinates). */
	public boolean b(int x, int y) {
		return false;
	}
}
