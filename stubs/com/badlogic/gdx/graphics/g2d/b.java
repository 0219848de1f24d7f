/* Stand-in for the particle engine's effect: its emitters, and the pool that it came from. */
package com.badlogic.gdx.graphics.g2d;

import android.graphics.BitmapFactory;

import com.badlogic.gdx.utils.a;

import java.io.InputStream;

public class b {

	public final a<d> a = new a<d>();
	private c pool = null;

	public b() {
	}

	/** A pooled copy of the loaded effect. */
	b(b loaded, c pool) {
		for (int i = 0; i < loaded.a.b; i++) {
			a.a(new d(loaded.a.a(i)));
		}
		this.pool = pool;
	}

	/** Loads each emitter's image from the folder. */
	public void a(com.badlogic.gdx.c.a_2 folder) {
		for (int i = 0; i < a.b; i++) {
			d emitter = a.a(i);
			InputStream input = new com.badlogic.gdx.c.a_2(folder, emitter.imagePath).a();
			try {
				emitter.image = BitmapFactory.decodeStream(input);
			} finally {
				com.badlogic.gdx.utils.k.a(input);
			}
		}
	}

	/** Advances the effect by delta seconds and draws it. */
	public void a(f batch, float delta) {
		for (int i = 0; i < a.b; i++) {
			a.a(i).a(batch, delta);
		}
	}

	/** Complete: every emitter's duration has run. */
	public boolean c() {
		for (int i = 0; i < a.b; i++) {
			if (!a.a(i).c()) {
				return false;
			}
		}
		return true;
	}

	/** Frees a pooled effect back to its pool. */
	public void b() {
		if (pool != null) {
			pool.a(this);
		}
	}

	void d() {
		for (int i = 0; i < a.b; i++) {
			a.a(i).b();
		}
	}
}
