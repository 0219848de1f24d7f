/* Stand-in for the particle engine's application listener (see backends.android.a_2). */
package com.badlogic.gdx;

public interface b_2 {
	/** Create: called once the engine's statics in e are set. */
	void a();

	/** Render: called once a frame. */
	void b();

	/** Dispose: called when the activity is destroyed. */
	void c();
}
