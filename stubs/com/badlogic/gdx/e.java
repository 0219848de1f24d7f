/* Stand-in for the particle engine's statics, set by backends.android.a_2 when it starts a listener. */
package com.badlogic.gdx;

public final class e {
	/** Files: the activity opens the app's local files and its assets. */
	public static com.badlogic.gdx.backends.android.a_2 e;
	/** Graphics: the view's height and the frame time. */
	public static com.badlogic.gdx.backends.android.g b;
	/** Input: the same graphics object, which hands the view's touches on. */
	public static com.badlogic.gdx.backends.android.g d;
	/** GL. */
	public static com.badlogic.gdx.graphics.d g;
}
