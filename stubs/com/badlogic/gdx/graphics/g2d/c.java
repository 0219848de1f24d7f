/* Stand-in for the particle engine's effect pool. */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.a;

public class c {

	/** The free effects. */
	public final a<b> d = new a<b>();
	private final b effect;

	public c(b effect) {
		this.effect = effect;
	}

	/** A free effect, or a new copy of the loaded one, reset. */
	public b b() {
		b obtained = d.b > 0 ? d.c() : new b(effect, this);
		obtained.d();
		return obtained;
	}

	void a(b freed) {
		d.a(freed);
	}
}
